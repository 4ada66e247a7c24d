/*
 * Handles the scramble game's buttons for a ScrambleGameFragment, choosing the action by mode: 0
 * pauses, 1 reshuffles the letter tiles, 2 resumes, 3 toggles sound, and any other value skips the
 * question. Each branch writes the fragment's public fields directly and logs one analytics event
 * at its end.
 */
package app.guessword;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.Collections;

import app.listeners.ActivityUtils;
import ui.DrawableUtils;
import app.words.AppDataManager;

public final class ShuffleGameClickListener implements View.OnClickListener {
    public final int mode;
    public final ScrambleGameFragment owner;

    public ShuffleGameClickListener(ScrambleGameFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ScrambleGameFragment fragment;
        switch (this.mode) {
            case 0:
                AppDataManager.disableViews(this.owner.rootLayout);
                fragment = this.owner;
                fragment.paused = true;
                // 0 is View.VISIBLE; the overlay and resume button stay up until mode 2 sets them
                // back to 4, View.INVISIBLE.
                fragment.overlayImage.setVisibility(0);
                fragment.btnResume.setVisibility(0);

                ActivityUtils.logEvent(fragment.activity, "game_pause_button_clicked");
                return;
            case 1:
                AppDataManager.disableViews(this.owner.rootLayout);
                // Shuffles the shared list in place, so later reads of shuffledLetters see the new
                // order; optionTiles needs at least as many entries as there are letters.
                Collections.shuffle(this.owner.shuffledLetters);

                for (int i = 0; i < this.owner.shuffledLetters.size(); ++i) {
                    Activity activity = this.owner.activity;
                    TextView textView = this.owner.optionTiles[i];
                    String text = (String) this.owner.shuffledLetters.get(i);
                    ActionBarHomeActivity.applyTargetFont(activity, textView, text);

                }

                AppDataManager.showLongToast(this.owner.activity, (String) this.owner.labels.get("msgOnShuffle"));
                // Views are enabled again only after every tile has been rewritten, so no tile can
                // be tapped mid-update.
                AppDataManager.enableViews(this.owner.rootLayout);
                this.owner.scoreView.setText("" + Math.round(this.owner.scoreTracker.total));

                ActivityUtils.logEvent(this.owner.activity, "game_shuffle_button_clicked");
                return;
            case 2:
                fragment = this.owner;
                fragment.overlayImage.setVisibility(4);
                fragment.pausedView.setVisibility(4);
                fragment.btnResume.setVisibility(4);
                fragment.paused = false;
                AppDataManager.enableViews(fragment.rootLayout);

                ActivityUtils.logEvent(fragment.activity, "game_resume_button_clicked");
                return;
            case 3:
                fragment = this.owner;

                if (fragment.soundOn) {
                    fragment.soundOn = false;
                    fragment.btnSound.setBackground(DrawableUtils.getDrawable(fragment.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    fragment.soundOn = true;
                    fragment.btnSound.setBackground(DrawableUtils.getDrawable(fragment.activity.getBaseContext(), R.drawable.btn_sound_on));
                }

                ActivityUtils.logEvent(fragment.activity, "game_sound_button_clicked");
                return;
            default:
                AppDataManager.disableViews(this.owner.rootLayout);
                fragment = this.owner;
                // Records the current question as skipped with a questionText|currentWord|false
                // entry; set() needs details to already have a slot at questionIndex. The index is
                // advanced before showNextQuestion so it moves on to the following question.
                fragment.details.set(fragment.questionIndex, fragment.questionText + "|" + fragment.currentWord + "|false");
                ++fragment.questionIndex;
                fragment.scoreView.setText("" + Math.round(this.owner.scoreTracker.total));
                this.owner.showNextQuestion();

                ActivityUtils.logEvent(this.owner.activity, "game_skip_button_clicked");
        }
    }

}
