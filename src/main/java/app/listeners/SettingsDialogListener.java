/*
 * Handles SettingsActivity dialog buttons, with mode choosing one action. The actions are: open
 * the app's system settings page, turn off the notification preference and its controls, sign out,
 * or, for any other mode, delete the current Firebase account behind a progress dialog. It works
 * on the activity's public fields (editor, views, labels) directly.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

import com.google.firebase.auth.FirebaseUser;
import app.words.AppDataManager;
import rpc.core.ParcelReader;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(this.mode){

            case 0:{
                dialog.dismiss();
                // The flag is raised before the settings page is started.
                activity.pendingPermissionCheck = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            }

            case 1:{
                // apply() writes the preference asynchronously. The time row and the switch are
                // updated in the same click, so the screen matches the stored false at once.
                activity.editor.putBoolean("sp_show_wod_notification", false).apply();
                activity.rlSelectedCategoryTime.setVisibility(View.GONE);
                activity.switchNotification.setChecked(false);
                dialog.dismiss();
                break;
            }

            case 2: {
                dialog.dismiss();
                activity.signOutFirebase();
                break;
            }

            default:{
                SettingsActivity activity = this.activity;
                ProgressDialog progressbar = new ProgressDialog(activity);
                progressbar.setMessage((CharSequence) activity.labels.get("lblProgressDeleteAccount"));
                // The progress dialog can't be cancelled. It goes to ActionCallbacks, or is
                // dismissed right here when there is no current user.
                progressbar.setCancelable(false);
                progressbar.show();
                FirebaseUser currentUser = ParcelReader.getCurrentUser();
                if (currentUser != null) {
                    String userInfoString = currentUser.userData.displayName;
                    AppDataManager.beginUserCheck();
                    // A missing display name triggers onMissingUserInfo, but deletion still goes
                    // ahead below either way.
                    if (userInfoString == null) {
                        AppDataManager.onMissingUserInfo();
                    }

                    ParcelReader.deleteCurrentUser(false, new ActionCallbacks(4, activity, progressbar));
                } else {
                    // With no signed-in user, the code reports msgError and dismisses the progress
                    // dialog here, because no delete callback is started on this path.
                    System.out.println("User Delete fail on firebaseUser is null ");
                    AppDataManager.showStyledToast(activity, ((String) activity.labels.get("msgError")));
                    progressbar.dismiss();
                }
                break;
            }
        }

    }

}
