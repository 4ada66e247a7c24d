/*
 * Handles clicks for a word-matching quiz screen. The integer mode picks one of four behaviours:
 * resuming from pause, toggling sound, checking a chosen answer option, or selecting a word to
 * match. Every branch reads and writes state held on the WordMatchChallengeFragment passed in, so
 * listeners attached to different buttons share that one quiz state. A word click must come before
 * an option click, because the option check looks up the answer for the word that the word click
 * recorded. A correct option stores line endpoints on the fragment and adds a StrokeView that
 * draws the connector from them.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import java.io.PrintStream;

import app.words.AppDataManager;
import app.listeners.ActivityUtils;
import games.DelayedAction;
import helpers.DebugLog;
import ui.DrawableUtils;

public final class AnswerClickListener implements View.OnClickListener {
    public final WordMatchChallengeFragment quiz;
    /**
     * Selects the onClick branch: 0 resume, 1 sound toggle, 2 answer option, and any other value
     * (3 in practice) word selection. It is public and not final, so it can change after
     * construction.
     */
    public int mode;

    public AnswerClickListener(WordMatchChallengeFragment quiz, int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        WordMatchChallengeFragment quiz = this.quiz;
        switch (mode) {
            case 0: {
                // Resume: dismiss pause overlay and re-enable gameplay in mode 1
                quiz.transparentView.setVisibility(View.INVISIBLE);
                quiz.resumeButton.setVisibility(View.INVISIBLE);
                // Flags, options and the match list are only unlocked when the quiz is in its mode
                // 1. In other quiz modes the overlay is hidden but the game state is left as it
                // was.
                if (quiz.mode == 1) {
                    quiz.paused = false;
                    quiz.awaitingAnswer = true;
                    quiz.setOptionsEnabled(true);
                    AppDataManager.enableViews(quiz.matchList);
                }
                ActivityUtils.logEvent(quiz.activity, "game_resume_button_clicked");
                break;
            }
            case 1: {
                // Sound toggle
                if (quiz.soundOn) {
                    quiz.soundOn = false;
                    quiz.soundButton.setBackground(DrawableUtils.getDrawable(quiz.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    quiz.soundOn = true;
                    quiz.soundButton.setBackground(DrawableUtils.getDrawable(quiz.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(quiz.activity, "game_sound_button_clicked");
                break;
            }
            case 2: {
                int[] loc = new int[2];
                // The expected answer is found by exact, case-sensitive comparison of the selected
                // word with each pair's word. The first matching pair wins, and correctOption
                // stays null when none matches.
                String correctOption = null;
                for (int i = 0; i < quiz.wordPairs.size(); i++) {
                    model.WordPair pair = quiz.wordPairs.get(i);
                    if (quiz.selectedWord.equals(pair.word)) {
                        correctOption = pair.answer;
                        break;
                    }
                }
                // The clicked view is matched to an option slot by view id, which gives its index
                // and its shown text. If no id matches, the index stays 0.
                int selectedOptionId = 0;
                String selectedOption = null;
                for (int i = 0; i < quiz.optionViews.length; i++) {
                    if (v.getId() == quiz.optionViews[i].getId()) {
                        selectedOptionId = i;
                        selectedOption = quiz.optionViews[i].getText().toString();
                        break;
                    }
                }
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder("baseWord : ");
                DebugLog.appendAll(builder, quiz.selectedWord, " answer: ", correctOption, "  clickedAnswer: ");
                out.println(builder.append(selectedOption).toString());
                if (selectedOption.equals(correctOption)) {
                    // Line start: top-right corner of the selected word view
                    quiz.wordViews[quiz.selectedIndex].getLocationInWindow(loc);
                    quiz.spareA = loc[0];
                    quiz.spareB = loc[1];
                    quiz.spareC = quiz.wordViews[quiz.selectedIndex].getWidth();
                    int h = quiz.wordViews[quiz.selectedIndex].getHeight();
                    quiz.getClass();
                    // Example: a word view at window position (40, 300) that is 200 wide and 60
                    // high gives slotRight 240 and slotTop 240, which is its y minus its height.
                    quiz.slotRight = quiz.spareA + quiz.spareC;
                    quiz.slotTop = quiz.spareB - h;

                    // Line end: top-left corner of the chosen option view
                    quiz.optionViews[selectedOptionId].getLocationInWindow(loc);
                    quiz.spareA = loc[0];
                    quiz.spareB = loc[1];
                    quiz.spareC = quiz.optionViews[selectedOptionId].getWidth();
                    h = quiz.optionViews[selectedOptionId].getHeight();
                    quiz.getClass();
                    // An option at window position (500, 320) that is 60 high gives an end point
                    // of (500, 260). StrokeView kind 2 draws from these four fields.
                    quiz.startX = quiz.spareA;
                    quiz.startY = quiz.spareB - h;
                    // Clearing awaitingAnswer makes StrokeView's next draw paint and store the
                    // segment from slotRight/slotTop to startX/startY, so the coordinates above
                    // must already be set.
                    quiz.awaitingAnswer = false;
                    quiz.wordViews[quiz.selectedIndex].setAnimation(null);
                    quiz.optionViews[selectedOptionId].setEnabled(false);
                    quiz.wordViews[quiz.selectedIndex].setEnabled(false);
                    quiz.wordViews[quiz.selectedIndex].setClickable(false);

                    // Draw the connector line between the two matched items
                    quiz.matchList.addView(new StrokeView(quiz, quiz.activity));

                    if (quiz.soundOn) {
                        quiz.soundPlayer.play(R.raw.right);
                    }
                    quiz.optionViews[selectedOptionId].setBackgroundDrawable(
                            quiz.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    quiz.wordViews[quiz.selectedIndex].setBackgroundDrawable(
                            quiz.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    quiz.optionViews[selectedOptionId].setTextColor(
                            quiz.activity.getResources().getColor(R.color.white));
                    quiz.wordViews[quiz.selectedIndex].setTextColor(
                            quiz.activity.getResources().getColor(R.color.white));
                    // Marks the pair as matched. Unlike the lookup above, this word comparison
                    // ignores case, while the answer comparison stays exact. Only the first
                    // matching pair is flagged.
                    for (int i = 0; i < quiz.wordPairs.size(); i++) {
                        model.WordPair pair = quiz.wordPairs.get(i);
                        if (selectedOption.equals(pair.answer) && quiz.selectedWord.equalsIgnoreCase(pair.word)) {
                            pair.matched = Boolean.TRUE;
                            System.out.println("baseWord :" + quiz.selectedWord + " index :- " + i);
                            break;
                        }
                    }
                    quiz.totalAttempts++;
                    // After a match the options stay disabled until the next word click enables
                    // them. The zeroed lastSelectedViewId tells that word click there is no
                    // earlier highlight to reset.
                    quiz.setOptionsEnabled(false);
                    quiz.answerPending = true;
                    quiz.lastSelectedViewId = 0;
                    quiz.correctCount++;
                    // The bonus is given the running correct count. The score shown is the
                    // tracker's non-negative count, rounded.
                    quiz.scoreTracker.addBonus(quiz.correctCount);
                    quiz.scoreView.setText(Math.round(quiz.scoreTracker.getNonNegativeCount()) + "");
                } else {
                    v.setBackgroundDrawable(quiz.activity.getResources().getDrawable(R.drawable.custom_bg_red));
                    // The red background is set at once, and the posted action runs 100 ms later
                    // with this listener and the clicked view.
                    new Handler().postDelayed(new androidx.appcompat.widget.j_2(21, this, v), 100L);
                    if (quiz.soundOn) {
                        quiz.soundPlayer.play(R.raw.wrong);
                    }
                    quiz.totalAttempts++;
                    quiz.scoreTracker.reducePenalty();
                    quiz.scoreView.setText(Math.round(quiz.scoreTracker.getNonNegativeCount()) + "");
                    quiz.wrongAttempts++;
                    quiz.wrongAttemptsView.setText(quiz.wrongAttempts + "");
                }
                // This check runs after either branch. Once correctCount reaches totalQuestions,
                // the action is posted with a one-second delay.
                if (quiz.correctCount == quiz.totalQuestions) {
                    new Handler().postDelayed(new DelayedAction(this, 6), 1000L);
                }
                break;
            }
            default: {
                // case 3
                quiz.getClass();
                // A word click clears awaitingAnswer and enables the options, so the next option
                // click is checked against this word.
                quiz.awaitingAnswer = false;
                quiz.setOptionsEnabled(true);
                v.setBackgroundDrawable(quiz.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
                // The clicked word view is found by id. Its text, slot index and id become the
                // selection that mode 2 reads.
                for (int i = 0; i < quiz.wordViews.length; i++) {
                    if (v.getId() == quiz.wordViews[i].getId()) {
                        quiz.selectedWord = quiz.wordViews[i].getText().toString();
                        quiz.selectedIndex = i;
                        quiz.selectedViewId = v.getId();
                        break;
                    }
                }
                // If a different word was picked earlier and no match is pending, the earlier
                // view's border is restored before the new id is recorded. Re-clicking the same
                // word, or any click while answerPending is still set, only clears answerPending
                // and keeps the old id. Every path ends with answerPending false.
                if (quiz.lastSelectedViewId != 0) {
                    if (quiz.lastSelectedViewId != quiz.selectedViewId && !quiz.answerPending) {
                        for (int i = 0; i < quiz.wordViews.length; i++) {
                            if (quiz.lastSelectedViewId == quiz.wordViews[i].getId()) {
                                quiz.wordViews[i].setBackgroundDrawable(
                                        quiz.activity.getResources().getDrawable(R.drawable.custom_border));
                                quiz.lastSelectedViewId = quiz.selectedViewId;
                                quiz.answerPending = false;
                                return;
                            }
                        }
                        quiz.lastSelectedViewId = quiz.selectedViewId;
                        quiz.answerPending = false;
                    } else {
                        quiz.answerPending = false;
                    }
                } else {
                    // This is the first pick, or the first pick after a correct match zeroed the
                    // id. There is nothing to un-highlight, so the current id is simply stored.
                    quiz.lastSelectedViewId = quiz.selectedViewId;
                    quiz.answerPending = false;
                }
                break;
            }
        }
    }

    /**
     * Maps the given mode to 3 when it is 3 and to 2 otherwise, so this constructor yields only a
     * word-selection or an answer-option listener.
     */
    public AnswerClickListener(WordMatchChallengeFragment quiz, int mode, int extra) {
        this(quiz, mode == 3 ? 3 : 2);
    }
}
