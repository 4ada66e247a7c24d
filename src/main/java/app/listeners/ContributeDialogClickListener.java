/*
 * Turns a click on a dialog button into one of six outcomes, chosen by the action code fixed when
 * the listener is built. Code 0 opens the system app-details settings page for this package. Codes
 * 1 and 4 show the record-permission label as a long toast. Codes 1, 2 and 3 close the dialog and
 * finish the activity. Any other code asks for the microphone permission.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.ContributeDialog;

public final class ContributeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 through 4 have their own cases and every other value
     * falls to the permission request.
     */
    public final int action;
    public final ContributeDialog dialog;

    public ContributeDialogClickListener(ContributeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                int actionContribute = ContributeDialog.DEFAULT_STATE;
                dialogInterface.dismiss();
                // Sends the user to the system settings screen for this app, built from a
                // "package" URI. That screen is where a permission that was refused can be granted
                // by hand.
                Intent intent =
                        new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri parse = Uri.fromParts("package", dialog.getPackageName(), null);
                intent.setData(parse);
                // The settings screen is started for a result, so the activity is called back in
                // onActivityResult with request code 12345 when the user returns.
                dialog.startActivityForResult(intent, 12345);
                break;
            case 1:
                int actionContribute2 = ContributeDialog.DEFAULT_STATE;
                dialogInterface.dismiss();
                String msgRecordPermission2 =
                        (String) dialog.labels.get("lblRecordPermissionMessage");
                AppDataManager.showLongToast(dialog, msgRecordPermission2);
                // Finishing the dialog activity after the toast ends the flow when no permission
                // is given.
                dialog.finish();
                break;
            case 2:
                ContributeDialog contributeDialog3 = this.dialog;
                int actionContribute3 = ContributeDialog.DEFAULT_STATE;
                dialogInterface.cancel();
                contributeDialog3.finish();
                break;
            case 3:
                ContributeDialog contributeDialog4 = this.dialog;
                int actionContribute4 = ContributeDialog.DEFAULT_STATE;
                dialogInterface.cancel();
                contributeDialog4.finish();
                break;
            case 4:
                ContributeDialog contributeDialog5 = this.dialog;
                int actionContribute5 = ContributeDialog.DEFAULT_STATE;
                // Back navigation is triggered first and the toast is shown afterwards, so the
                // message appears over whatever screen the back action leaves.
                contributeDialog5.onBackPressed();
                String msgRecordPermission5 =
                        (String) contributeDialog5.labels.get("lblRecordPermissionMessage");
                AppDataManager.showLongToast(contributeDialog5, msgRecordPermission5);
                break;
            default:
                ContributeDialog contributeDialog6 = this.dialog;
                int actionContribute6 = ContributeDialog.DEFAULT_STATE;

                // The grant or denial arrives in the activity's onRequestPermissionsResult under
                // request code 720.
                ActivityCompat.requestPermissions(
                        contributeDialog6,
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        720
                );
                break;
        }
    }
}
