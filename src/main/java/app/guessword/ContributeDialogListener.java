/*
 * Handles one GuessWordFragment button, chosen by action, by changing the fragment's public fields
 * and views directly and logging an event for each tap. Pause and resume switch the paused flag
 * together with the overlay and the enabled state of the parent layout. The skip path writes the
 * current question's result entry and then asks the fragment for the next question.
 */
package app.guessword;

import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import ui.DrawableUtils;
import app.words.AppDataManager;

/**
 * Click handler for the buttons of GuessWordFragment: 0 pauses, 1 resumes, 2 toggles sound and any
 * other value skips the question.
 */
public final class ContributeDialogListener implements View.OnClickListener {
    public final int action;
    public final GuessWordFragment fragment;

    public ContributeDialogListener(GuessWordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Views are disabled first, so no option can be tapped once the overlay is up.
                AppDataManager.disableViews(fragment.parentLayout);
                fragment.paused = true;
                fragment.transparentImage.setVisibility(View.VISIBLE);
                fragment.resumeButton.setVisibility(View.VISIBLE);
                ActivityUtils.logEvent(fragment.activity, "game_pause_button_clicked");
                break;
            case 1:
                fragment.transparentImage.setVisibility(View.INVISIBLE);
                fragment.pausedView.setVisibility(View.INVISIBLE);
                fragment.resumeButton.setVisibility(View.INVISIBLE);
                fragment.paused = false;
                AppDataManager.enableViews(fragment.parentLayout);
                ActivityUtils.logEvent(fragment.activity, "game_resume_button_clicked");
                break;
            case 2:
                // The flag and the button's image flip together, so the image always shows the
                // current state.
                if (fragment.soundOn) {
                    fragment.soundOn = false;
                    fragment.soundButton.setBackground(DrawableUtils.getDrawable(fragment.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    fragment.soundOn = true;
                    fragment.soundButton.setBackground(DrawableUtils.getDrawable(fragment.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(fragment.activity, "game_sound_button_clicked");
                break;
            default:
                // The countdown runs for the whole game, so a skip only records the question as
                // not answered and moves on.
                ActivityUtils.logEvent(fragment.activity, "game_skip_button_clicked");
                AppDataManager.disableViews(fragment.parentLayout);
                // The entry has four '|'-joined fields: the translated question, the answer word,
                // "false" and the translation. It is placed at questionIndex and replaces that
                // slot, so the index must already exist in details or set throws.
                fragment.details.set(fragment.questionIndex, fragment.translatedQuestion + "|" + fragment.answerWord + "|" + "false" + "|" + fragment.currentQuestion.translation);
                fragment.questionIndex++;
                // The shown score is the tracker's total rounded to a whole number; the skip does
                // not change it.
                fragment.scoreView.setText(Math.round(fragment.scoreTracker.total) + "");
                fragment.showNextQuestion();
        }
    }
}
