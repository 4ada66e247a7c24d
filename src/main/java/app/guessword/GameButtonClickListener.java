/*
 * Handles clicks on the controls of a ScrambleFragment game screen, with the action code picking
 * pause, shuffle, resume, sound toggle or, for any other code, skip. Each branch reads and writes
 * the owner fragment's state and views directly, such as paused, soundOn, shuffledLetters,
 * questionIndex and totalTime. Each branch also logs a named event through ActivityUtils. Pause
 * and resume mirror each other: pause disables the layout's views and shows the overlay and resume
 * button, and resume hides them again, along with the paused text, and re-enables the views.
 */
package app.guessword;

import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import java.util.Collections;

import app.words.AppDataManager;
import app.listeners.ActivityUtils;
import ui.DrawableUtils;

/**
 * This is responsible to listen and act on clicks on views in game
 */
public final class GameButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ScrambleFragment owner;

    public GameButtonClickListener(ScrambleFragment fragment, int i) {
        this.action = i;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                AppDataManager.disableViews(owner.parentLayout);
                owner.paused = true;
                // Visibility 0 is View.VISIBLE.
                owner.transparentImage.setVisibility(0);
                owner.resumeButton.setVisibility(0);
                ActivityUtils.logEvent(owner.activity, "game_pause_button_clicked");
                return;
            }

            // user hits shuffle button
            case 1:
                AppDataManager.disableViews(owner.parentLayout);
                // Shuffles the letter list in place, then redraws letter i on answerTiles[i], so
                // answerTiles needs at least as many entries as there are letters. Views stay
                // disabled during the redraw and are re-enabled after the toast.
                Collections.shuffle(owner.shuffledLetters);

                for (int i = 0; i < owner.shuffledLetters.size(); i++) {
                    owner.actionBarHome.applyTargetFont(owner.activity, owner.answerTiles[i], owner.shuffledLetters.get(i));
                }

                AppDataManager.showLongToast(owner.activity, owner.labels.get("msgOnShuffle"));
                AppDataManager.enableViews(owner.parentLayout);
                // The running score is shown rounded to a whole number, so a total of 12.5 appears
                // as "13".
                owner.scoreText.setText("" + Math.round(owner.scoreTracker.total));
                ActivityUtils.logEvent(owner.activity, "game_shuffle_button_clicked");
                return;

            // user clicks on resume button
            case 2:
                // Visibility 4 is View.INVISIBLE, which hides the views but keeps their layout
                // space.
                owner.transparentImage.setVisibility(4);
                owner.pausedText.setVisibility(4);
                owner.resumeButton.setVisibility(4);
                owner.paused = false;
                AppDataManager.enableViews(owner.parentLayout);
                ActivityUtils.logEvent(owner.activity, "game_resume_button_clicked");
                return;

            // turn on and off the sound
            case 3:
                // Flips soundOn and swaps the button's drawable so the icon matches the new state.
                if (owner.soundOn) {
                    owner.soundOn = false;
                    owner.soundButton.setBackground(DrawableUtils.getDrawable(owner.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    owner.soundOn = true;
                    owner.soundButton.setBackground(DrawableUtils.getDrawable(owner.activity.getBaseContext(), R.drawable.btn_sound_on));
                }

                ActivityUtils.logEvent(owner.activity, "game_sound_button_clicked");
                return;

            // user hits skip button
            default:
                ActivityUtils.logEvent(owner.activity, "game_skip_button_clicked");
                // Skipping records the current question as unanswered: the entry at questionIndex
                // becomes prompt, word and "false" joined by "|", so prompt P and word W give
                // "P|W|false".
                AppDataManager.disableViews(owner.parentLayout);

                // set the answer
                owner.answerDetails.set(owner.questionIndex, owner.questionPrompt + "|" + owner.currentWord + "|false");

                // add spent time
                int timeSpent = owner.secondsElapsed;
                // Seconds spent on this question are added to the game total before the timer is
                // cancelled.
                owner.totalTime += timeSpent;

                // stop the timer
                owner.timer.cancel();
                // The timer is stopped and its text cleared before moving on, so the countdown for
                // the skipped word does not keep running.
                owner.timeText.setText("");

                // show next word
                owner.questionIndex++;
                // questionIndex has already been advanced, so showQuestion presents the next word
                // and the score text is refreshed first.
                owner.scoreText.setText("" + Math.round(owner.scoreTracker.total));
                owner.showQuestion();
                break;
        }

        return;
    }

}
