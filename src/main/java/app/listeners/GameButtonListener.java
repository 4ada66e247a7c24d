/*
 * Handles every button on the AudioGameSample1 screen, with mode picking the behaviour. The
 * listener reads and writes the activity's game state directly: pause flags, timers, question
 * index, answer log, attempt counters and the media player. The skip and answer paths advance the
 * game by incrementing questionIndex and cancelling the timer before moving on, either immediately
 * through nextQuestion or after a one-second delay through AudioGameRunnable. Audio playback sets
 * audioBusy, and MediaCompletionListener clears it when the clip ends.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.punjabi.R;
import helpers.DebugLog;
import ui.DrawableUtils;

import java.io.File;
import java.io.PrintStream;

/**
 * Click listener for the buttons of AudioGameSample1.
 * mode distinguishes which button was clicked:
 * 0 - sound toggle
 * 1 - pause button
 * 2 - resume button
 * 3 - skip button
 * 4 - play audio button
 * 5 - answer option button
 */
public final class GameButtonListener implements View.OnClickListener {

    /**
     * This field is not final, so the mode can be changed after construction.
     */
    public int mode;
    public final AudioGameSample1 activity;

    public GameButtonListener(AudioGameSample1 activity) {
        // The one-argument form is the one used for answer option buttons.
        this(activity, 5); // 5 = answer button
    }

    public GameButtonListener(AudioGameSample1 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0: // sound toggle
                AudioGameSample1 soundGame = activity;
                // Flips soundEnabled and swaps the icon; the answer branch reads this flag to
                // decide whether to play the right or wrong sound.
                if (soundGame.soundEnabled) {
                    soundGame.soundEnabled = false;
                    soundGame.soundOnButton.setBackground(DrawableUtils.getDrawable(soundGame, R.drawable.btn_sound_off));
                } else {
                    soundGame.soundEnabled = true;
                    soundGame.soundOnButton.setBackground(DrawableUtils.getDrawable(soundGame, R.drawable.btn_sound_on));
                }
                // getInstance is called with the activity before the static logEvent; its return
                // value is discarded.
                AnalyticsTracker.getInstance(soundGame).getClass();
                AnalyticsTracker.logEvent("game_sound_button_clicked");
                break;

            case 1: // pause
                AudioGameSample1 pausedGame = activity;
                // Pausing disables the game's child views and shows the overlay and resume button,
                // but does not touch pausedText; resume hides pausedText anyway.
                AppDataManager.disableViews(pausedGame.parentLayout);
                pausedGame.isPaused = true;
                pausedGame.transparentOverlay.setVisibility(View.VISIBLE);
                pausedGame.resumeButton.setVisibility(View.VISIBLE);
                AnalyticsTracker.getInstance(pausedGame).getClass();
                AnalyticsTracker.logEvent("game_pause_button_clicked");
                break;

            case 2: // resume
                AudioGameSample1 resumedGame = activity;
                resumedGame.transparentOverlay.setVisibility(View.INVISIBLE);
                resumedGame.pausedText.setVisibility(View.INVISIBLE);
                resumedGame.resumeButton.setVisibility(View.INVISIBLE);
                resumedGame.isPaused = false;
                AppDataManager.enableViews(resumedGame.parentLayout);
                AnalyticsTracker.getInstance(resumedGame).getClass();
                AnalyticsTracker.logEvent("game_resume_button_clicked");
                break;

            case 3: // skip
                AudioGameSample1 skippedGame = activity;
                AnalyticsTracker.getInstance(skippedGame).getClass();
                AnalyticsTracker.logEvent("game_skip_button_clicked");
                // Only game type 5 logs the skipped word, inserting it at the current
                // questionIndex with a false result; other game types record nothing for a skip.
                if (skippedGame.selectedGame == 5) {
                    skippedGame.answerDetails.add(skippedGame.questionIndex, skippedGame.currentQuestion.word + "|" + skippedGame.currentQuestion.audio + "|" + "false");
                }
                AppDataManager.disableViews(skippedGame.parentLayout);
                // The elapsed ticks for this question are added before the timer is cancelled, so
                // the time spent on a skipped question still counts.
                skippedGame.totalTime = skippedGame.totalTime + skippedGame.tickState;
                skippedGame.timer.cancel();
                skippedGame.timeText.setText("");
                // The index is advanced before nextQuestion so that it loads the following
                // question.
                skippedGame.questionIndex = skippedGame.questionIndex + 1;
                skippedGame.nextQuestion();
                break;

            case 4: // play audio
                // audioBusy blocks overlapping playback. It is set before the file lookup and
                // cleared on a missing file or an exception; on success it stays set until
                // MediaCompletionListener mode 0 clears it.
                if (!activity.audioBusy) {
                    String audioFileName = activity.currentQuestion.audio;
                    try {
                        activity.audioBusy = true;
                        // The path is the stored extractionPath followed by "voice/" and the clip
                        // name; for example, "/files/pack/" and "w1.mp3" give
                        // "/files/pack/voice/w1.mp3".
                        File soundFile = new File(
                                activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                        .getString("extractionPath", "") + "voice/" + audioFileName
                        );

                        if (soundFile.exists()) {
                            activity.soundButton.setBackground(
                                    DrawableUtils.getDrawable(activity, R.drawable.audio_quiz_disabl));
                            Uri audioUri = Uri.fromFile(soundFile);
                            // Any previous player is released before a new one is created, so only
                            // one player is held at a time.
                            if (activity.mediaPlayer != null) {
                                activity.mediaPlayer.release();
                                activity.mediaPlayer = null;
                            }
                            activity.mediaPlayer = MediaPlayer.create(activity, audioUri);
                            // Mode 0 tells the completion listener to release this player, restore
                            // the audio icon and clear audioBusy.
                            activity.mediaPlayer.setOnCompletionListener(
                                    new MediaCompletionListener(GameButtonListener.this, 0));
                            activity.mediaPlayer.start();
                        } else {
                            String str = activity
                                    .getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0)
                                    .getString("target_language_name", "");
                            // When the clip file is absent, the user is prompted to download the
                            // target language pack, named from preferences.
                            AppDataManager.showDownloadPrompt(activity, str);
                            activity.audioBusy = false;
                        }
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e2) {
                        activity.audioBusy = false;
                        v.setBackground(DrawableUtils.getDrawable(activity, R.drawable.ic_audio_disable));
                        e2.printStackTrace();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        AppDataManager.showLongToast(activity,
                                (String) activity.label.get("msgAudioNotFound"));
                        activity.audioBusy = false;
                        v.setBackground(DrawableUtils.getDrawable(activity, R.drawable.ic_audio_disable));
                    }
                }
                break;

            default: // answer option click (mode 5)
                // roundAttempts counts every option click in this round, right or wrong, and is
                // later passed to addLevelBonus.
                activity.roundAttempts = activity.roundAttempts + 1;
                PrintStream out = System.out;
                DebugLog.log(new StringBuilder("Button count = "), activity.roundAttempts, out);
                Button btn = (Button) v;

                // An option is correct when its text matches the current word, ignoring case.
                if (btn.getText().toString().equalsIgnoreCase(activity.currentQuestion.word)) {
                    if (activity.soundEnabled) {
                        activity.audioHelper.play(R.raw.right);
                    }
                    activity.currentAnswer = activity.currentAnswer + 1;
                    btn.setBackgroundResource(R.drawable.right_answer_box);
                    btn.setEnabled(false);

                    // The round ends on the first correct click only. A correct button is disabled
                    // at once, so currentAnswer is expected to reach 1 just once per round.
                    if (activity.currentAnswer == 1) {
                        activity.answerDetails.add(activity.currentQuestion.word
                                + "|" + activity.currentQuestion.audio + "|" + "true");
                        AppDataManager.disableViews(activity.parentLayout);
                        activity.questionIndex = activity.questionIndex + 1;
                        activity.totalTime = activity.totalTime + activity.tickState;
                        activity.timer.cancel();
                        activity.scoreCounter.addLevelBonus(activity.roundAttempts);
                        // AudioGameRunnable mode 0 runs after a one-second delay, which leaves the
                        // right-answer highlight visible meanwhile.
                        new Handler().postDelayed(new AudioGameRunnable(GameButtonListener.this, 0), 1000L);
                    }
                } else {
                    // Wrong clicks are counted only while the button is still enabled; it is
                    // disabled immediately after.
                    if (btn.isEnabled()) {
                        activity.wrongAttempts = activity.wrongAttempts + 1;
                        // questionCursor is static, so it is shared by every instance of the game
                        // activity.
                        AudioGameSample1.questionCursor = AudioGameSample1.questionCursor + 1;
                    }
                    btn.setBackgroundResource(R.drawable.wrong_answer_box);
                    btn.setEnabled(false);
                    activity.wrongAttemptsText.setText("" + activity.wrongAttempts);

                    if (activity.soundEnabled) {
                        activity.audioHelper.play(R.raw.wrong);
                    }

                    // On exactly the third counted wrong click (cursor 1, 2, 3) the word is logged
                    // as false and the round ends. Because the test is for equality, later
                    // increments past 3 do not end the round again.
                    if (AudioGameSample1.questionCursor == 3) {
                        activity.answerDetails.add(activity.currentQuestion.word
                                + "|" + activity.currentQuestion.audio + "|" + "false");
                        AppDataManager.disableViews(activity.parentLayout);
                        activity.questionIndex = activity.questionIndex + 1;
                        activity.totalTime = activity.totalTime + activity.tickState;
                        activity.timer.cancel();
                        // Mode 1 of AudioGameRunnable is scheduled for the failed round, with the
                        // same one-second delay.
                        new Handler().postDelayed(new AudioGameRunnable(GameButtonListener.this, 1), 1000L);
                    }
                }
                break;
        }
    }
}
