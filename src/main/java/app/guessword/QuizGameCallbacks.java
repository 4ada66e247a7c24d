/*
 * Runs the hint steps for the first picture of the image-matching quiz through callbacks on the
 * fragment. onTick advances currentIndex and starts the game once it reaches the number of picture
 * views. onFinish shows the no-internet dialog. onClick steps through one match: tapping image1
 * points the hint at the option holding its answer, and tapping that option completes the match
 * and starts a timer.
 */
package app.guessword;

import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.Timer;

import tracking.ImageCallback;
import app.listeners.UiDelayTask;
import hints.Hint;
import hints.HintBuilder;
import hints.HintCallback;
import model.WordPair;

public final class QuizGameCallbacks implements HintCallback, ImageCallback {
    public final ImageMatchChallengeFragment screen;

    public QuizGameCallbacks(ImageMatchChallengeFragment imageMatchChallengeFragment) {
        this.screen = imageMatchChallengeFragment;
    }

    @Override
    public final void onTick() {
        ImageMatchChallengeFragment imageMatchChallengeFragment = this.screen;
        if (imageMatchChallengeFragment.errorShown) {
            return;
        }
        // With four picture views, ticks bring currentIndex to 1, 2 and 3 and return; the tick
        // that reaches 4 calls startGame. Nothing changes while errorShown is set.
        int i = imageMatchChallengeFragment.currentIndex + 1;
        imageMatchChallengeFragment.currentIndex = i;
        imageMatchChallengeFragment.resultSaved = true;
        if (i < imageMatchChallengeFragment.imageViews.length) {
            return;
        }
        ImageMatchChallengeFragment.startGame(imageMatchChallengeFragment);
    }

    @Override
    public final void onFinish() {
        // Unlike onTick, this sets resultSaved before checking errorShown, so it is set even when
        // the dialog is skipped.
        this.screen.resultSaved = true;
        if (this.screen.errorShown) {
            return;
        }
        this.screen.showNoInternetDialog();
    }

    @Override
    public final void onClick(View view) {
        ImageMatchChallengeFragment imageGameLittle = this.screen;
        if (view.getId() == R.id.image1) {
            imageGameLittle.hb.text = (String) imageGameLittle.labelMap.get("lblHintSecond");
            imageGameLittle.imageViews[0].setBackgroundDrawable(imageGameLittle.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
            imageGameLittle.playerName = (String) imageGameLittle.loadedImageNames.get(0);
            String str = imageGameLittle.playerName;
            String str2 = null;
            // Marks the first card whose imageName equals the first picture's name as matched and
            // takes its answer. str2 stays null if no card matches.
            int i = 0;
            while (true) {
                if (i >= imageGameLittle.cards.size()) {
                    break;
                }
                WordPair wordPair = (WordPair) imageGameLittle.cards.get(i);
                if (str.equals(wordPair.imageName)) {
                    wordPair.matched = Boolean.TRUE;
                    str2 = wordPair.answer;
                    break;
                }
                i++;
            }
            TextView textView = null;
            int i2 = 0;
            while (true) {
                if (i2 >= imageGameLittle.textViewArray.length) {
                    break;
                } else if (imageGameLittle.textViewArray[i2].getText().toString().equals(str2)) {
                    textView = imageGameLittle.textViewArray[i2];
                    // retryCount receives the resource id of the option showing the answer, so the
                    // next branch can recognise a click on it. Indexes 0 to 5 map to options a to
                    // f, and anything else maps to a. If no option shows the answer, retryCount
                    // keeps its old value and the hint target is null.
                    if (i2 == 0) {
                        imageGameLittle.retryCount = R.id.tv_option_a;
                    } else if (i2 == 1) {
                        imageGameLittle.retryCount = R.id.tv_option_b;
                    } else if (i2 == 2) {
                        imageGameLittle.retryCount = R.id.tv_option_c;
                    } else if (i2 == 3) {
                        imageGameLittle.retryCount = R.id.tv_option_d;
                    } else if (i2 == 4) {
                        imageGameLittle.retryCount = R.id.tv_option_e;
                    } else if (i2 == 5) {
                        imageGameLittle.retryCount = R.id.tv_option_f;
                    } else {
                        imageGameLittle.retryCount = R.id.tv_option_a;
                    }
                    break;
                } else {
                    i2++;
                }
            }
            HintBuilder hintBuilder = imageGameLittle.hb;
            hintBuilder.target = textView;
            hintBuilder.build();
        } else if (view.getId() == imageGameLittle.retryCount) {
            int[] iArr = new int[2];
            imageGameLittle.imageViews[0].getLocationInWindow(iArr);
            imageGameLittle.cellRow = iArr[0];
            imageGameLittle.cellColumn = iArr[1];
            imageGameLittle.cellIndex = imageGameLittle.imageViews[0].getWidth();
            imageGameLittle.touchX = imageGameLittle.cellRow + imageGameLittle.cellIndex;
            int height = imageGameLittle.imageViews[0].getHeight();
            imageGameLittle.getClass();
            imageGameLittle.touchY = imageGameLittle.cellColumn - (height - (height / 4));
            imageGameLittle.hintView = (TextView) imageGameLittle.getView().findViewById(imageGameLittle.retryCount);
            imageGameLittle.hintView.getLocationInWindow(iArr);
            imageGameLittle.cellRow = iArr[0];
            imageGameLittle.cellColumn = iArr[1];
            imageGameLittle.cellIndex = imageGameLittle.hintView.getWidth();
            int height2 = imageGameLittle.hintView.getHeight();
            imageGameLittle.getClass();
            imageGameLittle.startX = imageGameLittle.cellRow;
            imageGameLittle.startY = imageGameLittle.cellColumn - height2;
            imageGameLittle.imageViews[0].setAnimation(null);
            imageGameLittle.hintView.setEnabled(false);
            // lockAllOptions is set before the options are enabled, and hintsUsed counts this as a
            // solved pair.
            imageGameLittle.lockAllOptions = true;
            imageGameLittle.setOptionsEnabled(true);
            imageGameLittle.hintsUsed++;
            imageGameLittle.imageViews[0].setEnabled(false);
            imageGameLittle.imageViews[0].setClickable(false);
            imageGameLittle.rLayoutTouchListMatch.addView(new StrokeView(imageGameLittle, imageGameLittle.activity));
            imageGameLittle.hintView.setBackgroundDrawable(imageGameLittle.activity.getResources().getDrawable(R.drawable.custom_bg_green));
            imageGameLittle.imageViews[0].setBackgroundDrawable(imageGameLittle.activity.getResources().getDrawable(R.drawable.custom_bg_green));
            imageGameLittle.hintView.setTextColor(imageGameLittle.activity.getResources().getColor(R.color.white));
            imageGameLittle.timer = new Timer();
            // The timer first runs UiDelayTask kind 7 after 500 ms and then every 1000 ms. This
            // branch returns without rebuilding the hint.
            imageGameLittle.timer.scheduleAtFixedRate(new UiDelayTask(imageGameLittle, 7), 500L, 1000L);
            imageGameLittle.hintCall = false;
            return;
        }
        // Reached by any other click and also after the image1 branch, which falls through. The
        // hint is built again with its current text and target and then shown.
        Hint build = imageGameLittle.hb.build();
        imageGameLittle.getClass();
        build.show();
    }
}
