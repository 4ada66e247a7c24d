/*
 * Handles clicks for a text-and-image quiz screen held in a TextImageGameFragment2, with actionId
 * choosing the behaviour: 0 toggles sound, 1 pauses, 2 resumes, 3 skips, and any other value
 * treats the clicked view as an answer option. The listener reads and writes the fragment's public
 * fields directly, so both classes share one mutable game state. A question ends through a skip in
 * questionState 1, the first right answer, or the third wrong click. Each of these cancels the
 * timer, adds totalTime into wrongAttempts, advances questionIndex and calls nextQuestion: at once
 * for a skip, after one second for answers.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;
import ui.DrawableUtils;

public final class GameButtonListener4 implements View.OnClickListener {
    public final TextImageGameFragment2 quizFragment;
	/**
	 * Selects the branch in onClick; values other than 0 to 3 mean an answer-option click.
	 */
	public int actionId;

    /**
     * Defaults actionId to 4, which falls to the default branch, so this constructor is the one
     * for option views.
     */
    public GameButtonListener4(final TextImageGameFragment2 quizFragment) {
        this(quizFragment, 4);
    }

    @Override
    public final void onClick(final View v) {
        switch (this.actionId) {
            // Sound toggle
            case 0:
                // Sounds play on answers only while paused is true, so paused works as the
                // sound-on flag here; going to false shows the btn_sound_off icon.
                if (quizFragment.paused) {
                    quizFragment.paused = false;
                    quizFragment.soundButton.setBackground(
                            DrawableUtils.getDrawable(quizFragment.activity.getBaseContext(),
                                    R.drawable.btn_sound_off));
                } else {
                    quizFragment.paused = true;
                    quizFragment.soundButton.setBackground(
                            DrawableUtils.getDrawable(quizFragment.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(quizFragment.activity, "game_sound_button_clicked");
                break;
            // Pause
            case 1:
                // Pausing disables the whole layout and sets questionLocked, then shows the
                // overlay and resume button on top.
                AppDataManager.disableViews(quizFragment.gameLayout);
                quizFragment.questionLocked = true;
                quizFragment.transparentView.setVisibility(View.VISIBLE);
                quizFragment.resumeButton.setVisibility(View.VISIBLE);
                ActivityUtils.logEvent(quizFragment.activity, "game_pause_button_clicked");
                break;
            // Resume
            case 2:
                quizFragment.transparentView.setVisibility(View.INVISIBLE);
                quizFragment.pausedText.setVisibility(View.INVISIBLE);
                quizFragment.resumeButton.setVisibility(View.INVISIBLE);

                // The layout is re-enabled only when loadState is 1. Otherwise the overlay goes
                // away but input stays disabled.
                if (quizFragment.loadState == 1) {
                    quizFragment.questionLocked = false;
                    AppDataManager.enableViews(quizFragment.gameLayout);
                }
                ActivityUtils.logEvent(quizFragment.activity, "game_resume_button_clicked");
                break;
            // Skip
            case 3:
                ActivityUtils.logEvent(quizFragment.activity, "game_skip_button_clicked");
                // ready is cleared first so a second skip tap does nothing until ready is set true
                // again.
                if (quizFragment.ready) {
                    quizFragment.ready = false;
                    quizFragment.disableOptions();
                    // Outside questionState 1 a skip only clears ready and disables options,
                    // without moving to the next question.
                    if (quizFragment.questionState == 1) {
                        if (quizFragment.gameId == 13) {
                            // Skipped questions are recorded only for gameId 13, as
                            // word|translation|imageName|false|phonetic|id inserted at
                            // questionIndex.
                            quizFragment.details.add(quizFragment.questionIndex,
                                    quizFragment.currentQuestion.word + "|"
                                            + quizFragment.currentQuestion.translation + "|"
                                            + quizFragment.currentQuestion.imageName + "|false"
                                            + "|" + quizFragment.currentQuestion.phonetic + "|"
                                            + quizFragment.currentQuestion.id);
                        }

                        quizFragment.disableOptions();

                        // The remaining totalTime is added to wrongAttempts before the timer is
                        // cancelled; both answer paths do the same.
                        quizFragment.wrongAttempts = quizFragment.wrongAttempts + quizFragment.totalTime;
                        quizFragment.timer.cancel();
                        quizFragment.timeText.setText("");
                        quizFragment.questionState = 0;
                        quizFragment.questionIndex = quizFragment.questionIndex + 1;
                        quizFragment.nextQuestion();
                    }

                }
                break;
            // Option image clicked
            default:
                // shownOptions is set to null when a question ends, so clicks during the
                // one-second delay before nextQuestion are ignored.
                if (quizFragment.shownOptions != null) {
                	// Counts every option click, right or wrong, for this question; the total is
                	// passed to addLevelBonus on a right answer.
                	quizFragment.attempts++;
                    System.out.print("Button count = " + quizFragment.attempts);
                    ImageView selectedButton = (ImageView) v;
                    String answer = null;
                    // Matches the clicked view to its slot by id, so shownOptions must be in the
                    // same order as optionViews.
                    for (int counter = 0; counter < quizFragment.optionViews.length; counter++) {
                        if (selectedButton.getId() == quizFragment.optionViews[counter].getId()) {
                            answer = (String) quizFragment.shownOptions.get(counter);
                            break;
                        }
                    }

                    // Check for correct answer
                    if (answer.equals(quizFragment.currentQuestion.imageName)) {
                        //Play Audio on right answer  
                        if (quizFragment.paused) {
                            quizFragment.soundPlayer.play(R.raw.right);
                        }
                        // Only the first right click, when historyCount reaches 1, records the
                        // answer and ends the question.
                        quizFragment.historyCount++;

                        selectedButton.setBackground(DrawableUtils.getDrawable(quizFragment.activity.getBaseContext(), R.drawable.right_answer_box));
                        selectedButton.setEnabled(false);


                        if (quizFragment.historyCount == 1) {
                            quizFragment.details.add(quizFragment.questionIndex, quizFragment.currentQuestion.word + "|"
                                    + quizFragment.currentQuestion.translation + "|"
                                    + quizFragment.currentQuestion.imageName + "|true"
                                    + "|" + quizFragment.currentQuestion.phonetic + "|"
                                    + quizFragment.currentQuestion.id);

                            AppDataManager.disableViews(quizFragment.gameLayout);

                            quizFragment.shownOptions = null;

                            quizFragment.questionIndex = quizFragment.questionIndex + 1;
                            quizFragment.wrongAttempts = quizFragment.wrongAttempts + quizFragment.totalTime;
                            quizFragment.timer.cancel();
                            quizFragment.scoreTracker.addLevelBonus(quizFragment.attempts);

                            // The one-second delay keeps the right_answer_box visible before
                            // nextQuestion replaces the options.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    quizFragment.nextQuestion();
                                }
                            }, 1000);


                        }

                    } else {
                        // Counters rise only while the button is still enabled; it is disabled
                        // just below, so each option counts once.
                        if (selectedButton.isEnabled()) {
                            quizFragment.correctAnswers++;
                            TextImageGameFragment2.wrongClicks++;
                        }
                        selectedButton.setBackgroundResource(R.drawable.wrong_answer_box);
                        selectedButton.setEnabled(false);
                        quizFragment.wrongText.setText("" + quizFragment.correctAnswers);

                        //Play Audio on wrong answer  
                        if (quizFragment.paused) {
                            quizFragment.soundPlayer.play(R.raw.wrong);
                        }
                        // wrongClicks is a static field of TextImageGameFragment2, and only the
                        // exact value 3 ends the question. Example: three different wrong options
                        // give 1, 2, 3, and the third click records a false entry.
                        if (TextImageGameFragment2.wrongClicks == 3) {
                            quizFragment.details.add(quizFragment.questionIndex, quizFragment.currentQuestion.word
                                    + "|" + quizFragment.currentQuestion.translation + "|"
                                    + quizFragment.currentQuestion.imageName + "|false"
                                    + "|" + quizFragment.currentQuestion.phonetic + "|"
                                    + quizFragment.currentQuestion.id);

                            AppDataManager.disableViews(quizFragment.gameLayout);

                            quizFragment.questionIndex = quizFragment.questionIndex + 1;
                            
                            quizFragment.shownOptions = null;
                            quizFragment.wrongAttempts = quizFragment.wrongAttempts + quizFragment.totalTime;
                            quizFragment.timer.cancel();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    quizFragment.nextQuestion();
                                }
                            }, 1000);

                        }
                    }
                }
                break;
        }
	}

	/**
	 * Main constructor; actionId stays public and can be changed after construction.
	 */
	public GameButtonListener4(final TextImageGameFragment2 quizFragment, int actionId) {
		this.actionId = actionId;
		this.quizFragment = quizFragment;
	}
}
