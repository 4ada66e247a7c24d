/*
 * Dismisses the held dialog when a view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissClickListener2(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Kind 0 and every other kind end in the same dismiss call, so the value given to the
        // constructor does not change the outcome.
        switch (this.kind) {
            default:
                dialog.dismiss();
                return;
            case 0:
                String str = SettingsActivity.TAG;
                dialog.dismiss();
                return;
        }
    }
}
