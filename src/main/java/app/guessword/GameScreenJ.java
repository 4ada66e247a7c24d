/*
 * Runs a practice game of timed rounds. onActivityCreated reads the game, level and round count
 * from the launching intent, binds the views and buttons, and starts QuizLoadTask; startGame then
 * begins the rounds. showNextQuestion shows the round at questionIndex, adds its entry to details
 * and starts a Timer that ticks through UiDelayTask. GameButtonListener2 takes pause (0), resume
 * (1), sound (2), skip (3) and the answer buttons. When no round is left, the clock is cancelled
 * and the totals and details go to ScoreCardActivity, after an alert when fewer rounds were built
 * than asked for.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;
import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;
import model.QuestionGroup;
import sound.SoundPlayer;
import ui.DrawableUtils;

/**
 * The practice of the war of words games (WarOfWordsActivity without selCategory 1): the game
 * picked by selGame, as in GameScreenI, with a clock per round that counts up instead of one
 * countdown, and the number of rounds chosen on the level screen.
 */
public class GameScreenJ extends Fragment {
    /**
     * Set in onAttach and again in onActivityCreated; the end of the game returns early while it
     * is null.
     */
    public Activity activity;
    public HashMap<String, String> labels;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public QuizLoadTask loadTask;
    public ProgressDialog progressDialog;
    public boolean loading = true;
    /** The clock of the current round. */
    public Timer countdownTimer;
    /** Which questions are built: 0 army of categories, 1 word battle, 2 war of words. */
    public int quizType;
    /** The kind of question, which decides its text; the same as quizType. */
    public int questionType;
    public int level;
    /**
     * lowerLimit and upperLimit are elements 0 and 1 of ActivityUtils.levelLimits for the chosen
     * level.
     */
    public int lowerLimit;
    public int upperLimit;
    /** Questions asked for, cut by the load task to the number it built. */
    public int questionCount;
    /**
     * The round count from the intent, never changed here, so the end can compare it with
     * questionCount and pass it to the score card.
     */
    public int totalQuestions;
    /**
     * Built from categoryIds in onActivityCreated.
     */
    public StringBuffer wordIdBuffer;
    public ArrayList<String> categoryIds;
    /**
     * A raw list whose items are cast to QuestionGroup when a round is shown.
     */
    public ArrayList questions = new ArrayList();
    public QuestionGroup currentQuestion;
    /**
     * showNextQuestion never changes this index, so it must be moved on before the next call, or
     * the same round is shown again.
     */
    public int questionIndex;
    /** One entry per round: its question, its three answers and whether it was answered. */
    public ArrayList<String> details = new ArrayList<>();
    /** The question part of the current round's entry in details. */
    public String questionText = "";
    public String languageName;
    /** Seconds on the current round, and on all rounds so far. */
    public int questionTime;
    public int totalTime;
    /**
     * Reset to 0 at the start of every round.
     */
    public int correctCount;
    /**
     * Shown in wrongAttemptsView and sent to the score card.
     */
    public int wrongAttempts;
    public ScoreTracker scoreTracker;
    public SoundPlayer soundPlayer;
    public boolean paused;
    public boolean soundOn = true;
    public boolean firstResume = true;
    /**
     * Set once the score card is launched, so a later call to showNextQuestion cannot launch it
     * twice.
     */
    public boolean finished;
    public LinearLayout rootLayout;
    public ImageView transparentView;
    public ImageView wrongIndicator;
    public TextView pausedView;
    public TextView questionView;
    public TextView timeView;
    public TextView scoreView;
    public TextView wrongAttemptsView;
    public Button resumeButton;
    public Button soundButton;
    public Button skipButton;
    public Button pauseButton;
    public Button[] optionButtons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_war_of_words, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        labels = ActionBarHomeActivity.getLabels();
        // Mode 0 is MODE_PRIVATE.
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor = prefs.edit();
        scoreTracker = new ScoreTracker();
        soundPlayer = new SoundPlayer(activity, 0);
        ActivityUtils.logEvent(activity, "war_of_words_practice_page");
        Intent intent = activity.getIntent();
        quizType = intent.getIntExtra("selGame", 0);
        questionType = quizType;
        // level and totalQuestions both come through ActivityUtils.getIntExtra, which is given an
        // integer resource as the fallback.
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, intent, "level");
        totalQuestions = ActivityUtils.getIntExtra(activity, R.integer.default_questions, intent, "totalQuestions");
        // questionCount starts as the full request and can only be cut later by the load task.
        questionCount = totalQuestions;
        languageName = AppDataManager.targetLanguageName;
        int[] limits = ActivityUtils.levelLimits(activity, level);
        lowerLimit = limits[0];
        upperLimit = limits[1];
        categoryIds = WordDatabase.getSelectedCategoryNames();
        wordIdBuffer = ActivityUtils.categoryList(categoryIds);

        // getView is not null here because onCreateView has already returned the inflated layout.
        View view = getView();
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        transparentView = (ImageView) view.findViewById(R.id.iv_transparent);
        wrongIndicator = (ImageView) view.findViewById(R.id.iv_wrong);
        pausedView = (TextView) view.findViewById(R.id.tv_paused);
        questionView = (TextView) view.findViewById(R.id.tv_question);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        wrongAttemptsView = (TextView) view.findViewById(R.id.tv_wrong_attempts);
        resumeButton = (Button) view.findViewById(R.id.btn_resume);
        soundButton = (Button) view.findViewById(R.id.btn_sound);
        skipButton = (Button) view.findViewById(R.id.btn_skip);
        pauseButton = (Button) view.findViewById(R.id.btn_pause);
        optionButtons = GameScreenI.findOptions(view);
        pausedView.setText(labels.get("lblGamePaused"));
        resumeButton.setText(labels.get("lblResume"));
        skipButton.setText(labels.get("lblGameSkip"));
        // Appending "" turns the count into text, so this shows 0 at the start.
        wrongAttemptsView.setText(wrongAttempts + "");
        scoreView.setText("0");
        ActivityUtils.setBackground(activity, R.drawable.pause, pauseButton);
        // The sound setting of the game comes back from the score card once; otherwise the stored
        // one applies.
        soundOn = prefs.getBoolean("sp_set_game_sound", true);
        // The flag is cleared before the intent value is read, so the next launch that does not
        // come from the score card uses the stored setting.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            soundOn = intent.getBooleanExtra("praticular_game_sound_set", true);
        }
        soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), soundOn ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));
        // The second argument picks the action: 0 pause, 1 resume, 2 sound, 3 skip.
        pauseButton.setOnClickListener(new GameButtonListener2(this, 0));
        resumeButton.setOnClickListener(new GameButtonListener2(this, 1));
        soundButton.setOnClickListener(new GameButtonListener2(this, 2));
        skipButton.setOnClickListener(new GameButtonListener2(this, 3));
        for (Button option : optionButtons) {
            // The answer buttons use the one-argument constructor, with no action code.
            option.setOnClickListener(new GameButtonListener2(this));
        }
        loadTask = new QuizLoadTask(this, 9);
        loadTask.execute();
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 18));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only set here; onResume below decides on its own whether to cover the game.
        paused = true;
    }

    /**
     * Every resume but the first covers the game until the resume button is tapped.
     */
    @Override
    public void onResume() {
        if (firstResume) {
            firstResume = false;
        } else {
            // The overlay, the paused text and the resume button are shown, and the root layout is
            // disabled, so no answer can be given until resume is tapped.
            transparentView.setVisibility(View.VISIBLE);
            pausedView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(rootLayout);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A java.util.Timer keeps its thread running until cancelled, so the clock is stopped when
        // the fragment goes.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /** Shows the first round once the questions are loaded. */
    public void startGame() {
        showNextQuestion();
    }

    /**
     * Shows the round at questionIndex with a new clock, or ends the game with the score card when
     * none is left.
     */
    public void showNextQuestion() {
        // Both bounds are needed because questionCount may exceed what was loaded; for example,
        // with 10 asked and 7 in questions, index 7 ends the game.
        if (questionIndex < questionCount && questionIndex < questions.size()) {
            currentQuestion = (QuestionGroup) questions.get(questionIndex);
            // The question is completed for questionType before any of its text or options are
            // read.
            GameScreenI.completeQuestion(currentQuestion, questionType);
            correctCount = 0;
            questionTime = 0;
            questionText = GameScreenI.questionPrefix(currentQuestion, questionType, languageName);
            // Numbers the round from 1 (index 0 shows "1. ") and drops the last character of
            // questionText, which is kept in details; an empty questionText would make substring
            // throw.
            questionView.setText((questionIndex + 1) + ". " + questionText.substring(0, questionText.length() - 1));
            // add(index, ...) throws unless details holds at most questionIndex entries; each
            // entry starts with "|true" at its end.
            details.add(questionIndex, questionText + GameScreenI.answerList(currentQuestion) + "|true");
            GameScreenI.showOptions(activity, optionButtons, currentQuestion);
            // The tracker's total is shown rounded to a whole number.
            scoreView.setText("" + Math.round(scoreTracker.total));
            AppDataManager.enableViews(rootLayout);
            // The clock ticks first after 500 ms and then every second.
            countdownTimer = new Timer();
            countdownTimer.scheduleAtFixedRate(new UiDelayTask(this, 16), 500L, 1000L);
            return;
        }
        // Skipped when the game has already ended or the fragment has no activity.
        if (finished || activity == null) {
            return;
        }
        // Set before anything else so that a second call returns at the guard above.
        finished = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        AppDataManager.disableViews(rootLayout);
        Intent intent = new Intent(activity, ScoreCardActivity.class);
        intent.putExtra("totalQuestions", totalQuestions);
        intent.putExtra("level", level);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("score", scoreTracker.total);
        intent.putExtra("wrongAttempts", wrongAttempts);
        intent.putExtra("details", details);
        intent.putExtra("praticular_game_sound_set", soundOn);
        // selCategory 0 is sent as a fixed value, with selGame, so the score card gets both.
        intent.putExtra("selCategory", 0);
        intent.putExtra("selGame", quizType);
        // Fewer questions than asked for are told before the score card.
        if (questionCount < totalQuestions) {
            new AlertDialog.Builder(activity)
                    .setMessage(labels.get("msgInsufficientQuestionInGame"))
                    .setPositiveButton(labels.get("lblOkAlert"), new DialogClickListener(this, intent, 9))
                    .setCancelable(false)
                    .show();
        } else {
            // The hosting activity is finished straight after the score card is started.
            startActivityForResult(intent, 709);
            activity.finish();
        }
    }
}
