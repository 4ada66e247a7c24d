/*
 * Time-picker callback on the settings screen. It stores the chosen word-of-the-day time, shows it
 * in 12-hour form with an AM or PM label, and reschedules the notification. The preferences are
 * applied before WordOfTheDayNotifier is created and scheduled.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import notification.WordOfTheDayNotifier;

import com.seltavik.ld.lang.activity.SettingsActivity;

public final class SettingsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SettingsActivity activity;
    public final SharedPreferences preferences;

    public SettingsTimeSetListener(SettingsActivity settingsActivity, SharedPreferences sharedPreferences) {
        this.activity = settingsActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        SettingsActivity settingsActivity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        // Keys are used exactly as written, leading spaces included, so any code that reads them
        // must match them character for character.
        settingsActivity.prefsEditor.putBoolean("  time_seted", true);
        // The hour is saved in the picker's 24-hour form before the conversion below changes i.
        settingsActivity.prefsEditor.putInt("wod_set_time_in_hours", i);
        settingsActivity.prefsEditor.putInt("wod_set_time_in_min", i2);
        Object amPmLabel;
        // Converts to 12-hour form: 0 becomes 12 AM, 1 to 11 stay AM, 12 stays PM, and 13 to 23
        // lose 12 and become PM. For example, 15:05 is saved as "03:05" with the PM label.
        if (i <= 12) {
            if (i == 0) {
                i += 12;
                amPmLabel = settingsActivity.labels.get("lblSettingAM");
            } else if (i == 12) {
                amPmLabel = settingsActivity.labels.get("lblSettingPM");
            } else {
                amPmLabel = settingsActivity.labels.get("lblSettingAM");
            }
        } else {
            i -= 12;
            amPmLabel = settingsActivity.labels.get("lblSettingPM");
        }
        // The label is also kept in the static cachedSelection, which the download dialog listener
        // reads too.
        String amPm = SettingsActivity.cachedSelection = (String) amPmLabel;
        System.out.println(amPm);
        settingsActivity.prefsEditor.putString("wod_set_am_pm", SettingsActivity.cachedSelection);
        settingsActivity.prefsEditor.putString(" default_wod_time", String.format("%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2)));
        settingsActivity.prefsEditor.putBoolean("wod_call_for_first_time", true);
        settingsActivity.prefsEditor.apply();
        // The AM/PM part is read back from sharedPreferences, with the AM label as the fallback
        // when the key is absent.
        settingsActivity.tvSelectedTime.setText(String.format("%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2)) + " " + sharedPreferences.getString("wod_set_am_pm", (String) settingsActivity.labels.get("lblSettingAM")));
        new WordOfTheDayNotifier(settingsActivity).schedule();
    }
}
