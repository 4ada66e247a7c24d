/*
 * Drives a guided hint round in ImageMatchGameFragment: it counts ticks, reacts to finish and
 * walks the player through one image-to-word match. Each tick while no dialog is shown raises
 * tickCount and sets resultPending, and startQuiz runs whenever tickCount has reached the number
 * of image views. Tapping image1 points the fragment's hintBuilder at the option showing the
 * matching word and stores that option's id in selectedIndex. Tapping that option then draws the
 * joining StrokeView, colours the views green and schedules a UiDelayTask. Any other tap builds
 * and shows the hint.
 */
package app.guessword;

import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;

import java.util.Timer;

import app.listeners.UiDelayTask;
import model.WordPair;
import hints.Hint;
import hints.HintCallback;
import tracking.ImageCallback;

public final class HintTouchListener implements HintCallback, ImageCallback {
    public final ImageMatchGameFragment owner;

    public HintTouchListener(ImageMatchGameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTick()
    {
        if (!this.owner.dialogShown)
        {
            this.owner.tickCount++;
            this.owner.resultPending = true;
            // With three image views, the third tick calls startQuiz, and every later tick calls
            // it again because the test is not an equality.
            if (this.owner.tickCount >= this.owner.imageViews.length)
            {
                ImageMatchGameFragment.startQuiz(this.owner);
            }
        }
    }

    @Override
    public void onFinish()
    {
        // resultPending is set even when a dialog is already shown; only the error dialog is
        // skipped then.
        this.owner.resultPending = true;
        if (!this.owner.dialogShown)
        {
            this.owner.showInternetErrorDialog();
        }
    }

    @Override
    public void onClick(View view)
    {
        TextView textView = null;

        if (view.getId() == R.id.image1)
        {
            this.owner.hintBuilder.text = this.owner.labels.get("lblHintSecond");
            this.owner.imageViews[0].setBackgroundDrawable(this.owner.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));
            // The first entry of optionList is matched against each pair's imageName. Only the
            // first matching pair is marked matched and supplies matchingWord.
            this.owner.answerText = this.owner.optionList.get(0);

            String matchingWord = null;

            for (int i = 0; i < this.owner.questionList.size(); i++)
            {

                WordPair pair = this.owner.questionList.get(i);
                if (this.owner.answerText.equals(pair.imageName))
                {
                    matchingWord = pair.answer;
                    pair.matched = true;
                    break;
                }
            }
            // Find the option view showing the matching word and remember its id.
            int optionId = R.id.tv_option_a;
            // Only positions 0 to 5 map to option ids, and a later position keeps tv_option_a. If
            // no option shows the word, textView stays null and selectedIndex keeps its earlier
            // value.
            for (int j = 0; j < this.owner.tvOptions.length; j++)
            {
                if (this.owner.tvOptions[j].getText().toString().equals(matchingWord))
                {
                    textView = this.owner.tvOptions[j];
                    if (j != 0)
                    {
                        if (j == 1)
                        {
                            optionId = R.id.tv_option_b;
                        }
                        else if (j == 2)
                        {
                            optionId = R.id.tv_option_c;
                        }
                        else if (j == 3)
                        {
                            optionId = R.id.tv_option_d;
                        }
                        else if (j == 4)
                        {
                            optionId = R.id.tv_option_e;
                        }
                        else if (j == 5)
                        {
                            optionId = R.id.tv_option_f;
                        }
                    }
                    this.owner.selectedIndex = optionId;
                    break;
                }
            }
            this.owner.hintBuilder.target = textView;
            this.owner.hintBuilder.build();
        }
        else if (view.getId() == this.owner.selectedIndex)
        {
            int[] viewCoords = new int[2];
            this.owner.imageViews[0].getLocationInWindow(viewCoords);
            this.owner.posX = viewCoords[0];
            this.owner.posY = viewCoords[1];
            this.owner.slotWidth = this.owner.imageViews[0].getWidth();
            int imageHeight = this.owner.imageViews[0].getHeight();
            // touchX is the image's right edge, and touchY lies three quarters of its height above
            // its top. For a height of 100, imageHeight / 4 is 25 and touchY is posY minus 75.
            this.owner.touchX = this.owner.posX + this.owner.slotWidth;
            this.owner.touchY = this.owner.posY - (imageHeight - (imageHeight / 4));

            TextView optionTextView = this.owner.getView().findViewById(this.owner.selectedIndex);
            optionTextView.getLocationInWindow(viewCoords);
            this.owner.posX = viewCoords[0];
            this.owner.posY = viewCoords[1];

            this.owner.slotWidth = optionTextView.getWidth();
            int optionHeight = optionTextView.getHeight();
            this.owner.startX = this.owner.posX;
            // startX is the option's left edge and startY is its top minus its full height. These
            // values and the touch values are set before the StrokeView is built.
            this.owner.startY = this.owner.posY - optionHeight;

            this.owner.imageViews[0].setAnimation(null);

            optionTextView.setEnabled(false);

            this.owner.answerLocked = true;
            ImageMatchGameFragment imageMatchGameFragment = this.owner;
            imageMatchGameFragment.setOptionsEnabled(true);
            this.owner.correctCount++;
            this.owner.imageViews[0].setEnabled(false);
            this.owner.imageViews[0].setClickable(false);
            // draw the line joining the image and the correct option
            ImageMatchGameFragment imageMatchGameFragment2 = this.owner;
            imageMatchGameFragment2.matchListLayout.addView(new StrokeView(imageMatchGameFragment2, imageMatchGameFragment2.activity));

            optionTextView.setBackgroundDrawable(this.owner.activity.getResources().getDrawable(R.drawable.custom_bg_green));
            this.owner.imageViews[0].setBackgroundDrawable(this.owner.activity.getResources().getDrawable(R.drawable.custom_bg_green));
            optionTextView.setTextColor(this.owner.activity.getResources().getColor(R.color.white));

            // The task first runs after 500 ms and then every 1000 ms, on a new Timer stored in
            // the fragment.
            this.owner.timer = new Timer();
            this.owner.timer.scheduleAtFixedRate(new UiDelayTask(this.owner, 8), 500, 1000);
            this.owner.showHint = false;
            return;
        }
        // Taps on views other than image1 and the chosen option only build and show the hint
        // again.
        Hint hintPopup = this.owner.hintBuilder.build();
        hintPopup.show();
    }
}
