/*
 * Binds a RecyclerView list of languages in one of two modes, chosen by the constructor. With an
 * ActionListener, the rows hold LanguageItem and a tap is passed on as a position. Without one,
 * the rows hold CategoryItem2 checkbox entries, which this adapter toggles itself before reporting
 * the count to the PotpurriLanguageSelection screen. The click listener of every row is given this
 * adapter and the row's holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import app.actions.ActionListener;
import app.listeners.ClickActions;
import model.CategoryItem2;
import model.LanguageItem;

/**
 * A list of languages. On the language switch screen (LanguageItem rows) a tap tells the listener
 * which language was picked; on the potpourri language screen (CategoryItem2 rows) a tap checks or
 * unchecks the language, and selectedCount follows the checked rows.
 */
public final class LanguageAdapter extends Adapter {
    public final ArrayList items;
    public final LayoutInflater inflater;
    public final ActionListener listener;
    public final PotpurriLanguageSelection selectionScreen;
    /**
     * Counts the checked rows as taps change them. It starts at 0 and is copied to the selection
     * screen after each toggle.
     */
    public int selectedCount;

    public LanguageAdapter(ArrayList items, SwitchLingo activity, ActionListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
        // A null screen marks the listener mode. onItemClick tests listener first, so this field
        // is never read in that mode.
        this.selectionScreen = null;
    }

    public LanguageAdapter(ArrayList items, PotpurriLanguageSelection activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        // A null listener is what makes onItemClick toggle checkboxes instead of reporting the
        // position.
        this.listener = null;
        this.selectionScreen = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(new ClickActions(6, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemViewHolder row = (ItemViewHolder) holder;
        Object item = items.get(position);
        if (item instanceof LanguageItem) {
            LanguageItem language = (LanguageItem) item;
            // The local name is shown when present, and the base name is used when it is null. The
            // second line always shows the base name.
            row.name.setText(language.localName != null ? language.localName : language.name);
            row.baseName.setText(language.name);
            // The icon is hidden here but keeps its space (INVISIBLE, not GONE). In the potpourri
            // mode the same view serves as the checkbox.
            row.watchVideoIcon.setVisibility(View.INVISIBLE);
        } else {
            CategoryItem2 language = (CategoryItem2) item;
            row.name.setText(language.name);
            row.baseName.setText("");
            row.watchVideoIcon.setVisibility(View.VISIBLE);
            row.watchVideoIcon.setImageResource(language.selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
    }

    /** A tap on the row at position. */
    public void onItemClick(int position) {
        if (listener != null) {
            listener.onLanguageSelected(position);
            return;
        }
        // Only the checkbox mode reaches this line, so the cast holds as long as items holds
        // CategoryItem2 rows in that mode.
        CategoryItem2 language = (CategoryItem2) items.get(position);
        language.selected = !language.selected;
        // Each toggle moves the count by one. For example, with 2 rows checked, a tap on an
        // unchecked row gives 3.
        selectedCount += language.selected ? 1 : -1;
        selectionScreen.selectedCount = selectedCount;
        // The select-all box is checked only when every row is, for example 5 checked of 5.
        selectionScreen.selectAllCheckBox.setChecked(selectedCount == items.size());
        // Rebinds only this row, so its checkbox image follows the new flag.
        notifyItemChanged(position);
    }
}
