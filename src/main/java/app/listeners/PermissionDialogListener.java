/*
 * Handles button clicks on the record-audio permission dialogs shown by `EditWordDialog`, with
 * `intentKey` selecting the action. Key 0 opens this app's system details page for a result. Keys
 * 1 and 3 show the record-permission message and leave the screen. Key 2 just closes it. Any other
 * key asks for the microphone permission again.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.seltavik.ld.lang.activity.EditWordDialog;

import app.words.AppDataManager;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int intentKey;
    public final EditWordDialog dialog;

    public PermissionDialogListener(EditWordDialog dialog, int kind) {
        this.intentKey = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        switch (intentKey) {
            case 0:
                // Open this app's system settings page
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a `package:<name>` URI, which points the settings screen at this app.
                intent.setData(Uri.fromParts("package", dialog.getPackageName(), null));
                // The result comes back to the dialog's `onActivityResult` with request code
                // 12345.
                dialog.startActivityForResult(intent, 12345);
                break;

            case 1:
                dialogInterface.dismiss();
                AppDataManager.showLongToast(dialog,
                        (String) dialog.labels.get("lblRecordPermissionMessage"));

                dialog.finish();
                break;

            case 2:
                // `cancel()` here, unlike `dismiss()` above, also runs the dialog's cancel
                // listener before the screen finishes.
                dialogInterface.cancel();
                dialog.finish();
                break;

            case 3:
                // The toast is requested after `onBackPressed`, using the same screen as its
                // context.
                dialog.onBackPressed();
                AppDataManager.showLongToast(dialog,
                        (String) dialog.labels.get("lblRecordPermissionMessage"));
                break;

            default:
                // Ask for the microphone permission again
                ActivityCompat.requestPermissions(dialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
        }
    }
}
