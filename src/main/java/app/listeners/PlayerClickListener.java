/*
 * Handles clicks on the controls of a RepeatPitchPanel, with one instance per control and kind
 * choosing the action. Kinds 0 to 2 show a long toast with a label text taken from the panel's
 * labels map. Kind 3 toggles the repeat flag on the panel's target PlaybackState and swaps both
 * repeat images to match. Kinds 4 to 7 and any other value pass repeat times 1 to 5 to
 * selectRepeatTime.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import ui.DrawableUtils;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final RepeatPitchPanel owner;

    public PlayerClickListener(RepeatPitchPanel playerControls, int kind) {
        this.kind = kind;
        this.owner = playerControls;
    }

    @Override
    public final void onClick(View view) {
        // z holds the new repeat state and becomes false only when repeat was on, so each kind 3
        // click flips the flag.
        boolean z = true;
        RepeatPitchPanel playerControls = this.owner;
        switch (this.kind) {
            case 0:
                String str = (String) playerControls.labels.get("lblTurboPlayRepeat");
                AppDataManager.showLongToast(playerControls.activity, str);
                break;
            case 1:
                String str2 = (String) playerControls.labels.get("lblTurboPlayRepeatTime");
                AppDataManager.showLongToast(playerControls.activity, str2);
                break;
            case 2:
                String str3 = (String) playerControls.labels.get("lblPitch");
                AppDataManager.showLongToast(playerControls.activity, str3);
                break;
            case 3:
                // Kind 3 needs the panel's target to be a PlaybackState, otherwise this cast
                // throws.
                PlaybackState playbackState = (PlaybackState) playerControls.target;
                if (playbackState.repeatEnabled) {
                    playerControls.repeatButton.setImageDrawable(DrawableUtils.getDrawable(playerControls.activity.getBaseContext(), R.drawable.btn_repeat_off));
                    playerControls.repeatArrow.setImageDrawable(DrawableUtils.getDrawable(playerControls.activity.getBaseContext(), R.drawable.btn_repeat_off));
                    z = false;
                } else {
                    playerControls.repeatButton.setImageDrawable(DrawableUtils.getDrawable(playerControls.activity.getBaseContext(), R.drawable.btn_repeat_on));
                    playerControls.repeatArrow.setImageDrawable(DrawableUtils.getDrawable(playerControls.activity.getBaseContext(), R.drawable.btn_repeat_on));
                }
                // The flag is written after both images are swapped, so icons and state agree
                // after each click: with repeat on, a click shows the off images and stores false.
                playbackState.repeatEnabled = z;
                break;
            case 4:
                playerControls.selectRepeatTime(1);
                break;
            case 5:
                playerControls.selectRepeatTime(2);
                break;
            case 6:
                playerControls.selectRepeatTime(3);
                break;
            case 7:
                playerControls.selectRepeatTime(4);
                break;
            // Kind 8 and every unlisted value land here, so all of them select repeat time 5.
            default:
                playerControls.selectRepeatTime(5);
                break;
        }
    }
}
