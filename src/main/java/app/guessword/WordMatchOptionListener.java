/*
 * Handles taps in the image match game, with mode choosing the job: 0 resumes from the pause
 * overlay, 1 toggles sound, 2 checks a tapped text option against the chosen image, and any other
 * value selects an image. All state lives on the ImageMatchGameFragment owner. An image tap must
 * therefore come first to set answerText and selectedIndex, so that a later option tap in mode 2
 * can be checked. A correct match adds a StrokeView to the match list layout and updates the
 * counters and score. When correctCount reaches totalQuestions, a DelayedTask is posted to run one
 * second later.
 */
package app.guessword;

import android.os.Handler;
import android.view.View;

import com.seltavik.ld.lang.punjabi.R;

import app.listeners.ActivityUtils;
import app.listeners.DelayedTask;
import app.words.AppDataManager;
import model.WordPair;
import ui.DrawableUtils;

public final class WordMatchOptionListener implements View.OnClickListener {

    /**
     * The field is not final, but only the constructors set it here.
     */
    public int mode;
    public final ImageMatchGameFragment owner;

    public WordMatchOptionListener(final ImageMatchGameFragment fragment, int param) {
                    mode = param;
                    owner = fragment;
                }

    /**
     * b is not read. An id of 3 gives mode 3, which falls to the default image-selection branch;
     * any other id gives mode 2, the option check. For example, id 0 gives mode 2.
     */
    public WordMatchOptionListener(ImageMatchGameFragment fragment, final int id, int b) {
        this(fragment, id != 3 ? 2 : 3);
    }

    @Override
    public final void onClick(final View view) {
                    switch (mode) {
                        // This branch covers mode 3 and every value other than 0, 1 and 2.
                        default: {
                            owner.answerLocked = false;
                            // re-enable the options
                            owner.setOptionsEnabled(true);
                            // highlight the tapped option to yellow
                            view.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.custom_bg_yellow));

                            // If the view is not among imageViews, answerText, selectedIndex and
                            // tappedViewId keep their previous values.
                            for (int i = 0; i < owner.imageViews.length; i++) {
                                if (view.getId() == (owner.imageViews[i]).getId()) {
                                    owner.answerText = (String) owner.optionList.get(i);
                                    owner.selectedIndex = i;
                                    owner.tappedViewId = view.getId();
                                    break;
                                }
                            }
                            // soundButtonView holds the id of the image highlighted before, with 0
                            // meaning none. If a different image is tapped while justMatched is
                            // false, the old image gets its plain border back and the new one
                            // becomes the highlighted view. Tapping the same image, or any tap
                            // while justMatched is set, leaves the field unchanged and only clears
                            // justMatched.
                            if (owner.soundButtonView != 0) {
                                if ((owner.soundButtonView != owner.tappedViewId) && !owner.justMatched) {
                                    for (int i = 0; i < owner.imageViews.length; i++) {
                                        if (owner.soundButtonView == owner.imageViews[i].getId()) {
                                            owner.imageViews[i].setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.custom_border));
                                            break;
                                        }
                                    }
                                    owner.soundButtonView = owner.tappedViewId;
                                    owner.justMatched = false;
                                } else {
                                    owner.justMatched = false;
                                }
                            } else {
                                // With no earlier highlight to undo, the tapped image simply
                                // becomes the highlighted one. This is the path after a match,
                                // because a match sets the field to 0.
                                owner.soundButtonView = owner.tappedViewId;
                                owner.justMatched = false;
                            }
                            break;
                        }
                        case 0: {
                            owner.transparentView.setVisibility(View.INVISIBLE);
                            owner.btnResume.setVisibility(View.INVISIBLE);
                            // if the game was only paused, continue it
                            if (owner.hintStep == 1) {
                                owner.paused = false;
                                owner.answerLocked = true;
                                owner.setOptionsEnabled(true);
                                AppDataManager.enableViews(owner.matchListLayout);
                            }

                            ActivityUtils.logEvent(owner.activity,
                                    "game_resume_button_clicked");
                            break;
                        }
                        case 1: {
                            // Only the flag and the button image change here; each play call below
                            // checks soundOn first, which is what silences the sounds.
                            if (owner.soundOn) {
                                owner.soundOn = false;
                                owner.soundButton.setBackground(DrawableUtils.getDrawable(owner.activity.getBaseContext(), R.drawable.btn_sound_off));
                            } else {
                                owner.soundOn = true;
                                owner.soundButton.setBackground(DrawableUtils.getDrawable(owner.activity.getBaseContext(), R.drawable.btn_sound_on));
                            }

                            ActivityUtils.logEvent(owner.activity,
                                    "game_sound_button_clicked");
                            break;
                        }
                        case 2: {
                            int[] loc = new int[2];
                            String answer = null;
                            // answer stays null if no pair's imageName equals answerText. The
                            // equals check below then fails, so the tap counts as wrong.
                            for (int i = 0; i < owner.questionList.size(); i++) {
                                // The tapped option will be compared against
                                // the
                                // questionList in order to determine whether it
                                // is right or wrong
                                WordPair pair = (WordPair) owner.questionList.get(i);
                                if (owner.answerText.equals(pair.imageName)) {
                                    answer = pair.answer;
                                    break;
                                }
                            }
                            String optionStr = null;
                            int optIndex = 0;
                            // optIndex stays 0 if the view is not among tvOptions.
                            for (int i = 0; i < owner.tvOptions.length; i++) {
                                if (view.getId() == (owner.tvOptions[i]).getId()) {
                                    optionStr = owner.tvOptions[i].getText().toString();
                                    optIndex = i;
                                    break;
                                }
                            }
                            System.out.println("answer: " + answer + "  clickedAnswer: "
                                    + optionStr);

                            // if the selected text matches (i.e. correct answer)
                            // else if it does not match (i.e. incorrect answer)
                            if (optionStr.equals(answer)) {

                                // The selected item's window position gives the line's end. For a
                                // height of 80, touchY is posY - (80 - 20) = posY - 60, using
                                // integer division.
                                owner.imageViews[owner.selectedIndex].getLocationInWindow(loc);

                                owner.posX = loc[0];
                                owner.posY = loc[1];

                                owner.slotWidth = owner.imageViews[owner.selectedIndex].getWidth();

                                int optionHeight = owner.imageViews[owner.selectedIndex].getHeight();
                                // touchX is the right edge of the selected image, and touchY is
                                // its top raised by three quarters of its height.
                                owner.touchX = ((float) owner.posX) + owner.slotWidth;
                                owner.touchY = ((float) owner.posY) - ((optionHeight - optionHeight / 4));

                                owner.tvOptions[optIndex].getLocationInWindow(loc);

                                owner.posX = loc[0];
                                owner.posY = loc[1];

                                owner.slotWidth = owner.tvOptions[optIndex].getWidth();

                                optionHeight = owner.tvOptions[optIndex].getHeight();
                                // The other end is the option's left edge raised by its full
                                // height. For example, an option at y 500 with height 60 gives
                                // startY 440.
                                owner.startX = (float) owner.posX;
                                owner.startY = ((float) owner.posY) - ((optionHeight));

                                owner.answerLocked = false;

                                // Clears any animation on the matched image before it is disabled
                                // and recoloured.
                                owner.imageViews[owner.selectedIndex].setAnimation(null);

                                // make the image option as not selectable and
                                // put
                                // a green highlight
                                owner.tvOptions[optIndex].setEnabled(false);
                                owner.imageViews[owner.selectedIndex].setEnabled(false);
                                owner.imageViews[owner.selectedIndex].setClickable(false);

                                // The StrokeView is given owner, and it is built only after
                                // touchX, touchY, startX and startY have been stored there.
                                owner.matchListLayout.addView(new StrokeView(owner, owner.activity));
                                if (owner.soundOn) {
                                    owner.soundPlayer
                                            .play(R.raw.right);
                                }

                                owner.tvOptions[optIndex].setBackgroundDrawable(owner.activity.getResources().getDrawable(
                                        R.drawable.custom_bg_green));
                                owner.imageViews[owner.selectedIndex].setBackgroundDrawable(owner.activity.getResources().getDrawable(
                                        R.drawable.custom_bg_green));
                                owner.tvOptions[optIndex].setTextColor(owner.activity
                                        .getResources().getColor(R.color.white));

                                // mark the pair as matched
                                for (int i = 0; i < owner.questionList.size(); i++) {
                                    WordPair pair = (WordPair) owner.questionList
                                            .get(i);
                                    if (optionStr.equals(pair.answer)) {
                                        pair.matched = Boolean.TRUE;
                                        break;
                                    }
                                }

                                // store data about the correct keys

                                owner.totalAttempts++;

                                owner.correctCount++;
                                // Options are disabled after each match. Setting justMatched and
                                // soundButtonView to 0 makes the next image tap start a new
                                // selection without undoing an old highlight.
                                owner.setOptionsEnabled(false);
                                owner.justMatched = true;
                                owner.soundButtonView = 0;

                                // addBonus receives the running correct count, and the score shown
                                // is the rounded non-negative count.
                                owner.gameHelper.addBonus(owner.correctCount);

                                owner.tvQuestionScore.setText(""
                                        + Math.round(owner.gameHelper.getNonNegativeCount()));

                            } else { // if the tapped option is incorrect

                                // highlight the red and deselect after a delay
                                // of
                                // 100ms
                                view.setBackgroundDrawable(owner.activity.getResources()
                                        .getDrawable(R.drawable.custom_bg_red));
                                // After 100 ms, a task built with code 20, this listener and the
                                // tapped view is posted on a Handler.
                                new Handler().postDelayed(
                                        new androidx.appcompat.widget.j_2(20, this, view),
                                        100);

                                if (owner.soundOn) {
                                    owner.soundPlayer
                                            .play(R.raw.wrong);
                                }

                                // Wrong taps count toward totalAttempts as well as wrongAttempts,
                                // so in this method totalAttempts minus wrongAttempts equals the
                                // correct taps.
                                owner.totalAttempts++;

                                owner.gameHelper.reducePenalty();

                                owner.tvQuestionScore.setText(""
                                        + Math.round(owner.gameHelper.getNonNegativeCount()));

                                owner.wrongAttempts++;
                                owner.tvWrongAttempts.setText(owner.wrongAttempts
                                        + "");
                            }

                            // The test is for equality, so it fires on the tap that makes
                            // correctCount reach totalQuestions. For example, 5 of 5 posts the
                            // task, but a count past the total would not.
                            if (owner.correctCount == owner.totalQuestions) {
                                // all questions answered: finish after a
                                // 1 second delay
                                new Handler().postDelayed(new DelayedTask(this, 25),
                                        1000);
                            }

                            break;
                        }
                    }
                }
}
