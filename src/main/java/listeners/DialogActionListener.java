/*
 * Closes a dialog of the single-language purchase screen and, for every kind except 2, leaves the
 * screen as well.
 */
package listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.SingleLanguageBePro;

/**
 * The dialogs of the single-language purchase screen: kind 2 (OK to the reduced price) only closes
 * the dialog; kind 0 (OK to the connection error) and kind 3 (cancel) leave the screen the way
 * the back button does, putting back the previous target language.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final SingleLanguageBePro activity;
    public final int kind;

    public DialogActionListener(SingleLanguageBePro activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dismissal comes first for every kind. Any kind other than 2, not only 0 and 3, then
        // calls onBackPressed.
        if (kind != 2) {
            activity.onBackPressed();
        }
    }
}
