/*
 * Binds each CategoryItem2 of the shared list to a one-line platform row and gives every row a
 * click that opens WordsActivity. The click carries the list's id, its name and which source to
 * read from. The adapter keeps the caller's list itself, so the caller's changes show only after
 * it notifies the adapter.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.WordsActivity;

import java.util.ArrayList;

import model.CategoryItem2;
import callbacks.SyncListener;

/**
 * The quick lists of the staples screen, one row each (CategoryItem2: the user's own lists, then
 * the categories added whole, status 1). A tap opens the list's words; the sync listener is the
 * screen's, which a sync of the lists reports to.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public final Context context;
    /**
     * The caller's list is held, not a copy; every element must be a CategoryItem2, or binding
     * fails on the cast.
     */
    public final ArrayList items;
    public final SyncListener syncListener;

    public CategoryAdapter(Context context, ArrayList items, SyncListener syncListener) {
        this.context = context;
        this.items = items;
        this.syncListener = syncListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CategoryHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(CategoryHolder holder, int position) {
        CategoryItem2 item = (CategoryItem2) items.get(position);
        // Only the label is capitalized; the extras below carry the stored name unchanged.
        holder.name.setText(AppDataManager.capitalizeWords(item.name));
        // The lambda captures this bind's item, so a recycled row opens whatever item it was last
        // bound to.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, WordsActivity.class);
            intent.putExtra("categoryId", item.id);
            intent.putExtra("categoryName", item.name);
            // The user's own lists (no English name) are read from their staple words, whatever
            // their status; the categories added whole (status 1) from their user category.
            intent.putExtra("isExistingCategory", item.englishName == null ? 0 : item.status);
            intent.putExtra("fromStaple", true);
            context.startActivity(intent);
        });
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            // text1 is the only TextView in simple_list_item_1.
            name = view.findViewById(android.R.id.text1);
        }
    }
}
