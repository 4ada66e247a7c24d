/*
 * Handles the two buttons of a permission dialog in FavouriteActivity. Mode 0 dismisses it and
 * opens this app's system settings page with request code 12345, so the result comes back to the
 * activity. Any other mode dismisses it, shows the lblRecordPermissionMessage toast from labels2
 * and finishes the activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.seltavik.ld.lang.activity.FavouriteActivity;

import app.words.AppDataManager;

public final class PermissionDialogListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final FavouriteActivity activity;

    public PermissionDialogListener2(FavouriteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch(this.mode){
            case 0:{
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI limits the settings page to this app's own entry.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, 12345);
                break;
            }

            default:{
                dialog.dismiss();
                // User denied permission, inform the user and finish the activity
                AppDataManager.showLongToast(activity, (String) activity.labels2.get("lblRecordPermissionMessage"));
                activity.finish();
            }
        }
    }
}
