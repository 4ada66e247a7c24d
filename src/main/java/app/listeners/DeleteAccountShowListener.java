/*
 * Colors the negative button of the alert dialog red each time the dialog shows.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.seltavik.ld.lang.activity.SettingsActivity;

/**
 * Once the sign-out or delete dialog shows, its delete button takes the red of the warning line.
 */
public final class DeleteAccountShowListener implements DialogInterface.OnShowListener {
    public final SettingsActivity activity;
    public final AlertDialog dialog;

    public DeleteAccountShowListener(SettingsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This is done in onShow because an AlertDialog's buttons exist only once it has been
        // shown; before that, getButton yields null.
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#D65555"));
    }
}
