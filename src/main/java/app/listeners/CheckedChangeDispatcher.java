/*
 * Reacts to a checked-state change in one of two ways fixed at construction. In mode 0 the target
 * is the settings screen: the click is logged as an analytics event, the game-sound icon is
 * swapped, and the new on/off value is written to preferences under sp_set_game_sound. Any other
 * mode treats the target as a chip and passes the change to its parent chip group.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;

import analytics.AnalyticsTracker;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/// A {@link CompoundButton.OnCheckedChangeListener} whose behaviour is chosen by [mode].
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    /// The meaning depends on [mode]: a {@link SettingsActivity} for 0, otherwise a {@link Chip}.
    public final KeyEvent.Callback target;

    /**
     * Mode 0 must be paired with a SettingsActivity and any other mode with a Chip; a mismatch
     * throws ClassCastException in onCheckedChanged.
     */
    public CheckedChangeDispatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) callback;
                String tag = SettingsActivity.TAG;
                settingsActivity.getClass();
                // An analytics failure is printed and swallowed, so the sound setting still
                // changes.
                try {
                    AnalyticsTracker.getInstance(settingsActivity).getClass();
                    AnalyticsTracker.logEvent("game_sound_button_clicked");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageView imageView = settingsActivity.ivGameSound;
                SharedPreferences.Editor editor = settingsActivity.prefsEditor;
                // z is the new checked state. True shows the audio icon and stores true; false
                // shows the disabled icon and stores false, so the icon and the stored value
                // always match.
                if (z) {
                    imageView.setImageResource(R.drawable.audio_icon);
                    editor.putBoolean("sp_set_game_sound", true).apply();
                    return;
                } else {
                    imageView.setImageResource(R.drawable.ic_audio_disable);
                    editor.putBoolean("sp_set_game_sound", false).apply();
                    return;
                }
            default:
                // Passes the event on to the chip's group, as the group's listener held inside the
                // chip would (it has no public accessor), and does nothing outside a group.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) callback).getParent() instanceof ChipGroup ? (button, checked) -> { if (checked) ((ChipGroup) button.getParent()).check(button.getId()); } : null;
                // The lambda checks the button in its group only when checked is true; an
                // unchecked event is passed in but changes nothing.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
