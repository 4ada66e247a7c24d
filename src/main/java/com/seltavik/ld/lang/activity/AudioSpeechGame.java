/*
 * Runs a spoken-translation quiz. onCreate reads the round settings from the intent, builds the
 * category list and word-length limits, and starts QuizLoadTask; startRound then steps through the
 * loaded questions. loadNextQuestion shows each question and restarts a per-question Timer. The
 * RecognitionListener callbacks here, onResults and onError, judge what the recognizer heard: a
 * match or a third miss ends the question through finishQuestion, which posts the next question
 * one second later on the main looper. Once questionIndex reaches questionCount, showScoreCard
 * hands the score, times, wrong tries and answer log to the audio score card.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import analytics.AnalyticsTracker;
import app.listeners.ActivityUtils;
import app.listeners.AudioGameButtonClickListener;
import app.listeners.DialogCancelListener;
import app.listeners.GameDialogClickListener;
import app.listeners.GameLaunchDialogListener;
import app.listeners.QuizLoadTask;
import app.listeners.RecordPermissionDialogListener;
import app.listeners.UiDelayTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import model.CorrectWord;
import sound.SoundPlayer;
import ui.DrawableUtils;

/**
 * Game 8, "pronounce it right": each question shows a word and its translation in the target
 * language; the player taps the microphone and says the translation, which the speech recognizer
 * of the target language checks. A word said right within three tries scores (more for fewer
 * tries); skipped or missed words are listed on the audio score card at the end.
 */
public class AudioSpeechGame extends ActionBarHomeActivity implements RecognitionListener {
    /**
     * Static, and refilled by every onCreate, so it holds the labels of the most recently created
     * game for any code that reads it.
     */
    public static HashMap labels;
    /**
     * Cleared by stopListening and onError; onPause checks it together with speechRecognizer to
     * decide whether anything must be stopped.
     */
    public static boolean isListening;
    public static boolean recordPermissionGranted;
    public static boolean audioPermissionGranted;
    public static boolean speakPromptShown;

    public SharedPreferences prefs;
    public QuizLoadTask loadTask;
    public ProgressDialog progressDialog;
    /**
     * Read by loadNextQuestion as CorrectWord entries, indexed from 0 to questionCount - 1 by
     * questionIndex.
     */
    public ArrayList questions = new ArrayList();
    /** The chosen categories, quoted and comma separated, for the question query. */
    public StringBuffer wordIdBuffer = new StringBuffer();
    /**
     * questionCount starts equal to the requested count and bounds the round; a value below
     * requestedCount makes showScoreCard warn first. lowerLimit and upperLimit are the word-length
     * bounds from levelLimits.
     */
    public int questionCount, lowerLimit, upperLimit;
    /**
     * Only after this is true does a later onResume pause the game, so a return during loading
     * shows no pause menu over an empty screen.
     */
    public boolean dataLoaded;

    public CorrectWord currentWord;
    public int questionIndex;
    /** Seconds spent on the current question, counted by the timer. */
    public int questionTime;
    /**
     * Sum of questionTime, added by finishQuestion each time a question ends; it is sent to the
     * score card as totalTime.
     */
    public int totalTime;
    /**
     * One "word|translation|true/false" string per ended question, sent to the score card as
     * details.
     */
    public ArrayList answerLog = new ArrayList();
    public Timer countDownTimer;

    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public Animation blinkAnimation;

    public boolean soundEnabled = true;
    public boolean isPaused;
    public View soundButton, skipButton, micButton, pauseOverlay, pauseMenu, feedbackLayout;
    public TextView timerText, answerText, answerTextAlt;

    private TextView questionText, targetWordText, scoreText, wrongAttemptsText;
    private LinearLayout parentLayout;
    /**
     * Holds the score. getNonNegativeCount is the value shown on screen and sent to the score
     * card; addLevelBonus adds to it for a right answer.
     */
    private final StackTraceFilter scoreManager = new StackTraceFilter(0);
    private SoundPlayer soundPlayer;
    /**
     * attempts counts tries at the current question and is reset by loadNextQuestion;
     * wrongAttempts counts wrong tries over the whole round and is never reset.
     */
    private int requestedCount, level, gameId, attempts, wrongAttempts;
    private ArrayList selectedAudioCategories;
    /**
     * Makes showScoreCard act only once, even if it is reached again while the warning dialog is
     * open.
     */
    private boolean scoreCardStarted;
    /**
     * True until the first onResume, which directly follows onCreate and must not pause the game.
     */
    private boolean firstResume = true;
    /**
     * Bound to the main looper, so the delayed loadNextQuestion touches views on the UI thread;
     * onDestroy removes whatever is still pending.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // A launchState of 0 redirects to the splash screen and ends this screen before any view
        // or data is set up.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        AnalyticsTracker.getInstance(this).logScreen("pronounce_it_right_page");
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        labels = getLabels();
        soundPlayer = new SoundPlayer(this, 0);
        // requestedCount keeps the number the player asked for. questionCount starts equal and is
        // the bound the round actually iterates to.
        requestedCount = questionCount = getIntent().getIntExtra("totalQuestions", getResources().getInteger(R.integer.default_questions));
        level = getIntent().getIntExtra("level", getResources().getInteger(R.integer.default_level));
        gameId = getIntent().getIntExtra("selGame", 8);
        selectedAudioCategories = (ArrayList) getIntent().getSerializableExtra("select_audio_cat");
        // Categories passed in by the caller win; a null or empty list falls back to the
        // categories selected in the word database.
        ArrayList categories = selectedAudioCategories != null && selectedAudioCategories.size() > 0
                ? selectedAudioCategories : WordDatabase.getInstance(this).getSelectedCategoryNames();
        wordIdBuffer = ActivityUtils.categoryList(categories);
        // Level 1 asks for short words, level 2 for long ones, no level for any length.
        int[] limits = ActivityUtils.levelLimits(this, level);
        lowerLimit = limits[0];
        upperLimit = limits[1];

        setContentView(R.layout.activity_audio_speech_game);
        setupToolbar((String) labels.get("lblPronounceGameText"), (Toolbar) findViewById(R.id.custom_toolbar));
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        wrongAttemptsText = (TextView) findViewById(R.id.tv_wrong_attempts);
        timerText = (TextView) findViewById(R.id.tv_time);
        scoreText = (TextView) findViewById(R.id.tv_score);
        questionText = (TextView) findViewById(R.id.tv_question);
        targetWordText = (TextView) findViewById(R.id.tv_target_word);
        micButton = findViewById(R.id.iv_mic);
        feedbackLayout = findViewById(R.id.ll_feedback);
        answerText = (TextView) findViewById(R.id.tv_answer);
        answerTextAlt = (TextView) findViewById(R.id.tv_answer_alt);
        soundButton = findViewById(R.id.btn_sound_on);
        Button pauseButton = (Button) findViewById(R.id.btn_pause);
        skipButton = findViewById(R.id.btn_skip);
        pauseOverlay = findViewById(R.id.iv_transparent);
        pauseMenu = findViewById(R.id.ll_paused);
        Button resumeButton = (Button) findViewById(R.id.btn_resume);
        applyBaseFont(this, (TextView) findViewById(R.id.tv_paused), (String) labels.get("lblGamePaused"));
        applyBaseFont(this, resumeButton, (String) labels.get("lblResume"));
        applyBaseFont(this, (Button) skipButton, (String) labels.get("lblGameSkip"));
        answerText.setHint((CharSequence) labels.get("lblAnswerText"));
        answerTextAlt.setHint((CharSequence) labels.get("lblAnswerText"));
        wrongAttemptsText.setText("0");
        pauseButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.stop_button));

        soundEnabled = prefs.getBoolean("sp_set_game_sound", true);
        // A game started again from the score card keeps that game's own sound setting once.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefs.edit().putBoolean("activity_call_by_scorecard", false).apply();
            soundEnabled = getIntent().getBooleanExtra("praticular_game_sound_set", true);
        }
        soundButton.setBackground(DrawableUtils.getDrawable(this, soundEnabled ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));

        // 0 sound, 1 pause, 2 resume, 3 skip, 4 the microphone.
        soundButton.setOnClickListener(new AudioGameButtonClickListener(this, 0));
        pauseButton.setOnClickListener(new AudioGameButtonClickListener(this, 1));
        resumeButton.setOnClickListener(new AudioGameButtonClickListener(this, 2));
        skipButton.setOnClickListener(new AudioGameButtonClickListener(this, 3));
        micButton.setOnClickListener(new AudioGameButtonClickListener(this, 4));

        // Loading runs in QuizLoadTask with kind 2. startRound must not run before questions holds
        // the loaded words, since loadNextQuestion indexes into it directly.
        loadTask = new QuizLoadTask(this, 2);
        loadTask.execute();
        // The cancel listener is attached only if progressDialog is already set by the time
        // execute returns.
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(new DialogCancelListener(this, 2));
        }
    }

    /**
     * Starts the round once the questions are loaded.
     */
    public final void startRound() {
        questionIndex = 0;
        loadNextQuestion();
    }

    /**
     * Shows the question at questionIndex, or the score card once all are done.
     */
    public final void loadNextQuestion() {
        // The old question's timer is stopped first, so two timers never count into questionTime
        // at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Reaching questionCount ends the round. For example, with questionCount 10 the call made
        // after index 9 is finished goes to the score card.
        if (questionIndex >= questionCount) {
            showScoreCard();
            return;
        }
        // finishQuestion disabled the views for the one-second pause; they are enabled again here
        // before the new question appears.
        AppDataManager.enableViews(parentLayout);
        currentWord = (CorrectWord) questions.get(questionIndex);
        // attempts and questionTime are per question; without resetting them here, tries and
        // seconds would carry over to the next word.
        attempts = 0;
        questionTime = 0;
        questionText.setText((questionIndex + 1) + ". " + currentWord.word);
        applyTargetFont(this, targetWordText, currentWord.translation);
        answerText.setText("");
        answerText.setTextColor(Color.BLACK);
        answerTextAlt.setText("");
        feedbackLayout.setVisibility(View.INVISIBLE);
        skipButton.setVisibility(View.VISIBLE);
        scoreText.setText(String.valueOf(scoreManager.getNonNegativeCount()));
        // A cancelled Timer can't be scheduled again, so each question gets a new one.
        countDownTimer = new Timer();
        // Under scheduleAtFixedRate the first tick comes after 500 ms, then one tick every second.
        countDownTimer.scheduleAtFixedRate(new UiDelayTask(this, 2), 500, 1000);
    }

    private void showScoreCard() {
        // Input is disabled, so no tap reaches the finished round while the card or the warning
        // opens.
        AppDataManager.disableViews(parentLayout);
        Intent intent = new Intent(this, AudioQuizScoreCardActivity.class);
        intent.putExtra("totalQuestions", requestedCount);
        intent.putExtra("level", level);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("score", scoreManager.getNonNegativeCount());
        intent.putExtra("wrongAttempts", wrongAttempts);
        intent.putExtra("details", answerLog);
        intent.putExtra("praticular_game_sound_set", soundEnabled);
        intent.putExtra("selCategory", getIntent().getIntExtra("selCategory", 2));
        intent.putExtra("selGame", gameId);
        intent.putExtra("select_audio_cat", selectedAudioCategories);
        // The intent is built on every call, but only the first call launches it or shows the
        // warning.
        if (scoreCardStarted) {
            return;
        }
        scoreCardStarted = true;
        // Fewer words than asked for were found: the player is told before the score card opens.
        if (questionCount < requestedCount) {
            // The OK listener receives the prepared intent with kind 2. This path neither starts
            // the score card nor finishes the game itself.
            new AlertDialog.Builder(this)
                    .setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame"))
                    .setPositiveButton((CharSequence) labels.get("lblOkAlert"), new GameLaunchDialogListener(this, intent, 2))
                    .setCancelable(false).show();
        } else {
            startActivity(intent);
            // Finishing the game here means back from the score card does not return to the ended
            // round.
            finish();
        }
    }

    /**
     * Ends the current question: a right answer scores by the number of tries, and the next
     * question follows a second later.
     */
    private void finishQuestion(boolean right) {
        // List.add at an index needs the log to already hold one entry for each earlier question;
        // an index past its size throws IndexOutOfBoundsException.
        answerLog.add(questionIndex, currentWord.word + "|" + currentWord.translation + "|" + right);
        if (right) {
            // attempts is 1 to 3 here, because onResults counts the try before checking the
            // guesses.
            scoreManager.addLevelBonus(attempts);
            scoreText.setText(String.valueOf(scoreManager.getNonNegativeCount()));
        }
        totalTime += questionTime;
        // Stopping the timer keeps questionTime as it was added to totalTime; the pause before the
        // next question adds nothing.
        countDownTimer.cancel();
        AppDataManager.disableViews(parentLayout);
        // The index is advanced before the delayed call, so loadNextQuestion shows the following
        // question or, after the last one, the score card.
        questionIndex++;
        // The one-second pause leaves the colored result visible. If the screen closes first,
        // onDestroy drops this post.
        delayHandler.postDelayed(this::loadNextQuestion, 1000);
    }

    /**
     * True when one of the recognizer's guesses is the translation, ignoring case, spaces and
     * punctuation.
     */
    private boolean matches(ArrayList<String> guesses) {
        // Both sides are normalized the same way. For example, a translation "Good morning!"
        // becomes "goodmorning", so a guess of "good Morning" matches.
        String expected = normalize(currentWord.translation);
        for (String guess : guesses) {
            if (normalize(guess).equals(expected)) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String text) {
        // Locale.ROOT keeps lowercasing independent of the device language. The pattern removes
        // every run of punctuation and whitespace, and null becomes "".
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[\\p{P}\\s]+", "");
    }

    /**
     * Clears the flag and the mic animation and destroys the recognizer. Setting the field to null
     * lets onPause, onError and onDestroy tell that none is active.
     */
    private void stopListening() {
        isListening = false;
        micButton.clearAnimation();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> guesses = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // The recognizer is destroyed before the guesses are used, so each recognition session
        // yields at most one judged result.
        stopListening();
        // No guesses, no current question or a paused game: nothing is shown and no try is
        // counted.
        if (guesses == null || guesses.isEmpty() || currentWord == null || isPaused) {
            return;
        }
        feedbackLayout.setVisibility(View.VISIBLE);
        // The best guess goes in the main field and the runner-up, if there is one, in the second
        // field.
        answerText.setText(guesses.get(0));
        answerTextAlt.setText(guesses.size() > 1 ? guesses.get(1) : "");
        // Only results that arrive count as tries. For example, wrong, wrong, right passes
        // attempts 3 to addLevelBonus, while wrong three times ends the question unscored.
        attempts++;
        if (matches(guesses)) {
            answerText.setTextColor(Color.rgb(0, 128, 0));
            if (soundEnabled) {
                soundPlayer.play(R.raw.right);
            }
            finishQuestion(true);
            return;
        }
        answerText.setTextColor(Color.RED);
        wrongAttempts++;
        wrongAttemptsText.setText(String.valueOf(wrongAttempts));
        if (soundEnabled) {
            soundPlayer.play(R.raw.wrong);
        }
        // The third wrong result ends the question as missed; before that the question stays open
        // for another try.
        if (attempts >= 3) {
            finishQuestion(false);
        }
    }

    @Override
    public void onError(int error) {
        // The recognizer is held in a local before the flags change. The default branch returns
        // early when one exists, leaving speechRecognizer as it is for the dialog's choices.
        SpeechRecognizer recognizer = speechRecognizer;
        isListening = false;
        micButton.clearAnimation();
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                AppDataManager.showLongToast(this, (String) labels.get("msgInternetErrorAlert"));
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                // A missing microphone permission shows the settings dialog instead of a toast.
                showRecordPermissionDialog();
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                AppDataManager.showCenteredToast(this, (String) labels.get("lblNoMatchMsg"));
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                AppDataManager.showCenteredToast(this, (String) labels.get("lblNoVoiceInPut"));
                break;
            default:
                // The recognizer itself failed: its settings can be opened, or the game left.
                if (recognizer != null) {
                    new AlertDialog.Builder(this)
                            .setMessage((CharSequence) labels.get("msgError"))
                            .setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new GameDialogClickListener(this, 3))
                            .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new GameDialogClickListener(this, 2))
                            .setCancelable(false).show();
                    return;
                }
                break;
        }
        // Every other handled error ends with the recognizer destroyed and cleared, so onPause and
        // onDestroy see none active.
        if (recognizer != null) {
            recognizer.destroy();
            speechRecognizer = null;
        }
    }

    private void showRecordPermissionDialog() {
        // The dialog can't be cancelled: the player must pick opening settings (listener kind 0)
        // or cancelling (kind 1).
        new AlertDialog.Builder(this)
                .setTitle((CharSequence) labels.get("lblPermissionRequired"))
                .setMessage((CharSequence) labels.get("msgNeedRecordPermission"))
                .setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new RecordPermissionDialogListener(this, 0))
                .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new RecordPermissionDialogListener(this, 1))
                .setCancelable(false).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 503 is handled here; other request codes go to super only.
        if (requestCode != 503) {
            return;
        }
        // An empty grantResults, as from an interrupted request, counts as a denial and shows the
        // dialog again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            audioPermissionGranted = true;
            // commit writes synchronously, so the flag is stored before anything later reads it.
            prefs.edit().putBoolean("first_time_audio_permission_granted", true).commit();
        } else {
            showRecordPermissionDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app's settings page (12345): still no microphone means no game.
        if (requestCode == 12345 && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            showRecordPermissionDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the yes listener (kind 1) and the no listener (kind 0)
        // decide what happens.
        new AlertDialog.Builder(this)
                .setMessage((CharSequence) labels.get("msgExit"))
                .setPositiveButton((CharSequence) labels.get("lblYesAlert"), new GameDialogClickListener(this, 1))
                .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new GameDialogClickListener(this, 0))
                .setCancelable(false).show();
    }

    @Override
    public void onResume() {
        // Coming back to a started game shows it paused until the player resumes.
        if (firstResume) {
            firstResume = false;
        } else if (dataLoaded) {
            isPaused = true;
            pauseOverlay.setVisibility(View.VISIBLE);
            pauseMenu.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping here keeps a result from arriving while the screen is in the background. The
        // null check also covers a recognizer that is still set after isListening was cleared.
        if (isListening || speechRecognizer != null) {
            stopListening();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts are removed so a delayed loadNextQuestion can't run on a destroyed screen;
        // the Timer and the recognizer are released for the same reason.
        delayHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    /**
     * The remaining RecognitionListener callbacks are left empty; only onResults and onError drive
     * the game.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
