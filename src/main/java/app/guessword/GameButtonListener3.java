/*
 * Click handler shared by the controls of an ImageQuizFragment game, with the behavior chosen by
 * the action given at construction. It toggles sound, pauses by disabling the layout behind an
 * overlay, resumes, skips, or judges an answer button. Answered questions, and skipped ones in
 * game 10, add a "word|translation|phonetic|result|image|id" record to game.details at
 * currentIndex and advance currentIndex. Answers then post a DelayedNextRunnable that loads the
 * next question one second later, while a skip loads it at once. Every path logs an event through
 * ActivityUtils.logEvent.
 */
package app.guessword;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.seltavik.ld.lang.punjabi.R;

import java.io.PrintStream;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;
import helpers.DebugLog;
import ui.DrawableUtils;

// action: 0 sound toggle, 1 pause, 2 resume, 3 skip, any other value an answer button
public final class GameButtonListener3

    implements android.view.View.OnClickListener
{

    public void onClick(View v)
    {
        switch(action)
        {
            case 0:
            {
                View soundButton;
                Context baseContext;
                int drawableId;
                // Flips soundEnabled and picks the matching icon; the answer path reads the same
                // flag before playing the right or wrong sound.
                if(game.soundEnabled)
                {
                    game.soundEnabled = false;
                    soundButton = game.soundButton;
                    baseContext = game.activity.getBaseContext();
                    drawableId = R.drawable.btn_sound_off;
                }
                else
                {
                    game.soundEnabled = true;
                    soundButton = game.soundButton;
                    baseContext = game.activity.getBaseContext();
                    drawableId = R.drawable.btn_sound_on;
                }
                soundButton.setBackground(DrawableUtils.getDrawable(baseContext, drawableId));
                ActivityUtils.logEvent(game.activity, "game_sound_button_clicked");
                return;
            }
            case 1:
                // Pausing disables the whole game layout and marks the options hidden; the resume
                // case undoes this only when the question state allows it.
                AppDataManager.disableViews(game.parentLayout);
                game.optionsHidden = true;
                game.transparentView.setVisibility(View.VISIBLE);
                game.resumeButton.setVisibility(View.VISIBLE);
                ActivityUtils.logEvent(game.activity, "game_pause_button_clicked");
                return;
            case 2:
                game.transparentView.setVisibility(View.INVISIBLE);
                game.pausedText.setVisibility(View.INVISIBLE);
                game.resumeButton.setVisibility(View.INVISIBLE);
                // Controls are re-enabled only when questionState is 1; in any other state the
                // overlay and buttons are hidden but the layout stays disabled.
                if(game.questionState == 1)
                {
                    game.optionsHidden = false;
                    AppDataManager.enableViews(game.parentLayout);
                }
                ActivityUtils.logEvent(game.activity, "game_resume_button_clicked");
                return;
            case 3:
                ActivityUtils.logEvent(game.activity, "game_skip_button_clicked");
                // isVisible is cleared at once, so further skip taps do nothing until something
                // sets it true again.
                if(game.isVisible)
                {
                    game.isVisible = false;
                    game.hideOptions();
                    // Only game 10 records a skipped question, marked false; other games advance
                    // without a details entry.
                    if(game.gameId == 10)
                        game.details.add(game.currentIndex, game.currentQuestion.word + "|" + game.currentQuestion.translation + "|" + game.currentQuestion.phonetic + "|" + "false" + "|" + game.currentQuestion.imageName + "|" + game.currentQuestion.id);
                    AppDataManager.disableViews(game.parentLayout);
                    game.currentIndex = 1 + game.currentIndex;
                    game.loadNextQuestion();
                }
                return;
            default:
            {
                // Counts every answer tap for the question; on a right answer this count is passed
                // to addLevelBonus.
                game.buttonClickCount++;
                PrintStream out = System.out;
                DebugLog.log(new StringBuilder("Button count = "), game.buttonClickCount, out);
                Button button = (Button) v;
                Handler handler;
                DelayedNextRunnable next;
                // A button is right when its text equals the current word, ignoring case.
                if(button.getText().toString().equalsIgnoreCase(game.currentQuestion.word))
                {
                    if(game.soundEnabled)
                        game.soundPlayer.play(R.raw.right);
                    game.wrongAttempts++;
                    button.setBackground(DrawableUtils.getDrawable(game.activity.getBaseContext(), R.drawable.right_answer_box));
                    button.setEnabled(false);
                    // The question is recorded as true, scored and advanced only when
                    // wrongAttempts is exactly 1 after the increment; for any other count the tap
                    // only plays the sound and restyles the button.
                    if(game.wrongAttempts != 1)
                        return;
                    game.details.add(game.currentIndex, game.currentQuestion.word + "|" + game.currentQuestion.translation + "|" + game.currentQuestion.phonetic + "|" + "true" + "|" + game.currentQuestion.imageName + "|" + game.currentQuestion.id);
                    AppDataManager.disableViews(game.parentLayout);
                    game.currentIndex = 1 + game.currentIndex;
                    game.scoreCounter.addLevelBonus(game.buttonClickCount);
                    handler = new Handler();
                    next = new DelayedNextRunnable(this, 0);
                }
                else
                {
                    // Only a button that is still enabled adds to the counters, and it is disabled
                    // just after, so one button counts once.
                    if(button.isEnabled())
                    {
                        game.accumulatedTime++;
                        ImageQuizFragment.selectedOption++;
                    }
                    button.setBackgroundResource(R.drawable.wrong_answer_box);
                    button.setEnabled(false);
                    game.wrongAttemptsText.setText("" + game.accumulatedTime);
                    if(game.soundEnabled)
                        game.soundPlayer.play(R.raw.wrong);
                    // The question ends as false only when selectedOption is exactly 3, for
                    // example after three different wrong buttons starting from 0; before that the
                    // other buttons stay usable.
                    if(ImageQuizFragment.selectedOption != 3)
                        return;
                    game.details.add(game.currentIndex, game.currentQuestion.word + "|" + game.currentQuestion.translation + "|" + game.currentQuestion.phonetic + "|" + "false" + "|" + game.currentQuestion.imageName + "|" + game.currentQuestion.id);
                    AppDataManager.disableViews(game.parentLayout);
                    game.currentIndex = 1 + game.currentIndex;
                    handler = new Handler();
                    next = new DelayedNextRunnable(this, 1);
                }
                // The one-second delay keeps the right or wrong styling on screen before the next
                // question replaces it.
                handler.postDelayed(next, 1000L);
                return;
            }
        }
    }

    public final ImageQuizFragment game;
    public int action;

    public GameButtonListener3(ImageQuizFragment fragment)
    {
        // With no action given, 4 is used, which falls into the answer-button default case.
        this(fragment, 4);
    }

    public GameButtonListener3(ImageQuizFragment fragment, int action)
    {
        this.action = action;
        this.game = fragment;
    }
}
