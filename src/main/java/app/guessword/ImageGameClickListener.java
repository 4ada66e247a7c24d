/*
 * Handles taps in a text-and-image quiz. One listener class covers every control, and its mode
 * field picks the behaviour: 0 toggles sound, 1 pauses, 2 resumes, 3 skips the question, and any
 * other value judges a tap on an answer image (the one-argument constructor uses 4). Every branch
 * reads and writes fields of the shared TextImageGameFragment, so all quiz state lives there and
 * this class only changes it. When a question finishes, the listener records it in game.details as
 * a pipe-separated line, cancels the timer and advances questionIndex. The next question is then
 * loaded at once or by a ResumeRunnable posted one second later.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;
import model.CorrectWord;
import ui.DrawableUtils;

public final class ImageGameClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The constructor sets it, values 0 to 3 have their own cases,
     * and every other value is treated as an answer tap.
     */
    public int mode;

    public final TextImageGameFragment game;

    /**
     * Answer-tap listener: mode 4 reaches the default branch of onClick.
     */
    public ImageGameClickListener(TextImageGameFragment textImageGameFragment) {
        this(textImageGameFragment, 4);
    }

    public ImageGameClickListener(TextImageGameFragment textImageGameFragment, int i) {
        mode = i;
        game = textImageGameFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (game.soundOn) {
                    game.soundOn = false;
                    // The button's drawable mirrors soundOn, and soundOn decides whether the right
                    // and wrong sounds play in the answer branch.
                    game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    game.soundOn = true;
                    game.soundButton.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(game.activity, "game_sound_button_clicked");
                return;
            case 1:
                // Pausing disables the views under rootLayout and sets inputLocked. The
                // transparent overlay and the resume button then cover the quiz until case 2 runs.
                AppDataManager.disableViews(game.rootLayout);
                game.inputLocked = true;
                game.transparentView.setVisibility(View.VISIBLE);
                game.resumeButton.setVisibility(View.VISIBLE);
                ActivityUtils.logEvent(game.activity, "game_pause_button_clicked");
                return;
            case 2:
                game.transparentView.setVisibility(View.INVISIBLE);
                game.pausedText.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                // Input is unlocked only when loadedCount is 1. For any other value the overlay is
                // hidden but the views stay disabled.
                if (game.loadedCount == 1) {
                    game.inputLocked = false;
                    AppDataManager.enableViews(game.rootLayout);
                }
                ActivityUtils.logEvent(game.activity, "game_resume_button_clicked");
                return;
            case 3:
                ActivityUtils.logEvent(game.activity, "game_skip_button_clicked");
                // ready is cleared first, so a second skip tap does nothing. If timeStep is not 1,
                // the options are disabled and the question is not advanced.
                if (game.ready) {
                    game.ready = false;
                    game.disableOptions();
                    if (game.timeStep == 1) {
                        // Only game 13 records a skipped question in details, marked false. Other
                        // games skip without a record.
                        if (game.selectedGame == 13) {
                            game.details.add(game.questionIndex, game.currentQuestion.word + "" +
                                    "" +
                                    "|" + game.currentQuestion.translation + "|" + game.currentQuestion.imageName + "|false|" + game.currentQuestion.category + "|" + game.currentQuestion.id);
                        }
                        game.disableOptions();
                        game.totalTime += game.elapsedSeconds;
                        game.timer.cancel();
                        game.timeText.setText("");
                        game.timeStep = 0;
                        game.questionIndex++;
                        game.loadNextQuestion();
                    }
                    return;
                }
                return;
            default:
                // optionNames is set to null once a question ends, so taps during the one-second
                // delay that follows are ignored.
                if (game.optionNames != null) {
                    // questionTime counts every tap on this question and is passed to
                    // addLevelBonus when the right image is found.
                    game.questionTime++;
                    System.out.println("Button count = " + game.questionTime);
                    ImageView button = (ImageView) view;
                    String label = null;
                    int z = 0;
                    // Finds the tapped view by id among optionViews. Its position picks the
                    // matching entry of optionNames, so both must keep the same order.
                    while (z < game.optionViews.length) {
                        if (button.getId() == game.optionViews[z].getId()) {
                            label = (String) game.optionNames.get(z);
                            break;
                        }
                        z++;
                    }
                    String correctAnswer = label;
                    game.currentQuestion = (CorrectWord) game.questions.get(game.questionIndex);
                    if (correctAnswer.equals(game.currentQuestion.imageName)) {
                        if (game.soundOn) {
                            game.audioHelper.play(R.raw.right);
                        }
                        // lastAnswer stops a question from being scored twice: only the first
                        // correct tap (lastAnswer == 1) records and advances.
                        game.lastAnswer++;
                        button.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.right_answer_box));
                        button.setEnabled(false);
                        if (game.lastAnswer == 1) {
                            // The record has the form word|translation|imageName|true|category|id
                            // and is inserted at position questionIndex.
                            game.details.add(game.questionIndex, game.currentQuestion.word + "" +
                                    "" +
                                    "|" + game.currentQuestion.translation + "|" + game.currentQuestion.imageName + "|true|" + game.currentQuestion.category + "|" + game.currentQuestion.id);
                            AppDataManager.disableViews(game.rootLayout);
                            game.questionIndex++;
                            game.optionNames = null;
                            game.totalTime += game.elapsedSeconds;
                            game.timer.cancel();
                            game.scoreCounter.addLevelBonus(game.questionTime);
                            // ResumeRunnable mode 0 runs after one second, which leaves the green
                            // box on screen for that time. The wrong-answer path uses mode 1.
                            new Handler().postDelayed(new ResumeRunnable(this, 0), 1000);
                            return;
                        }
                        return;
                    }
                    // Only a still-enabled button counts, and it is disabled just below, so each
                    // wrong image adds to the counters once.
                    if (button.isEnabled()) {
                        game.wrongAttempts++;
                        // selectedIndex is static and counts the distinct wrong taps on the
                        // current question.
                        TextImageGameFragment.selectedIndex++;
                    }
                    button.setBackgroundResource(R.drawable.wrong_answer_box);
                    button.setEnabled(false);
                    TextView textView = game.tv_wrong_attempts;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(game.wrongAttempts);
                    textView.setText(stringBuilder.toString());
                    if (game.soundOn) {
                        game.audioHelper.play(R.raw.wrong);
                    }
                    // The third wrong answer ends the question
                    if (TextImageGameFragment.selectedIndex == 3) {
                        // Same record as for a correct answer, but marked false.
                        game.details.add(game.questionIndex, game.currentQuestion.word + "" +
                                "" +
                                "|" + game.currentQuestion.translation + "|" + game.currentQuestion.imageName + "|false|" + game.currentQuestion.category + "|" + game.currentQuestion.id);
                        AppDataManager.disableViews(game.rootLayout);
                        game.optionNames = null;
                        game.questionIndex++;
                        game.totalTime += game.elapsedSeconds;
                        game.timer.cancel();
                        new Handler().postDelayed(new ResumeRunnable(this, 1), 1000);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
