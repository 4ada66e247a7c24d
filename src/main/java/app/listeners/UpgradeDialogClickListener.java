/*
 * Dialog button handler for the upgrade screen: action 0 only dismisses the dialog, and any other
 * action dismisses it and finishes the NewUpgradeSwitchLingoActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final NewUpgradeSwitchLingoActivity activity;

    public UpgradeDialogClickListener(NewUpgradeSwitchLingoActivity newUpgradeSwitchLingoActivity, int i) {
        this.action = i;
        this.activity = newUpgradeSwitchLingoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // Dismissing before finish closes the dialog while the activity's window still
                // exists.
                dialogInterface.dismiss();
                this.activity.finish();
                return;
        }
    }
}
