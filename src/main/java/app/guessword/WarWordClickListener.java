/*
 * Handles every tap on the word-war screen for a GameScreenI, reading and writing its public
 * fields directly. Pause and resume toggle the overlay and the enabled state of gameLayout. Skip
 * writes a result entry for the current question and loads the next one. Answer taps compare the
 * tile text with the first three correctWords of currentQuestion, mark and disable the tile, and
 * after three correct tiles score the round and hand off to DelayedAction.
 */
package app.guessword;

import games.DelayedAction;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import model.WordItem;
import ui.DrawableUtils;
import app.words.AppDataManager;

/**
 * Click handler for GameScreenI. mode 0 pauses, 1 resumes, 2 toggles sound, 3 skips the round,
 * and any other value checks a tapped answer tile.
 */
public final class WarWordClickListener implements View.OnClickListener {
    /**
     * Public and not final, so a caller can change the mode after construction.
     */
    public int mode;
    public final GameScreenI owner;

    /**
     * Mode 4 has no case label, so this constructor yields an answer-checking listener.
     */
    public WarWordClickListener(GameScreenI owner) {
        this(owner, 4);
    }

    @Override
    public final void onClick(View view) {
        GameScreenI activity;
        switch (this.mode) {
            case 0:
                AppDataManager.disableViews(this.owner.gameLayout);
                activity = this.owner;
                activity.paused = true;
                // 0 is View.VISIBLE; the resume branch sets these back to 4, View.INVISIBLE.
                activity.transparentView.setVisibility(0);
                activity.resumeButton.setVisibility(0);
                ActivityUtils.logEvent(activity.activity, "game_pause_button_clicked");
                return;
            case 1:
                activity = this.owner;
                activity.transparentView.setVisibility(4);
                activity.pausedView.setVisibility(4);
                activity.resumeButton.setVisibility(4);
                activity.paused = false;
                AppDataManager.enableViews(activity.gameLayout);
                ActivityUtils.logEvent(activity.activity, "game_resume_button_clicked");
                return;
            case 2:
                activity = this.owner;

                if (activity.soundOn) {
                    activity.soundOn = false;
                    activity.soundButton.setBackground(DrawableUtils.getDrawable(activity.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    activity.soundOn = true;
                    activity.soundButton.setBackground(DrawableUtils.getDrawable(activity.activity.getBaseContext(), R.drawable.btn_sound_on));
                }

                ActivityUtils.logEvent(activity.activity, "game_sound_button_clicked");
                return;
            case 3:
                ActivityUtils.logEvent(this.owner.activity, "game_skip_button_clicked");
                activity = this.owner;
                // Every format ends in |false to mark the question skipped, and all three read
                // correctWords 0 to 2, so currentQuestion needs at least three correct words.
                if (activity.wordType == 0) {
                    activity = this.owner;
                    activity.resultLog.set(activity.questionIndex, activity.prefix + ((WordItem) activity.currentQuestion.correctWords.get(0)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(1)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(2)).word + "|false");
                } else if (activity.wordType == 1) {
                    activity = this.owner;
                    // Example: with categoryItems word Five, category Fruit and correct words A,
                    // B, C this writes Five words from 'Fruit' category -|A, B, C|false.
                    activity.resultLog.set(activity.questionIndex, ((WordItem) activity.currentQuestion.categoryItems.get(0)).word + " words from '" + this.owner.currentQuestion.categoryName + "' category -|" + ((WordItem) this.owner.currentQuestion.correctWords.get(0)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(1)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(2)).word + "|false");
                } else {
                    activity = this.owner;
                    // Example: with category Fruit, languageName L and correct words A, B, C this
                    // writes 'Fruit' in L called |A, B, C|false.
                    activity.resultLog.set(activity.questionIndex, "'" + this.owner.currentQuestion.categoryName + "' in " + this.owner.languageName + " called |" + ((WordItem) this.owner.currentQuestion.correctWords.get(0)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(1)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(2)).word + "|false");
                }

                AppDataManager.disableViews(this.owner.gameLayout);
                activity = this.owner;
                // questionIndex is advanced before loadNextQuestion, so the next result entry goes
                // into the following slot; the layout is left disabled here.
                ++activity.questionIndex;
                activity.scoreView.setText("" + Math.round(this.owner.scoreTracker.total));
                this.owner.loadNextQuestion();
                return;
            default:
                TextView tv = (TextView) view;
                // Non-breaking spaces are removed from the tile text so a label holding them still
                // matches the plain word.
                String answer = tv.getText().toString().replaceAll("\u00a0", "");
                System.out.println("WarWordGameFragment after replace nbsp :- " + answer + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(0)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(1)).word + ", " + ((WordItem) this.owner.currentQuestion.correctWords.get(2)).word);
                // Matching is case-insensitive and checks only the first three correct words, so
                // any further entries in correctWords are never accepted.
                if (!answer.equalsIgnoreCase(((WordItem) this.owner.currentQuestion.correctWords.get(0)).word) && !answer.equalsIgnoreCase(((WordItem) this.owner.currentQuestion.correctWords.get(1)).word) && !answer.equalsIgnoreCase(((WordItem) this.owner.currentQuestion.correctWords.get(2)).word)) {
                    // Only an enabled tile is counted, and it is disabled just below, so one tile
                    // adds at most one wrong answer.
                    if (tv.isEnabled()) {
                        ++this.owner.wrongCount;
                    }

                    tv.setBackgroundResource(R.drawable.incorrect_option);
                    tv.setTextColor(this.owner.activity.getResources().getColor(R.color.white));
                    tv.setEnabled(false);
                    this.owner.wrongCountView.setText(this.owner.wrongCount + "");
                    this.owner.wrongIcon.setVisibility(0);

                    if (this.owner.soundOn) {
                        this.owner.soundPlayer.play(R.raw.wrong);
                    }

                    // The icon is made visible first so that fadeOutView has something to fade.
                    AppDataManager.fadeOutView(this.owner.wrongIcon);
                    this.owner.scoreView.setText("" + Math.round(this.owner.scoreTracker.total));

                } else {

                    if (this.owner.soundOn) {
                        this.owner.soundPlayer.play(R.raw.right);
                    }

                    ++this.owner.correctCount;
                    tv.setBackgroundResource(R.drawable.correct_option);
                    tv.setTextColor(this.owner.activity.getResources().getColor(R.color.white));
                    tv.setEnabled(false);
                    // Each correct tile is disabled after its tap, so three different correct
                    // tiles end the round. The round score is the title's length, and
                    // DelayedAction runs 1000 ms later.
                    if (this.owner.correctCount == 3) {
                        AppDataManager.disableViews(this.owner.gameLayout);
                        ++this.owner.questionIndex;
                        // Example: a category named Fruits adds 6 to the score for roundIndex.
                        this.owner.scoreTracker.addScore(this.owner.roundIndex, this.owner.currentQuestion.categoryName.length());
                        (new Handler()).postDelayed(new DelayedAction(this, 10), 1000L);
                    }
                }
        }
    }

    public WarWordClickListener(GameScreenI owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

}
