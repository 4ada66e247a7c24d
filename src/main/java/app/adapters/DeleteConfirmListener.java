/*
 * Handles the confirm button of a delete dialog. It asks the owning adapter's callback to remove
 * the entry at position, removes element index from that adapter's words list, refreshes the list
 * and closes the dialog.
 */
package app.adapters;

import android.content.DialogInterface;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	public final int position;
	public final int index;
	public DeleteConfirmListener(QuickListLongClickListener quickListAdapter,
			int position, int index) {
		this.owner = quickListAdapter;
		this.position = position;
		this.index = index;
	}
	public final QuickListLongClickListener owner;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.owner.callback.removeItem(position);

		owner.owner.words.remove(index);
		owner.owner.notifyDataSetChanged();
		dialog.cancel();
	}


}
