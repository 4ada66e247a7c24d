/*
 * Asks for confirmation when a word row in the quick list is long-pressed, with the message and
 * button texts taken from the adapter's labels map. The yes button passes this listener, the word
 * id and the row position to DeleteConfirmListener.
 */
package app.adapters;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.DialogCancelListener2;

public final class QuickListLongClickListener implements View.OnLongClickListener {
    public final WordsAdapter owner;
    public final int wordId;
    public final int position;

    public QuickListLongClickListener(WordsAdapter owner, int wordId, int position) {
        this.owner = owner;
        this.wordId = wordId;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        WordsAdapter adapter;
        // The dialog cannot be dismissed by back or an outside touch, so it closes only through
        // one of its buttons.
        new AlertDialog.Builder((adapter = owner).context)
                .setMessage((CharSequence) adapter.labels.get("msgDeleteWordFromQuickList"))
                .setPositiveButton((CharSequence) adapter.labels.get("lblYesAlert"),
                        new DeleteConfirmListener(this, wordId, position))
                .setNegativeButton((CharSequence) adapter.labels.get("lblNoAlert"), new DialogCancelListener2(15))
                .setCancelable(false).show();
        // Returns false, which reports the long press as not consumed.
        return false;
    }
}
