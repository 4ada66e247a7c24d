/*
 * Handles every button of the spoken-answer game in one click listener, with the mode passed at
 * construction picking the action: 0 toggles sound, 1 pauses, 2 resumes, 3 skips the current word,
 * and any other value starts or stops the microphone. Each branch acts directly on the game
 * activity's fields. The static AudioSpeechGame.isListening flag is shared by the pause, skip and
 * microphone paths, so each of them leaves the next microphone tap in a known state. Recognition
 * results do not come back here; the microphone branch registers the game itself as the
 * recognizer's listener.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.punjabi.R;

import java.io.PrintStream;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;
import ui.DrawableUtils;

public final class AudioGameButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final AudioSpeechGame game;

    public AudioGameButtonClickListener(AudioSpeechGame audioSpeechGame, int mode) {
        this.mode = mode;
        this.game = audioSpeechGame;
    }

    @Override
    public final void onClick(View view) {
        AudioSpeechGame audioSpeechGame = this.game;
        switch (this.mode) {
            case 0:
                // Flips soundEnabled and swaps the button drawable to match. The drawable is
                // loaded through the static ActionBarHomeActivity.instance context, so that
                // activity must already exist when this runs.
                if (audioSpeechGame.soundEnabled) {
                    audioSpeechGame.soundEnabled = false;
                    audioSpeechGame.soundButton.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_off));
                } else {
                    audioSpeechGame.soundEnabled = true;
                    audioSpeechGame.soundButton.setBackground(DrawableUtils.getDrawable(ActionBarHomeActivity.instance.getBaseContext(), R.drawable.btn_sound_on));
                }
                AnalyticsTracker soundTracker = AnalyticsTracker.getInstance(audioSpeechGame);
                soundTracker.getClass();
                AnalyticsTracker.logEvent("game_sound_button_clicked");
                return;
            case 1:
                AnalyticsTracker pauseTracker = AnalyticsTracker.getInstance(audioSpeechGame);
                pauseTracker.getClass();
                AnalyticsTracker.logEvent("game_pause_button_clicked");
                // Pausing marks the game paused and shows the overlay and pause menu (visibility 0
                // is VISIBLE). It also drops any active listening, so the microphone blink stops
                // and the next mic tap starts fresh.
                audioSpeechGame.isPaused = true;
                audioSpeechGame.pauseOverlay.setVisibility(0);
                audioSpeechGame.pauseMenu.setVisibility(0);
                AudioSpeechGame.isListening = false;
                audioSpeechGame.micButton.clearAnimation();
                try {
                    // The recognizer is torn down only when recognition is available and one
                    // exists: cancel, destroy, then null the field, so a later start builds a new
                    // instance. An IllegalArgumentException raised here is printed and swallowed.
                    if (SpeechRecognizer.isRecognitionAvailable(audioSpeechGame)) {
                        SpeechRecognizer speechRecognizer = audioSpeechGame.speechRecognizer;
                        if (speechRecognizer != null) {
                            speechRecognizer.cancel();
                            audioSpeechGame.speechRecognizer.destroy();
                            audioSpeechGame.speechRecognizer = null;
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Resuming hides the overlay, feedback panel and pause menu (4 is INVISIBLE, which
                // keeps their layout space) and clears the typed answer. It does not start
                // listening or the timer again.
                audioSpeechGame.pauseOverlay.setVisibility(4);
                audioSpeechGame.feedbackLayout.setVisibility(4);
                audioSpeechGame.pauseMenu.setVisibility(4);
                audioSpeechGame.isPaused = false;
                audioSpeechGame.answerText.setText("");
                AnalyticsTracker resumeTracker = AnalyticsTracker.getInstance(audioSpeechGame);
                resumeTracker.getClass();
                AnalyticsTracker.logEvent("game_resume_button_clicked");
                return;
            case 3:
                AnalyticsTracker skipTracker = AnalyticsTracker.getInstance(audioSpeechGame);
                skipTracker.getClass();
                AnalyticsTracker.logEvent("game_skip_button_clicked");
                AudioSpeechGame.isListening = false;
                // The skip is logged as a wrong answer, in the form word|translation|false, at the
                // current questionIndex before the index is advanced below. List.add at an index
                // requires questionIndex to be no larger than the log's current size.
                audioSpeechGame.answerLog.add(audioSpeechGame.questionIndex, audioSpeechGame.currentWord.word + "|" + audioSpeechGame.currentWord.translation + "|false");
                // The time spent on this question is added to the running total, and the countdown
                // is cancelled so it cannot fire for the skipped word.
                audioSpeechGame.totalTime = audioSpeechGame.questionTime + audioSpeechGame.totalTime;
                audioSpeechGame.countDownTimer.cancel();
                audioSpeechGame.timerText.setText("");
                try {
                    if (SpeechRecognizer.isRecognitionAvailable(audioSpeechGame)) {
                        SpeechRecognizer speechRecognizer2 = audioSpeechGame.speechRecognizer;
                        if (speechRecognizer2 != null) {
                            speechRecognizer2.cancel();
                            audioSpeechGame.speechRecognizer.destroy();
                            audioSpeechGame.speechRecognizer = null;
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                audioSpeechGame.micButton.clearAnimation();
                // Advances the index and resets both answer fields to the localized hint before
                // loadNextQuestion runs, so the next question starts with empty answers.
                audioSpeechGame.questionIndex++;
                audioSpeechGame.answerText.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                audioSpeechGame.answerText.setText("");
                audioSpeechGame.answerTextAlt.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                audioSpeechGame.answerTextAlt.setText("");
                audioSpeechGame.loadNextQuestion();
                return;
            default:
                // The microphone needs a network connection; without one, a long toast shows the
                // localized internet error and nothing else happens.
                if (AppDataManager.isNetworkConnected(audioSpeechGame)) {
                    // A result of 0 is PERMISSION_GRANTED. Without the permission, RECORD_AUDIO is
                    // requested with request code 503 and the tap ends there; the outcome is
                    // delivered to the game activity's permission callback.
                    if (ContextCompat.checkSelfPermission(audioSpeechGame, "android.permission.RECORD_AUDIO") == 0) {
                        AudioSpeechGame.recordPermissionGranted = true;
                        // isListening makes this branch a toggle: the first tap starts recognition
                        // and the next tap stops it.
                        if (!AudioSpeechGame.isListening) {
                            AudioSpeechGame.isListening = true;
                            WordDatabase database = WordDatabase.getInstance(audioSpeechGame.getApplicationContext());
                            int targetLanguageId = audioSpeechGame.prefs.getInt("target_language_id", 0);
                            database.getClass();
                            // The language code comes from the target_language_id preference (0
                            // when unset), looked up through WordDatabase.
                            String languageIsoCode = WordDatabase.getLanguageIsoCode(targetLanguageId);
                            // Any existing recognizer reference is dropped and a new one is always
                            // created. The game is set as its RecognitionListener, so results and
                            // errors go to the activity.
                            if (audioSpeechGame.speechRecognizer == null) {
                                System.out.println("SpeechRecognizer is null and initialize here. ");
                            } else {
                                audioSpeechGame.speechRecognizer = null;
                            }
                            audioSpeechGame.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(audioSpeechGame);
                            audioSpeechGame.speechRecognizer.setRecognitionListener(audioSpeechGame);
                            System.out.println("lang code : " + languageIsoCode);
                            // The recognition intent asks for free-form speech in the target
                            // language with a minimum input length of 2000 ms, and it is kept in
                            // the game's speechIntent field.
                            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            audioSpeechGame.speechIntent = intent;
                            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            audioSpeechGame.speechIntent.putExtra("android.speech.extra.LANGUAGE", languageIsoCode);
                            audioSpeechGame.speechIntent.putExtra("calling_package", audioSpeechGame.getPackageName());
                            audioSpeechGame.speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 2000);
                            try {
                                AudioSpeechGame.speakPromptShown = true;
                                AppDataManager.showCenteredToast(audioSpeechGame, (String) AudioSpeechGame.labels.get("lblSpeakNowMsg"));
                                audioSpeechGame.blinkAnimation = AnimationUtils.loadAnimation(audioSpeechGame.getApplicationContext(), R.anim.blink);
                                audioSpeechGame.answerText.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                                audioSpeechGame.answerText.setText("");
                                audioSpeechGame.answerTextAlt.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                                audioSpeechGame.answerTextAlt.setText("");
                                // The fields are cleared and the blink animation is loaded before
                                // startListening. The mic starts blinking only after listening has
                                // begun.
                                audioSpeechGame.speechRecognizer.startListening(audioSpeechGame.speechIntent);
                                audioSpeechGame.micButton.startAnimation(audioSpeechGame.blinkAnimation);
                                return;
                            } catch (ActivityNotFoundException e) {
                                System.out.println("exception : " + e);
                                PrintStream printStream = System.out;
                                printStream.println("SpeechRecognizer exception  come to startListening" + e);
                                return;
                            }
                        } else {
                            // Stopping clears the flag first, then cancels, destroys and nulls the
                            // recognizer. Any exception from that is printed, and the UI reset
                            // below still runs.
                            AudioSpeechGame.isListening = false;
                            try {
                                SpeechRecognizer speechRecognizer3 = audioSpeechGame.speechRecognizer;
                                if (speechRecognizer3 != null) {
                                    speechRecognizer3.cancel();
                                    audioSpeechGame.speechRecognizer.destroy();
                                    System.out.println("SpeechRecognizer is not null and destroy.");
                                    audioSpeechGame.speechRecognizer = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrintStream printStream2 = System.out;
                                printStream2.println("SpeechRecognizer exception on off" + e);
                            }
                            audioSpeechGame.micButton.clearAnimation();
                            audioSpeechGame.answerText.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                            audioSpeechGame.answerText.setText("");
                            audioSpeechGame.answerTextAlt.setHint((CharSequence) AudioSpeechGame.labels.get("lblAnswerText"));
                            audioSpeechGame.answerTextAlt.setText("");
                            return;
                        }
                    } else {
                        ActivityCompat.requestPermissions(audioSpeechGame, new String[]{"android.permission.RECORD_AUDIO"}, 503);
                        return;
                    }
                } else {
                    AppDataManager.showLongToast(audioSpeechGame.getApplicationContext(), (String) AudioSpeechGame.labels.get("msgInternetErrorAlert"));
                    return;
                }
        }
    }
}
