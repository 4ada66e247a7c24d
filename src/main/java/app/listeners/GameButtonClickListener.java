/*
 * Handles clicks on the game screen's controls, chosen by kind: 0 toggles sound, 1 pauses, 2
 * resumes, and any other kind skips the current question. Each branch changes state on the shared
 * AudioGameSample2 and then logs an analytics event. Pause and resume mirror each other: pause
 * disables the views under parentLayout and shows the overlay, and resume hides the overlay and
 * enables them again.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.punjabi.R;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import ui.DrawableUtils;

public final class GameButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioGameSample2 sample;

    public GameButtonClickListener(AudioGameSample2 audioGameSample2, int i) {
        this.kind = i;
        this.sample = audioGameSample2;
    }

    @Override
    public final void onClick(View view) {
        View view2;
        AudioGameSample2 audioGameSample2 = this.sample;
        Drawable s;
        switch (this.kind) {
            case 0:
                // Flips soundEnabled and swaps the button background to match the new state. For
                // example, enabled true becomes false and the button shows the sound-off drawable.
                if (audioGameSample2.soundEnabled) {
                    audioGameSample2.soundEnabled = false;
                    view2 = audioGameSample2.soundOnButton;
                    s = DrawableUtils.getDrawable(audioGameSample2, R.drawable.btn_sound_off);
                } else {
                    audioGameSample2.soundEnabled = true;
                    view2 = audioGameSample2.soundOnButton;
                    s = DrawableUtils.getDrawable(audioGameSample2, R.drawable.btn_sound_on);
                }
                view2.setBackground(s);
                AnalyticsTracker.getInstance(audioGameSample2).getClass();
                AnalyticsTracker.logEvent("game_sound_button_clicked");
                return;
            case 1:
                AppDataManager.disableViews(audioGameSample2.parentLayout);
                audioGameSample2.pausedFlag = true;
                audioGameSample2.transparentOverlay.setVisibility(0);
                audioGameSample2.resumeButton.setVisibility(0);
                AnalyticsTracker.getInstance(audioGameSample2).getClass();
                AnalyticsTracker.logEvent("game_pause_button_clicked");
                return;
            case 2:
                // Resume also hides pausedText, although the pause branch never shows it.
                audioGameSample2.transparentOverlay.setVisibility(4);
                audioGameSample2.pausedText.setVisibility(4);
                audioGameSample2.resumeButton.setVisibility(4);
                audioGameSample2.pausedFlag = false;
                AppDataManager.enableViews(audioGameSample2.parentLayout);
                AnalyticsTracker.getInstance(audioGameSample2).getClass();
                AnalyticsTracker.logEvent("game_resume_button_clicked");
                return;
            default:
                // For game 6 only, the skipped question is stored at questionIndex in
                // answerDetails as word|translation|false, before questionIndex advances.
                if (audioGameSample2.gameId == 6) {
                    // Record the skipped question as unanswered
                    audioGameSample2.answerDetails.add(audioGameSample2.questionIndex, audioGameSample2.currentQuestion.word + "|" + audioGameSample2.currentQuestion.translation + "|false");
                }
                AppDataManager.disableViews(audioGameSample2.parentLayout);
                // A skip adds pointsPerQuestion to totalTime; with 10 per question, three skips
                // add 30.
                int points = audioGameSample2.pointsPerQuestion;
                audioGameSample2.totalTime += points;
                // The timer for the skipped question is cancelled and its text cleared before the
                // index advances and showNextQuestion loads the next question.
                audioGameSample2.timer.cancel();
                audioGameSample2.timeText.setText("");
                audioGameSample2.questionIndex++;
                audioGameSample2.showNextQuestion();
                AnalyticsTracker.getInstance(audioGameSample2).getClass();
                AnalyticsTracker.logEvent("game_skip_button_clicked");
                return;
        }
    }
}
