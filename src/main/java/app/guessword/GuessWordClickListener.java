/*
 * Handles the pause, resume, sound and skip buttons of a GuessWordFragment2 game. The action code
 * fixed at construction picks the branch, and each branch changes the fragment's fields and views
 * directly and logs a named event.
 */
package app.guessword;

import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import ui.DrawableUtils;
import app.words.AppDataManager;

public final class GuessWordClickListener implements View.OnClickListener {
    public final int action;
    public final GuessWordFragment2 fragment;

    public GuessWordClickListener(GuessWordFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Codes 0, 1 and 2 are pause, resume and sound; any other value, such as 3, falls to
        // default and skips the question.
        switch (action) {
            case 0:{
                // Pausing disables rootLayout and shows the overlay and resume button; the resume
                // branch reverses each step and also hides pausedText.
                AppDataManager.disableViews(this.fragment.rootLayout);
                this.fragment.paused = true;
                this.fragment.transparentImage.setVisibility(View.VISIBLE);
                this.fragment.resumeButton.setVisibility(View.VISIBLE);
                ActivityUtils.logEvent(this.fragment.activity, "game_pause_button_clicked");
            }
            break;
            case 1:{
                this.fragment.transparentImage.setVisibility(View.INVISIBLE);
                this.fragment.pausedText.setVisibility(View.INVISIBLE);
                this.fragment.resumeButton.setVisibility(View.INVISIBLE);
                this.fragment.paused = false;
                AppDataManager.enableViews(this.fragment.rootLayout);
                ActivityUtils.logEvent(this.fragment.activity, "game_resume_button_clicked");
            }
            break;
            case 2:{
                if (this.fragment.soundOn) {
                    this.fragment.soundOn = false;
                    this.fragment.soundButton.setBackground(DrawableUtils.getDrawable(this.fragment.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    this.fragment.soundOn = true;
                    this.fragment.soundButton.setBackground(DrawableUtils.getDrawable(this.fragment.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(this.fragment.activity, "game_sound_button_clicked");
            }
            break;
            default:{
                ActivityUtils.logEvent(this.fragment.activity, "game_skip_button_clicked");
                AppDataManager.disableViews(this.fragment.rootLayout);
                // Overwrites this question's entry with a false result in the form
                // prompt|answer|false|translation; it must run before questionIndex is incremented
                // below.
                this.fragment.details.set(this.fragment.questionIndex, this.fragment.questionPrompt + "|" + this.fragment.currentAnswer + "|" + "false" + "|" + this.fragment.currentWord.translation);
                // Subtracting the negated step adds timeStep, so totalTime 100 with timeStep 5
                // becomes 105.
                this.fragment.totalTime -= -this.fragment.timeStep;
                this.fragment.timer.cancel();
                this.fragment.timeText.setText("");
                this.fragment.questionIndex++;
                // The score shown is the value returned by decay(), rounded to a whole number.
                this.fragment.scoreText.setText(Math.round((this.fragment.scoreTracker.decay())) + "");
                this.fragment.showNextQuestion();
            }
        }
    }
}
