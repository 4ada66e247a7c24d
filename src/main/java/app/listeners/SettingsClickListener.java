/*
 * Handles clicks for two settings rows, with `kind` 0 for the reminder time and any other value
 * for the image package download. The time row opens a 12-hour time picker set to the current
 * time, and its result is handled by `SettingsTimeSetListener`. The download row checks its state
 * in order: an already finished package, then connectivity, then a download or extraction in
 * progress. Depending on the result it asks a yes/no question or shows a toast. Both questions use
 * `DownloadDialogClickListener` for yes and `DialogCancelListener2` for no, with different kinds.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

import java.util.Calendar;

import app.words.AppDataManager;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public SettingsClickListener(SettingsActivity activity, SharedPreferences preferences, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                new TimePickerDialog(activity, new SettingsTimeSetListener(activity, preferences),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                break;

            default:
                String dialogText;

                // A finished package is checked first, so the network is never tested on this
                // path. Yes here passes kind 1 to `DownloadDialogClickListener`.
                if (preferences.getBoolean("complete", false)) {
                    dialogText = (String) activity.labels.get("lblImagePackageDownloadedmsg");
                    new AlertDialog.Builder(activity).setMessage(dialogText)
                            .setPositiveButton((CharSequence) activity.labels.get("lblYesAlert"),
                                    new DownloadDialogClickListener(activity, preferences, 1))
                            .setNegativeButton((CharSequence) activity.labels.get("lblNoAlert"),
                                    new DialogCancelListener2(9))
                            .setCancelable(false).show();
                    return;
                }
                dialogText = (String) activity.labels.get("msgDownloadImage");

                // Any of the three blocking conditions stops the flow before the dialog. Inside,
                // connectivity is tested first, so being offline while extracting shows the
                // internet error rather than the busy message.
                if (AppDataManager.isDownloadInProgress(activity) || AppDataManager.isExtracting(activity) || !AppDataManager.isNetworkConnected(activity)) {
                    if (!AppDataManager.isNetworkConnected(activity)) {
                        AppDataManager.showStyledToast(activity, (String) activity.labels.get("msgInternetErrorAlert"));
                        return;
                    }
                    if (AppDataManager.isDownloadInProgress(activity) || AppDataManager.isExtracting(activity)) {
                        // Prevents a second download from starting while one is running or still
                        // being unpacked.
                        AppDataManager.showStyledToast(activity, (String) activity.labels.get("msgStopMultipleDownloading"));
                        return;
                    }
                    return;

                }
                new AlertDialog.Builder(activity).setMessage(dialogText)
                        .setPositiveButton((CharSequence) activity.labels.get("lblYesAlert"),
                                new DownloadDialogClickListener(activity, preferences, 0))
                        .setNegativeButton((CharSequence) activity.labels.get("lblNoAlert"),
                                new DialogCancelListener2(8))
                        .setCancelable(false).show();
                return;
        }
    }

}
