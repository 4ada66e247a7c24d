/*
 * Handles the three turbo-play buttons of a `PlaybackState` controller: 0 is play/stop, 1 is
 * repeat and any other value is pitch. Every click logs an analytics event under
 * `"turboplay_from_potpurri"`. Play checks the button's checked state to either start turbo play,
 * updating the activity flags, drawable and label, or stop it with `stopTurboPlay(false)`. Repeat
 * and pitch show the hint view when their feature is off and the hint is hidden. They then set one
 * panel's visibility from its enabled flag while forcing the other panel visible.
 */
package app.listeners;

import android.content.ContextWrapper;
import android.view.View;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.punjabi.R;

public final class TurboPlayButtonListener implements View.OnClickListener {
    public final int buttonId;
    public final PlaybackState controller;

    public TurboPlayButtonListener(PlaybackState controller, int buttonId) {
        this.buttonId = buttonId;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonId) {
            case 0:
                // handle play button
                ContextWrapper contextwrapper = this.controller.activity;
                // The tracker instance is fetched before the static `logEvent`, and the instance
                // itself is discarded.
                analytics.AnalyticsTracker.getInstance(contextwrapper).getClass();
                analytics.AnalyticsTracker.logEvent("user_action", "turboplay_from_potpurri", "play_button_clicked");

                // Both panels are made visible on every play click, whether playback starts or
                // stops.
                this.controller.pitchController.setRepeatVisible(true);
                this.controller.pitchController.setPitchVisible(true);


                // The checked state chooses the branch: checked starts playback and unchecked
                // stops it.
                if (this.controller.playButton.isChecked()) {
                    this.controller.isPlaying = true;

                    // Both activity flags are set before playback begins, so the activity sees
                    // turbo play as started and active during `startTurboPlay`.
                    this.controller.activity.turboPlayStarted = java.lang.Boolean.valueOf(true);
                    this.controller.activity.turboPlayActive = java.lang.Boolean.valueOf(true);

                    app.words.AppDataManager.updatePlayToggle(this.controller.buttonLayout, this.controller.playButton);
                    // The drawable is resolved from the base context of the controller's activity.
                    this.controller.playButton.setBackground(ui.DrawableUtils.getDrawable(contextwrapper.getBaseContext(), R.drawable.btn_audio_stop));
                    this.controller.playLabel.setText((CharSequence) this.controller.labels.get("lblTurboPlayStop"));
                    controller.startTurboPlay();
                } else {
                    // `false` is passed here, whereas the playback error path calls
                    // `stopTurboPlay(true)`.
                    this.controller.stopTurboPlay(false);
                }

                break;

            case 1:
                // handle repeat button
                if (!this.controller.repeatEnabled && this.controller.hintView.getVisibility() == View.GONE) {
                    this.controller.hintView.setVisibility(View.VISIBLE);
                }

                analytics.AnalyticsTracker.getInstance(this.controller.activity).getClass();
                analytics.AnalyticsTracker.logEvent("user_action", "turboplay_from_potpurri", "repeat_button_clicked");

                // The repeat panel follows `repeatEnabled`, and the pitch panel is always shown.
                this.controller.pitchController.setRepeatVisible(this.controller.repeatEnabled);
                controller.pitchController.setPitchVisible(true);

                break;

            default:
                // handle pitch button
                if (!this.controller.pitchEnabled && this.controller.hintView.getVisibility() == View.GONE) {
                    this.controller.hintView.setVisibility(View.VISIBLE);
                }

                analytics.AnalyticsTracker.getInstance(this.controller.activity).getClass();
                analytics.AnalyticsTracker.logEvent("user_action", "turboplay_from_potpurri", "pitch_button_clicked");

                // This mirrors the repeat case: the pitch panel follows `pitchEnabled`, and the
                // repeat panel is always shown.
                this.controller.pitchController.setPitchVisible(this.controller.pitchEnabled);
                controller.pitchController.setRepeatVisible(true);

                break;
        }
    }
}
