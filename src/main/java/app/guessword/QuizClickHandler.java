/*
 * Handles clicks in the image-matching quiz, and action picks the role. A picture click highlights
 * an image and records its name, index and view id on the fragment. An answer click then checks
 * the option's text against that picture's answer, so a picture must be chosen first or playerName
 * is read unset. A correct match adds a StrokeView and updates score and counters; a wrong one
 * flashes red and costs points.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import ui.DrawableUtils;
import app.listeners.ActivityUtils;
import app.listeners.DelayedTask;
import model.WordPair;

public final class QuizClickHandler implements View.OnClickListener {
    public int action;
    public final ImageMatchChallengeFragment screen;

    public QuizClickHandler(ImageMatchChallengeFragment imageGameLittle, int i) {
        this.action = i;
        this.screen = imageGameLittle;
    }

    // Any type other than 3 is handled as an answer option click.
    public QuizClickHandler(ImageMatchChallengeFragment imageGameLittle, int i, int i2) {
        this(imageGameLittle, i != 3 ? 2 : 3);
    }

    // action 0: resume, 1: sound toggle, 2: answer option, otherwise: picture selection
    @Override
    public final void onClick(View view) {
        int action = this.action;
        final ImageMatchChallengeFragment screen = this.screen;
        switch (action) {
            case 0:
                screen.transparentImage.setVisibility(View.INVISIBLE);
                screen.resumeButton.setVisibility(View.INVISIBLE);
                // Answer options and the match list are re-enabled only when scoreIncrement is 1;
                // otherwise resume just hides the overlay and the button.
                if (screen.scoreIncrement == 1) {
                    screen.inBackground = false;
                    screen.hintShown = true;
                    screen.setOptionsEnabled(true);
                    AppDataManager.enableViews(screen.rLayoutTouchListMatch);
                }
                ActivityUtils.logEvent(screen.activity, "game_resume_button_clicked");
                return;
            case 1:
                // soundOn gates the right and wrong sounds played on answer clicks.
                if (screen.soundOn) {
                    screen.soundOn = false;
                    screen.soundButton.setBackground(DrawableUtils.getDrawable(screen.activity.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    screen.soundOn = true;
                    screen.soundButton.setBackground(DrawableUtils.getDrawable(screen.activity.getBaseContext(), R.drawable.btn_sound_on));
                }
                ActivityUtils.logEvent(screen.activity, "game_sound_button_clicked");
                return;
            case 2:
                String str = null;
                int i = 0;
                // Finds the expected answer: the answer of the first card whose imageName equals
                // the selected picture's name. str stays null when no card matches.
                while (true) {
                    if (i >= screen.cards.size()) {
                        break;
                    }
                    WordPair wordPair = (WordPair) screen.cards.get(i);
                    if (screen.playerName.equals(wordPair.imageName)) {
                        str = wordPair.answer;
                        break;
                    }
                    i++;
                }
                int i2 = 0;
                String str2 = null;
                // Finds the clicked option's text by comparing view ids. i2 keeps the option's
                // index for the highlighting below.
                while (true) {
                    if (i2 >= screen.textViewArray.length) {
                        break;
                    } else if (view.getId() == screen.textViewArray[i2].getId()) {
                        str2 = screen.textViewArray[i2].getText().toString();
                        break;
                    } else {
                        i2++;
                    }
                }
                int[] iArr = new int[2];
                System.out.println("answer: " + str + "  clickedAnswer: " + str2);
                if (str2.equals(str)) {
                    // Sets the stroke's endpoints. The picture gives its right edge and a point
                    // three quarters of its height above its top: top 400 and height 100 give
                    // touchY = 400 - (100 - 25) = 325. The option gives its left edge and a point
                    // one height above its top.
                    screen.imageViews[screen.pendingIndex].getLocationInWindow(iArr);
                    screen.cellRow = iArr[0];
                    screen.cellColumn = iArr[1];
                    screen.cellIndex = screen.imageViews[screen.pendingIndex].getWidth();
                    screen.touchX = screen.cellRow + screen.cellIndex;
                    int height = screen.imageViews[screen.pendingIndex].getHeight();
                    screen.getClass();
                    screen.touchY = screen.cellColumn - (height - (height / 4));
                    screen.textViewArray[i2].getLocationInWindow(iArr);
                    screen.cellRow = iArr[0];
                    screen.cellColumn = iArr[1];
                    screen.cellIndex = screen.textViewArray[i2].getWidth();
                    int height2 = screen.textViewArray[i2].getHeight();
                    screen.getClass();
                    screen.startX = screen.cellRow;
                    screen.startY = screen.cellColumn - height2;
                    screen.hintShown = false;
                    screen.imageViews[screen.pendingIndex].setAnimation(null);
                    screen.textViewArray[i2].setEnabled(false);
                    screen.imageViews[screen.pendingIndex].setEnabled(false);
                    screen.imageViews[screen.pendingIndex].setClickable(false);
                    screen.rLayoutTouchListMatch.addView(new StrokeView(screen, screen.activity));
                    if (screen.soundOn) {
                        screen.pageAdapter.play(R.raw.right);
                    }
                    screen.textViewArray[i2].setBackgroundDrawable(screen.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    screen.imageViews[screen.pendingIndex].setBackgroundDrawable(screen.activity.getResources().getDrawable(R.drawable.custom_bg_green));
                    screen.textViewArray[i2].setTextColor(screen.activity.getResources().getColor(R.color.white));
                    // Only the first card whose answer equals the clicked text is marked matched.
                    for (int i3 = 0; i3 < screen.cards.size(); i3++) {
                        WordPair wordPair2 = (WordPair) screen.cards.get(i3);
                        if (str2.equals(wordPair2.answer)) {
                            wordPair2.matched = Boolean.TRUE;
                            break;
                        }
                    }
                    // totalAttempts counts every answer click, right or wrong. hintsUsed counts
                    // only correct matches and is passed to addBonus before the rounded
                    // non-negative score is shown.
                    screen.totalAttempts++;
                    screen.getClass();
                    screen.hintsUsed++;
                    screen.setOptionsEnabled(false);
                    // Setting resumed to true and unusedIndex to 0 makes the next picture click
                    // start a fresh selection, so the matched picture keeps its green background.
                    screen.resumed = true;
                    screen.unusedIndex = 0;
                    screen.scoreTracker.addBonus(screen.hintsUsed);
                    screen.scoreView.setText("" + Math.round(screen.scoreTracker.getNonNegativeCount()));
                } else {
                    view.setBackgroundDrawable(screen.activity.getResources().getDrawable(R.drawable.custom_bg_red));
                    // After the red background is set, a task built from this handler and the
                    // clicked view runs 100 ms later.
                    new Handler().postDelayed(new androidx.appcompat.widget.j_2(19, this, view), 100L);
                    if (screen.soundOn) {
                        screen.pageAdapter.play(R.raw.wrong);
                    }
                    screen.totalAttempts++;
                    screen.scoreTracker.reducePenalty();
                    screen.scoreView.setText("" + Math.round(screen.scoreTracker.getNonNegativeCount()));
                    screen.wrongAttempts++;
                    screen.wrongAttemptsView.setText(screen.wrongAttempts + "");
                }
                // This is checked after wrong answers too, but only a correct match changes
                // hintsUsed. When hintsUsed equals totalQuestions, DelayedTask kind 22 runs after
                // 1000 ms.
                if (screen.hintsUsed == screen.totalQuestions) {
                    new Handler().postDelayed(new DelayedTask(this, 22), 1000L);
                    return;
                }
                return;
            default:
                screen.getClass();
                screen.hintShown = false;
                screen.setOptionsEnabled(true);
                view.setBackgroundDrawable(screen.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
                // Records the name at the same index in loadedImageNames, the index used by answer
                // clicks, and the picture's view id in unusedCounter.
                for (int i4 = 0; i4 < screen.imageViews.length; i4++) {
                    if (view.getId() == screen.imageViews[i4].getId()) {
                        screen.playerName = (String) screen.loadedImageNames.get(i4);
                        screen.pendingIndex = i4;
                        screen.unusedCounter = view.getId();
                        break;
                    }
                }
                // unusedIndex holds the view id of the previously highlighted picture, and 0 means
                // none. Picking a different picture while resumed is false resets the earlier one
                // to custom_border. For example, pick A (unusedIndex 0, A stored), then B: A's
                // border is reset and B is stored.
                int i5 = screen.unusedIndex;
                if (i5 == 0) {
                    screen.unusedIndex = screen.unusedCounter;
                    screen.resumed = false;
                    return;
                } else if (i5 != screen.unusedCounter && !screen.resumed) {
                    for (int i6 = 0; i6 < screen.imageViews.length; i6++) {
                        if (screen.unusedIndex == screen.imageViews[i6].getId()) {
                            screen.imageViews[i6].setBackgroundDrawable(screen.activity.getResources().getDrawable(R.drawable.custom_border));
                            screen.unusedIndex = screen.unusedCounter;
                            screen.resumed = false;
                            return;
                        }
                    }
                    screen.unusedIndex = screen.unusedCounter;
                    screen.resumed = false;
                    return;
                } else {
                    screen.resumed = false;
                    return;
                }
        }
    }
}
