/*
 * Runs the click handling for a GameScreenJ word game, one class serving several buttons: the int
 * given at construction picks pause (0), resume (1), sound toggle (2), skip (3) or, for any other
 * value, an answer-option click. Each branch reads and writes public state on the shared
 * GameScreenJ, such as the pause flag, counters, timer, details list and score, so listeners built
 * on the same screen see each other's changes. An option click checks the button text against the
 * question's three correct words. When correctCount reaches 3, the question is closed and a
 * DelayedAction with code 12 is posted one second later.
 */
package app.guessword;

import games.DelayedAction;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;
import com.seltavik.ld.lang.punjabi.R;
import model.WordItem;

public final class GameButtonListener2 implements View.OnClickListener {

	public final GameScreenJ gpf_;
	/**
	 * Chooses the onClick branch; values other than 0 to 3 fall to the answer-option branch.
	 */
	public int button;

	public GameButtonListener2(GameScreenJ gpf) {

		gpf_ = gpf;
		// 4 matches no case, so a listener built without a code handles answer options.
		button = 4;

	}

	public GameButtonListener2(GameScreenJ gpf, int button) {
		this.button = button;
		gpf_ = gpf;
	}

	@Override
	public final void onClick(View v) {
		switch (button) {
		case 0:
			// The game views stay disabled until the resume branch calls enableViews on the same
			// root layout.
			AppDataManager.disableViews(gpf_.rootLayout);
			gpf_.paused = true;
			gpf_.transparentView.setVisibility(View.VISIBLE);
			gpf_.resumeButton.setVisibility(View.VISIBLE);
			ActivityUtils.logEvent(gpf_.activity, "game_pause_button_clicked");
			break;
		case 1:
			gpf_.transparentView.setVisibility(View.INVISIBLE);
			gpf_.pausedView.setVisibility(View.INVISIBLE);
			gpf_.resumeButton.setVisibility(View.INVISIBLE);
			gpf_.paused = false;
			AppDataManager.enableViews(gpf_.rootLayout);
			ActivityUtils.logEvent(gpf_.activity, "game_resume_button_clicked");
			break;
		case 2:
			if (gpf_.soundOn) {
				gpf_.soundOn = false;
				gpf_.soundButton.setBackground(ui.DrawableUtils.getDrawable(
						gpf_.activity.getBaseContext(), R.drawable.btn_sound_off));
			} else {
				gpf_.soundOn = true;
				gpf_.soundButton.setBackground(ui.DrawableUtils.getDrawable(
						gpf_.activity.getBaseContext(), R.drawable.btn_sound_on));
			}
			ActivityUtils.logEvent(gpf_.activity, "game_sound_button_clicked");
			break;
		case 3:
			ActivityUtils.logEvent(gpf_.activity, "game_skip_button_clicked");
			// Records the question as unanswered: the prompt, the three correct words joined by ",
			// ", and "|false", stored at the current questionIndex; correctWords must hold at
			// least three items or get throws IndexOutOfBoundsException.
			if (gpf_.questionType == 0) {
				gpf_.details.set(gpf_.questionIndex, gpf_.questionText
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word + ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word + ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word + "|false");
			} else if (gpf_.questionType == 1) {

				gpf_.details.set(gpf_.questionIndex, ((WordItem) gpf_.currentQuestion.categoryItems.get(0)).word
						+ " words from '" + gpf_.currentQuestion.categoryName
						+ "' category -|"

						+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word
						+ ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word
						+ ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word

						+ "|false");
			} else {
				gpf_.details.set(gpf_.questionIndex, "'" + gpf_.currentQuestion.categoryName
						+ "' in " + gpf_.languageName
						+ " called |"

						+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word
						+ ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word
						+ ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word
						+ "|false");
			}
			// The whole questionTime is added to totalTime. questionIndex is raised before
			// showNextQuestion so the next entry is loaded.
			AppDataManager.disableViews(gpf_.rootLayout);
			gpf_.totalTime += gpf_.questionTime;
			gpf_.countdownTimer.cancel();
			gpf_.timeView.setText("");
			gpf_.questionIndex++;

			// A skip adds nothing to scoreTracker, so this only redraws the current total.
			gpf_.scoreView
					.setText("" + Math.round(gpf_.scoreTracker.total));
			gpf_.showNextQuestion();
			break;
		default:

			// This background is replaced below by correct_option or incorrect_option once the
			// answer is known.
			v.setBackground(ui.DrawableUtils.getDrawable(
					gpf_.activity.getBaseContext(), R.drawable.envelope_incorrect));
			Button optionButton = (Button) v;

			System.out.println("WarWordGameFragment :- " + optionButton.getText().toString() + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word);
			String message = optionButton.getText().toString().replaceAll("\u00A0", "");
			System.out.println("WarWordGameFragment after replace nbsp :- " + message + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word + ", "
					+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word);
			if (message.equalsIgnoreCase(((WordItem) gpf_.currentQuestion.correctWords.get(0)).word)
					|| message.equalsIgnoreCase(((WordItem) gpf_.currentQuestion.correctWords.get(1)).word)
					|| message.equalsIgnoreCase(((WordItem) gpf_.currentQuestion.correctWords.get(2)).word)) {
				System.out.println("WarWordGameFragment Matched:- " + message + ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(0)).word + ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(1)).word + ", "
						+ ((WordItem) gpf_.currentQuestion.correctWords.get(2)).word);
				if (gpf_.soundOn) {
					gpf_.soundPlayer.play(R.raw.right);
				}
				// Each correct option is disabled after it is counted.
				gpf_.correctCount++;
				optionButton.setBackgroundResource(R.drawable.correct_option);
				optionButton.setTextColor(gpf_.activity.getResources()
						.getColor(R.color.white));
				optionButton.setEnabled(false);
				// all three answers found: finish this question
				if (gpf_.correctCount == 3) {
					AppDataManager.disableViews(gpf_.rootLayout);
					gpf_.questionIndex++;
					gpf_.totalTime += gpf_.questionTime;
					gpf_.countdownTimer.cancel();
					// Score comes from this question's time and the length of its category name.
					gpf_.scoreTracker.addScore(gpf_.questionTime, gpf_.currentQuestion.categoryName.length());
					Handler h = new Handler();
					// The Handler is bound to the thread running onClick, so the action runs there
					// after 1000 ms.
					h.postDelayed(new DelayedAction(GameButtonListener2.this, 12), 1000l);
				}
			} else {

				// A wrong attempt counts only while the button is still enabled; it is disabled
				// right after, so one option adds at most one.
				if (optionButton.isEnabled()) {
					gpf_.wrongAttempts++;
				}
				optionButton.setBackgroundResource(R.drawable.incorrect_option);
				optionButton.setTextColor(gpf_.activity.getResources()
						.getColor(R.color.white));
				optionButton.setEnabled(false);
				gpf_.wrongAttemptsView.setText(gpf_.wrongAttempts + "");

				gpf_.wrongIndicator.setVisibility(View.VISIBLE);
				if (gpf_.soundOn) {
					gpf_.soundPlayer.play(R.raw.wrong);
				}
				AppDataManager.fadeOutView(gpf_.wrongIndicator);
				gpf_.scoreView
						.setText("" + Math.round(gpf_.scoreTracker.total));
			}

			break;
		}
	}
}
