/*
 * Swipe handler for the staple category list in StaplesPhoneFragment. Rows cannot be dragged, and
 * a swipe in either direction opens a dialog for the category at the swiped adapter position. A
 * left swipe asks for confirmation and hands deletion to DeleteItemClickListener. A right swipe
 * opens a rename dialog whose submit button uses AddCategoryListener. Both dialogs call
 * notifyDataSetChanged on the fragment's category adapter when cancelled or dismissed, so the row
 * that was swiped away is drawn again.
 */
package app.guessword;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.punjabi.R;

import model.CategoryItem2;

import app.listeners.SwipeActionCallback;

public final class StaplesPagerAdapter extends SwipeActionCallback {

    public final StaplesPhoneFragment fragment;


	public StaplesPagerAdapter(StaplesPhoneFragment fragment, FragmentActivity fm) {
        super(fm);
        this.fragment = fragment;
    }

    /** A quick list is swiped right to rename it or left to delete it; rows are not dragged. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** Asks to delete (left) or rename (right) the swiped list; the row comes back if the dialog is left. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position indexes fragment.categories directly and is also handed to the
        // delete listener.
        int position = viewHolder.getAdapterPosition();
        CategoryItem2 item = (CategoryItem2) fragment.categories.get(position);
        FragmentActivity activity = fragment.hostActivity;
        if (direction == ItemTouchHelper.LEFT) {
            // Only cancelling, by the Cancel button or by backing out, refreshes the list here;
            // the OK button dismisses rather than cancels, so it does not trigger this listener.
            new AlertDialog.Builder(activity).setIcon(R.drawable.delete).setTitle(item.name)
                    .setPositiveButton(fragment.labels.get("lblOkAlert"), new DeleteItemClickListener(this, position))
                    .setNegativeButton(fragment.labels.get("lblCancelAlert"), (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> fragment.categoryAdapter.notifyDataSetChanged()).show();
            return;
        }
        // Any non-left swipe, which given the movement flags means right, falls through to the
        // rename dialog.
        Dialog dialog = new Dialog(new ContextThemeWrapper(activity, R.style.MyCustomDialogThemeWithParentWidth));
        dialog.setContentView(R.layout.dialog_create_category);
        TextInputEditText input = dialog.findViewById(R.id.text_input_cat);
        ((TextView) dialog.findViewById(R.id.add_cat_title)).setText(item.name);
        input.setHint(fragment.labels.get("lblCategoryName"));
        // The input starts with the current name, so submitting it unchanged matches an existing
        // category and shows the already-exists message.
        input.setText(item.name);
        TextView cancel = dialog.findViewById(R.id.cancel_txt);
        cancel.setText(fragment.labels.get("lblCancelAlert"));
        cancel.setOnClickListener(view -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.submit_btn)).setText(fragment.labels.get("lblEditWordSubmit"));
        // AddCategoryListener receives item.id as its position argument, not the adapter position,
        // together with the old name.
        dialog.findViewById(R.id.submit_btn).setOnClickListener(new AddCategoryListener(fragment, input, item.name, item.id, dialog));
        // Dismissal by either Cancel or a finished submit refreshes the list, which also restores
        // the row swiped right.
        dialog.setOnDismissListener(closed -> fragment.categoryAdapter.notifyDataSetChanged());
        dialog.show();
    }
}
