/*
 * Handles a settings-screen dialog button by cancelling the dialog and then either starting
 * DownloadPackageService for an image download or showing a toast that says why it cannot start.
 * One class serves two buttons, told apart by the action code given at construction. The default
 * code also clears the stored "complete" flag before the service starts. Both paths record
 * image_dialog_counter in the given preferences before the service starts.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SettingsActivity;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 starts the download as it is, and any other value first
     * resets the "complete" flag.
     */
    public final int action;
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public DownloadDialogClickListener(SettingsActivity settingsActivity, SharedPreferences sharedPreferences, int i) {
        this.action = i;
        this.activity = settingsActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String message;
        SettingsActivity settingsActivity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        switch (this.action) {
            case 0: {
                String amPm = SettingsActivity.cachedSelection;
                dialogInterface.cancel();
                // A new download starts only when no download is running, nothing is being
                // extracted, and the device is connected. If any of these fails, control falls
                // through to the toast logic below.
                if (!AppDataManager.isDownloadInProgress(settingsActivity) && !AppDataManager.isExtracting(settingsActivity) && AppDataManager.isNetworkConnected(settingsActivity)) {
                    Intent intent = new Intent(settingsActivity, DownloadPackageService.class);
                    intent.putExtra("isImage", true);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("image_dialog_counter", true);
                    // commit writes synchronously, so image_dialog_counter is stored before the
                    // service is started.
                    edit.commit();
                    settingsActivity.startService(intent);
                    return;
                }
                // The network check comes first, so with no connection the user sees the internet
                // error even when a download is also running.
                if (!AppDataManager.isNetworkConnected(settingsActivity)) {
                    message = (String) settingsActivity.labels.get("msgInternetErrorAlert");
                } else {
                    if (!AppDataManager.isDownloadInProgress(settingsActivity) && !AppDataManager.isExtracting(settingsActivity)) {
                        return;
                    }
                    message = (String) settingsActivity.labels.get("msgStopMultipleDownloading");
                }
                AppDataManager.showStyledToast(settingsActivity, message);
                return;
            }
            default: {
                String amPm = SettingsActivity.cachedSelection;
                dialogInterface.cancel();
                if (!AppDataManager.isDownloadInProgress(settingsActivity) && !AppDataManager.isExtracting(settingsActivity) && AppDataManager.isNetworkConnected(settingsActivity)) {
                    // Resets "complete" through the activity's own prefsEditor, which is separate
                    // from the preferences object edited just below.
                    settingsActivity.prefsEditor.putBoolean("complete", false).apply();
                    Intent intent2 = new Intent(settingsActivity, DownloadPackageService.class);
                    intent2.putExtra("isImage", true);
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    edit2.putBoolean("image_dialog_counter", true);
                    edit2.commit();
                    settingsActivity.startService(intent2);
                    return;
                }
                // Same message choice as the first branch: no connection shows the internet alert,
                // and a running download or extraction shows the multiple-download message.
                if (!AppDataManager.isNetworkConnected(settingsActivity)) {
                    message = (String) settingsActivity.labels.get("msgInternetErrorAlert");
                } else {
                    if (!AppDataManager.isDownloadInProgress(settingsActivity) && !AppDataManager.isExtracting(settingsActivity)) {
                        return;
                    }
                    message = (String) settingsActivity.labels.get("msgStopMultipleDownloading");
                }
                AppDataManager.showStyledToast(settingsActivity, message);
                return;
            }
        }
    }
}
