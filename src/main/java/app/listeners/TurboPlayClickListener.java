/*
 * Handles clicks on the turbo play control panel, with caseId picking the action. Ids 0 to 2 show
 * a long toast with the label text for repeat, repeat time or pitch. Id 3 toggles the activity's
 * repeatAll flag and swaps the button images to match. Ids 4 to 7 and any other id call
 * selectRepeatTime with 1 to 5.
 */
package app.listeners;

import android.view.View;

import ui.DrawableUtils;
import app.words.AppDataManager;
import app.words.TurboPlayActivity;
import com.seltavik.ld.lang.punjabi.R;

public final class TurboPlayClickListener implements View.OnClickListener {

    public final int caseId;
    /**
     * Supplies the labels map, the hosting activity, the image views, and a target that case 3
     * casts to TurboPlayActivity.
     */
    public final RepeatPitchPanel playerControls;

    public TurboPlayClickListener(RepeatPitchPanel controls, int id) {
        caseId = id;
        playerControls = controls;
    }

    @Override
    public final void onClick(View v) {

        switch (caseId) {
            case 0:
                // A key missing from labels gives null, which is passed on to showLongToast as the
                // message.
                String lblTurboPlayRepeat = (String) playerControls.labels
                        .get("lblTurboPlayRepeat");

                AppDataManager.showLongToast(
                        playerControls.activity,
                        lblTurboPlayRepeat
                );

                break;
            case 1:
                String tvRepeatTime = (String) playerControls.labels
                        .get("lblTurboPlayRepeatTime");

                AppDataManager.showLongToast(
                        playerControls.activity,
                        tvRepeatTime
                );

                break;
            case 2:
                String pitch = (String) playerControls.labels
                        .get("lblPitch");

                AppDataManager.showLongToast(
                        playerControls.activity,
                        pitch
                );

                break;
            case 3:
                // The current flag chooses the branch. When repeat is on, both views get the off
                // drawable and the flag is cleared; when off, both get the on drawable and the
                // flag is set. Two clicks return to the starting state.
                if (((TurboPlayActivity) playerControls.target).repeatAll) {
                    playerControls.repeatButton.setImageDrawable(
                            DrawableUtils.getDrawable(
                                    playerControls.activity
                                            .getBaseContext(),
                                    R.drawable.btn_repeat_off
                            )
                    );

                    playerControls.pitchIcon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                    playerControls.activity
                                            .getBaseContext(),
                                    R.drawable.btn_repeat_off
                            )
                    );

                    ((TurboPlayActivity) playerControls.target).repeatAll = false;
                } else {
                    playerControls.repeatButton.setImageDrawable(
                            DrawableUtils.getDrawable(
                                    playerControls.activity
                                            .getBaseContext(),
                                    R.drawable.btn_repeat_on
                            )
                    );

                    playerControls.pitchIcon.setImageDrawable(
                            DrawableUtils.getDrawable(
                                    playerControls.activity
                                            .getBaseContext(),
                                    R.drawable.btn_repeat_on
                            )
                    );

                    ((TurboPlayActivity) playerControls.target).repeatAll = true;
                }

                break;
            // Ids map to repeat times by subtracting three; for example, id 6 gives 3.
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
            // Id 8, and any id not matched above, selects repeat time 5.
            default:
                playerControls.selectRepeatTime(5);
        }
    }
}
