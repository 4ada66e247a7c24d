/*
 * Reacts to the word-of-the-day notification switch in `SettingsActivity`. Turning it off saves
 * the preference as `false`, hides the time row and reschedules. Turning it on saves `true`, shows
 * the row and schedules. On API 33 and above it first requires `POST_NOTIFICATIONS`. Without that
 * permission, nothing is saved, and the activity either shows its own permission dialog or
 * launches the system request. Every path that changes settings also sets
 * `"wod_call_for_first_time"` to `true`.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;

public final class WodNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final SharedPreferences preferences;
    public WodNotificationListener(SettingsActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            // Each `apply()` writes asynchronously. Both keys go through the activity's shared
            // editor.
            activity.editor.putBoolean("sp_show_wod_notification", false).apply();
            activity.editor.putBoolean("wod_call_for_first_time",true).apply();
            activity.rlSelectedCategoryTime.setVisibility(View.GONE);

            // The notifier is scheduled after the off state is saved.
            new notification.WordOfTheDayNotifier(activity).schedule();
        } else if (android.os.Build.VERSION.SDK_INT >= 33) {
            // The check uses the static application context kept on `ActionBarHomeActivity` rather
            // than this activity.
            if (ContextCompat.checkSelfPermission(ActionBarHomeActivity.appContext, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // After the flag recording two denials is set, the system request is not launched
                // again. The activity's own dialog is shown instead.
                if (preferences.getBoolean("notification_permission_deny_twice", false)) {
                    activity.showPermissionDialog();
                } else {
                    activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                // Returns without saving, so the stored setting and the time row stay as they were
                // until a later call enables them.
                return;
            }

            activity.editor.putBoolean("sp_show_wod_notification", true).apply();
            activity.editor.putBoolean("wod_call_for_first_time", true).apply();
            activity.rlSelectedCategoryTime.setVisibility(View.VISIBLE);

            new notification.WordOfTheDayNotifier(activity).schedule();

        } else {
            // Identical to the granted API 33 path: save the on state, show the time row and
            // schedule.
            activity.editor.putBoolean("sp_show_wod_notification", true).apply();
            activity.editor.putBoolean("wod_call_for_first_time", true).apply();
            activity.rlSelectedCategoryTime.setVisibility(View.VISIBLE);

            new notification.WordOfTheDayNotifier(activity).schedule();
        }
    }
}
