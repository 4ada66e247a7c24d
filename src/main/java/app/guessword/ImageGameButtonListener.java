/*
 * Click handler for the ImageQuizFragment2 screen whose mode field picks the behaviour: 0 toggles
 * sound, 1 pauses, 2 resumes, 3 skips the question, and any other value (4 from the one-argument
 * constructor) judges a tapped answer button. Answer handling appends a result line to
 * host.details, updates the host's counters and timer, and posts a DelayedImageGameTask that calls
 * host.nextQuestion one second later. All state lives on the host fragment, so the several
 * listener instances attached to one screen act on the same fields.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;

public final class ImageGameButtonListener implements View.OnClickListener {

	public final ImageQuizFragment2 host;
	/**
	 * Read on every click, so changing it retargets a listener that is already attached.
	 */
	public int mode;

	/**
	 * Defaults to mode 4, which falls through to the answer-button branch.
	 */
	public ImageGameButtonListener(ImageQuizFragment2 host) {
		this(host, 4);
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0:
				// Flips host.soundOn and swaps the button drawable to match; the right and wrong
				// sounds below play only while soundOn is true.
				if (host.soundOn) {
					host.soundOn = false;
					host.btn_sound.setBackground(ui.DrawableUtils.getDrawable(host.activity.getBaseContext(), R.drawable.btn_sound_off));
				} else {
					host.soundOn = true;
					host.btn_sound.setBackground(ui.DrawableUtils.getDrawable(host.activity.getBaseContext(), R.drawable.btn_sound_on));
				}
				ActivityUtils.logEvent(host.activity, "game_sound_button_clicked");
				break;
			case 1:
				// Pausing disables the whole layout and shows the transparent overlay with the
				// resume button on top.
				AppDataManager.disableViews(host.parentLayout);
				host.paused = true;
				host.transparentView.setVisibility(View.VISIBLE);
				host.btn_resume.setVisibility(View.VISIBLE);
				ActivityUtils.logEvent(host.activity, "game_pause_button_clicked");
				break;
			case 2:
				host.transparentView.setVisibility(View.INVISIBLE);
				host.tv_paused.setVisibility(View.INVISIBLE);
				host.btn_resume.setVisibility(View.INVISIBLE);
				// The game is unpaused and the layout re-enabled only when questionActive is 1;
				// otherwise just the overlay is hidden and paused stays true.
				if (host.questionActive == 1) {
					host.paused = false;
					AppDataManager.enableViews(host.parentLayout);
				}
				ActivityUtils.logEvent(host.activity, "game_resume_button_clicked");
				break;
			case 3:
				ActivityUtils.logEvent(host.activity, "game_skip_button_clicked");
				// Skip acts at most once per question: active is cleared at once, and the result
				// is recorded and the question advanced only when pendingOptions is 1.
				if (host.active) {
					host.active = false;
					host.disableOptions();
					if (host.pendingOptions == 1) {
						if (host.selectedGame == 10) {
							// Skipped questions are logged as false only when selectedGame is 10;
							// List.add at questionIndex throws unless questionIndex is no larger
							// than the current size of details.
							host.details.add(host.questionIndex,
									host.currentQuestion.word
											+ "|"
											+ host.currentQuestion.translation
											+ "|"
											+ host.currentQuestion.imageName
											+ "|" + "false" + "|"
											+ host.currentQuestion.category
											+ "|"
											+ host.currentQuestion.id);
						}

						host.disableOptions();
						// Each finished question adds questionNumber to elapsedTime;
						// pendingOptions is cleared and questionIndex advanced before nextQuestion
						// loads the following one.
						host.elapsedTime += host.questionNumber;
						host.timer.cancel();
						host.timeText.setText("");
						host.pendingOptions = 0;
						host.questionIndex++;
						host.nextQuestion();
					}
				}
				break;
			default:
				// questionElapsed counts every answer click in the question and is later handed to
				// addLevelBonus when the answer is found.
				host.questionElapsed++;
				System.out.println("Button count = " + host.questionElapsed);
				final Button button = (Button) view;
				String buttonText = button.getText().toString();
				// The button text is matched against the question word ignoring case.
				if (buttonText
						.equalsIgnoreCase(host.currentQuestion.word)) {
					if (host.soundOn)
						host.soundPlayer.play(R.raw.right);
					host.wrongAttempts++;
					button.setBackground(ui.DrawableUtils.getDrawable(
							host.activity.getBaseContext(),
							R.drawable.right_answer_box));
					button.setEnabled(false);

					// wrongAttempts is raised by each correct click, so this block runs on the
					// first one only; the stored line has the form
					// word|translation|imageName|true|category|id.
					if (host.wrongAttempts == 1) {
						host.details.add(host.questionIndex,
								host.currentQuestion.word
										+ "|"
										+ host.currentQuestion.translation
										+ "|"
										+ host.currentQuestion.imageName
										+ "|"
										+ "true"
										+ "|"
										+ host.currentQuestion.category
										+ "|"
										+ host.currentQuestion.id);
						AppDataManager
								.disableViews(host.parentLayout);
						host.questionIndex++;
						host.elapsedTime += host.questionNumber;
						host.timer.cancel();
						host.tracker.addLevelBonus(host.questionElapsed);
						// A Handler built with no arguments posts to the current thread's looper,
						// so the task runs on the UI thread one second later while the marked
						// button stays visible.
						final Handler handler = new Handler();

						handler.postDelayed(
								new DelayedImageGameTask(this, 0),
								1000L);
					}
				} else {
					// Only the first click on a given wrong button is counted, because the button
					// is disabled right after.
					if (button.isEnabled()) {
						host.totalWrongAttempts++;
						host.selectedIndex++;
					}
					button
							.setBackgroundResource(R.drawable.wrong_answer_box);
					button.setEnabled(false);

					host.tv_wrong_attempts.setText(""
							+ (host.totalWrongAttempts));
					if (host.soundOn)
						host.soundPlayer.play(R.raw.wrong);
					// The question ends when the counted wrong clicks bring selectedIndex to
					// exactly 3; every other wrong click returns here.
					if (host.selectedIndex != 3)
						return;
					host.details.add(host.questionIndex,
							host.currentQuestion.word
									+ "|"
									+ host.currentQuestion.translation
									+ "|"
									+ host.currentQuestion.imageName
									+ "|" + "false" + "|"
									+ host.currentQuestion.category
									+ "|"
									+ host.currentQuestion.id);
					AppDataManager.disableViews(host.parentLayout);

					host.questionIndex++;
					host.elapsedTime += host.questionNumber;
					host.timer.cancel();
					final Handler handler = new Handler();
					// Mode 1 of DelayedImageGameTask, like mode 0, ends in host.nextQuestion.
					handler.postDelayed(
							new DelayedImageGameTask(this, 1),
							1000L);
				}
				break;
		}
	}

	public ImageGameButtonListener(ImageQuizFragment2 host, int mode) {
		this.mode = mode;
		this.host = host;
	}
}
