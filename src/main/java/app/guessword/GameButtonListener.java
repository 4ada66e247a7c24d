/*
 * Handles clicks in the word matching game held by a WordMatchFragment, and the mode chosen at
 * construction picks the branch. Mode 0 resumes play, 1 toggles sound, 2 checks a chosen answer
 * option, and any other value selects a question view. Selecting a question stores its text in
 * lastMessage and its index in questionIndex, so the option check relies on a question having been
 * selected first. A correct check stores window coordinates in the fragment's fields, draws a
 * StrokeView, marks the WordPair matched and adds a bonus. A wrong one flashes red and takes a
 * penalty. When currentIndex reaches totalQuestions, a DelayedAction is posted.
 */
package app.guessword;

import games.DelayedAction;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.io.PrintStream;

import app.listeners.ActivityUtils;
import app.words.AppDataManager;
import ui.DrawableUtils;
import model.WordPair;

public final class GameButtonListener implements View.OnClickListener {
    /**
     * 0 is resume, 1 is sound, 2 is the answer check and anything else is question selection. The
     * field is not final, so it can change after construction.
     */
    public int mode;
    public final WordMatchFragment screen;

    public GameButtonListener(WordMatchFragment owner, int m)
    {
        this.mode = m;
        this.screen = owner;
    }

    /**
     * Passing 3 here keeps mode 3, which onClick handles in its default branch as a question
     * selection.
     */
    public GameButtonListener(WordMatchFragment owner, int m, int extra)
    {
        // every mode other than 3 is handled as the answer check
        this(owner, m != 3 ? 2 : 3);
    }

    @Override
    public void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
                this.screen.transparentView.setVisibility(View.INVISIBLE);
                this.screen.resumeButton.setVisibility(View.INVISIBLE);
                WordMatchFragment screen9 = this.screen;
                // Options and the match layout are re-enabled only when maxAttempts is 1.
                // Otherwise the overlay is hidden but the options keep their state.
                if (screen9.maxAttempts == 1)
                {
                    screen9.isStopped = false;
                    screen9.answered = true;
                    screen9.setOptionsEnabled(true);
                    AppDataManager.enableViews(screen9.matchLayout);
                }
                ActivityUtils.logEvent(this.screen.activity, "game_resume_button_clicked");
                break;

            case 1:
                ActivityUtils.logEvent(this.screen.activity, "game_sound_button_clicked");
                WordMatchFragment screen10 = this.screen;
                // Flips soundEnabled and swaps the button background to match; the answer branch
                // reads soundEnabled before playing the right or wrong sound.
                if (screen10.soundEnabled)
                {
                    screen10.soundEnabled = false;
                    screen10.soundButton.setBackground(DrawableUtils.getDrawable(screen10.activity.getBaseContext(), R.drawable.btn_sound_off));
                }
                else
                {
                    screen10.soundEnabled = true;
                    screen10.soundButton.setBackground(DrawableUtils.getDrawable(screen10.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                break;

            case 2:
            {
                int[] location = new int[2];
                String answer = null;
                // Finds the expected answer by matching lastMessage exactly against each pair's
                // word. If none matches, answer stays null and the click counts as wrong.
                for (int i5 = 0; i5 < this.screen.wordPairs.size(); i5++)
                {
                    WordPair wordPair = this.screen.wordPairs.get(i5);
                    if (this.screen.lastMessage.equals(wordPair.word))
                    {
                        answer = wordPair.answer;
                        break;
                    }
                }
                String clickedAnswer = null;
                int selectedIndex = 0;
                int i6 = 0;
                // Locates the clicked view among optionViews by id to get its text and position,
                // and the first matching id wins.
                while (true)
                {
                    TextView[] views2 = this.screen.optionViews;
                    if (i6 >= views2.length)
                    {
                        break;
                    }
                    if (view.getId() == views2[i6].getId())
                    {
                        clickedAnswer = this.screen.optionViews[i6].getText().toString();
                        selectedIndex = i6;
                        break;
                    }
                    i6++;
                }
                PrintStream out = System.out;
                out.println("answer: " + answer + "  clickedAnswer: " + clickedAnswer);

                Handler handler;
                if (clickedAnswer.equals(answer))
                {
                    PrintStream out2 = System.out;
                    out2.println("current question id : " + this.screen.questionIndex);
                    // rowCount, columnCount, matchedCount and moveCount are reused here as scratch
                    // x, y, width and height. An image view at x 40, y 300, width 120 and height
                    // 60 gives tileWidth 160, its right edge, and tileHeight 240, its top minus
                    // its height.
                    this.screen.imageViews[this.screen.questionIndex].getLocationInWindow(location);
                    this.screen.rowCount = location[0];
                    this.screen.columnCount = location[1];
                    WordMatchFragment screen3 = this.screen;
                    screen3.matchedCount = screen3.imageViews[screen3.questionIndex].getWidth();
                    WordMatchFragment screen4 = this.screen;
                    screen4.moveCount = screen4.imageViews[screen4.questionIndex].getHeight();
                    this.screen.tileWidth = this.screen.rowCount + this.screen.matchedCount;
                    this.screen.tileHeight = this.screen.columnCount - this.screen.moveCount;
                    // The option view's left x goes to xOffset, and its top minus its height goes
                    // to yOffset. All four of these fields are set before the StrokeView below is
                    // built from the fragment.
                    this.screen.optionViews[selectedIndex].getLocationInWindow(location);
                    this.screen.rowCount = location[0];
                    this.screen.columnCount = location[1];
                    WordMatchFragment screen5 = this.screen;
                    screen5.matchedCount = screen5.optionViews[selectedIndex].getWidth();
                    WordMatchFragment screen6 = this.screen;
                    screen6.moveCount = screen6.optionViews[selectedIndex].getHeight();
                    this.screen.xOffset = this.screen.rowCount;
                    this.screen.yOffset = this.screen.columnCount - this.screen.moveCount;
                    this.screen.answered = false;

                    this.screen.imageViews[this.screen.questionIndex].setAnimation(null);
                    this.screen.optionViews[selectedIndex].setEnabled(false);
                    this.screen.imageViews[this.screen.questionIndex].setEnabled(false);
                    this.screen.imageViews[this.screen.questionIndex].setClickable(false);

                    // draw the line joining the matched pair
                    this.screen.matchLayout.addView(new StrokeView(this.screen, this.screen.activity));
                    if (this.screen.soundEnabled)
                    {
                        this.screen.soundPlayer.play(R.raw.right);
                    }
                    WordMatchFragment screen7 = this.screen;
                    screen7.optionViews[selectedIndex].setBackgroundDrawable(screen7.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    WordMatchFragment screen8 = this.screen;
                    screen8.imageViews[screen8.questionIndex].setBackgroundDrawable(screen8.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    TextView textView = this.screen.optionViews[selectedIndex];
                    textView.setTextColor(this.screen.activity.getResources().getColor(R.color.white));
                    TextView textView3 = this.screen.imageViews[this.screen.questionIndex];
                    textView3.setTextColor(this.screen.activity.getResources().getColor(R.color.white));

                    // Marks only the first pair that has this answer and whose word equals
                    // lastMessage ignoring case, whereas the lookup above compared the word
                    // exactly.
                    for (int i7 = 0; i7 < this.screen.wordPairs.size(); i7++)
                    {
                        WordPair wordPair2 = this.screen.wordPairs.get(i7);
                        if (clickedAnswer.equals(wordPair2.answer) && this.screen.lastMessage.equalsIgnoreCase(wordPair2.word))
                        {
                            wordPair2.matched = Boolean.TRUE;
                            break;
                        }
                    }

                    WordMatchFragment wordMatchFragment = this.screen;
                    // score rises on both right and wrong answers, so it counts attempts; the
                    // number shown comes from dataStore instead.
                    wordMatchFragment.score++;
                    wordMatchFragment.setOptionsEnabled(false);
                    // paused with wrongCount set to 0 makes the next question selection start
                    // fresh, without resetting any earlier border.
                    wordMatchFragment.paused = true;
                    wordMatchFragment.wrongCount = 0;
                    // currentIndex counts correct matches and is passed to addBonus after the
                    // increment, so the first match passes 1.
                    int i8 = wordMatchFragment.currentIndex + 1;
                    wordMatchFragment.currentIndex = i8;
                    // Each correct match adds its bonus to the score in dataStore.
                    wordMatchFragment.dataStore.addBonus(i8);
                    // scoreView shows the score rounded to a whole number.
                    wordMatchFragment.scoreView.setText(Math.round(wordMatchFragment.dataStore.getNonNegativeCount()) + "");
                }
                else
                {
                    view.setBackgroundDrawable(this.screen.activity.getResources().getDrawable(R.drawable.custom_bg_red));
                    handler = new Handler();
                    // The clicked view is handed to a task that the Handler runs on this thread's
                    // looper 100 ms later.
                    handler.postDelayed(new androidx.appcompat.widget.j_2(22, this, view), 100L);
                    if (this.screen.soundEnabled)
                    {
                        this.screen.soundPlayer.play(R.raw.wrong);
                    }
                    WordMatchFragment screen13 = this.screen;
                    screen13.score++;
                    // The penalty is taken before scoreView is refreshed from the score.
                    screen13.dataStore.reducePenalty();
                    screen13.scoreView.setText("" + Math.round(screen13.dataStore.getNonNegativeCount()));
                    screen13.wrongAttempts++;
                    screen13.wrongAttemptsView.setText(screen13.wrongAttempts + "");
                }
                // Checked after right and wrong answers alike. With totalQuestions 5, the fifth
                // correct match makes currentIndex 5 and posts the DelayedAction after 1000 ms.
                if (this.screen.currentIndex == this.screen.totalQuestions)
                {
                    handler = new Handler();
                    handler.postDelayed(new DelayedAction(this, 8), 1000L);
                }
                break;
            }

            default:
            {
                this.screen.answered = false;
                this.screen.setOptionsEnabled(true);
                view.setBackgroundDrawable(this.screen.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));

                int i = 0;
                while (true)
                {
                    TextView[] views = this.screen.imageViews;
                    if (i >= views.length)
                    {
                        break;
                    }
                    if (view.getId() == views[i].getId())
                    {
                        WordMatchFragment owner = this.screen;
                        owner.lastMessage = owner.imageViews[i].getText().toString();
                        this.screen.questionIndex = i;

                        // correctCount receives the tapped view's id here, not a count, while
                        // wrongCount holds the id of the previously selected question view.
                        this.screen.correctCount = view.getId();
                        break;
                    }
                    i++;

                }
                // A wrongCount of 0 means no earlier selection, as after a correct match.
                if (this.screen.wrongCount != 0)
                {
                    // Tapping the same question again, or tapping while paused is set, leaves the
                    // earlier border untouched. Otherwise the previous view's yellow highlight is
                    // replaced by custom_border.
                    if (this.screen.wrongCount != this.screen.correctCount && !this.screen.paused)
                    {
                        // reset the border of the previously selected view
                        for (int k = 0; k < this.screen.imageViews.length; k++)
                        {
                            if (this.screen.wrongCount == this.screen.imageViews[k].getId())
                            {
                                this.screen.imageViews[k].setBackgroundDrawable(this.screen.activity.getResources().getDrawable(R.drawable.custom_border));
                                break;
                            }
                        }
                        // The newly tapped id becomes the one to reset on the next different tap.
                        this.screen.wrongCount = this.screen.correctCount;
                    }
                    this.screen.paused = false;
                }
                else
                {
                    this.screen.wrongCount = this.screen.correctCount;
                    WordMatchFragment screen2 = this.screen;
                    screen2.paused = false;
                }
                break;
            }
        }
    }
}
