/*
 * Closes the permission dialog and, for kind 0, sends the user to the app's details page in the
 * system settings.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The dialog shown after the microphone permission was denied twice: kind 0 opens this app's
 * page of the system settings, where the permission can be granted; kind 1 only closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PermissionDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Every kind other than 0 only dismisses the dialog.
        if (kind == 0) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI, package: followed by the activity's own package name, selects which
            // app's details page the settings screen opens.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
