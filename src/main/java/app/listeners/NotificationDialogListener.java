/*
 * Handles the buttons of the home screen's notification dialogs, branching on mode.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.HomeActivity;

public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public NotificationDialogListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (mode) {
            // Declining sets sp_show_wod_notification to false and records the first-call and
            // dialog-shown flags. It then shows a non-cancelable follow-up message whose OK button
            // uses mode 2, which only dismisses.
            case 0:
                dialogInterface.dismiss();
                homeActivity.editor.putBoolean("sp_show_wod_notification", false).apply();
                homeActivity.editor.putBoolean("wod_call_for_first_time", true).apply();
                homeActivity.editor.putBoolean("is_alert_dialog_notification_show", true).apply();
                new AlertDialog.Builder(homeActivity).setMessage((CharSequence) homeActivity.labels4.get("lblEnableNotificationMsg")).setPositiveButton((CharSequence) homeActivity.labels4.get("lblOkAlert"), new NotificationDialogListener(homeActivity, 2)).setCancelable(false).show();
                return;
            case 1:
                // Accepting requests POST_NOTIFICATIONS through the activity's permission
                // launcher; modes 0 and 1 both store is_alert_dialog_notification_show as true.
                homeActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                homeActivity.editor.putBoolean("is_alert_dialog_notification_show", true).apply();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
