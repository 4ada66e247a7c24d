/*
 * Runs one timed challenge. onActivityCreated reads the game, level and sound settings, wires the
 * buttons to WarWordClickListener and starts a QuizLoadTask; startGame then shows the first round.
 * Each round goes through loadNextQuestion, which fills the question's missing parts, writes its
 * resultLog entry and deals the words onto the nine buttons. Once no question is left, it cancels
 * the timer and opens ScoreCardActivity with the score and the log. The state lives in public
 * fields, so the listeners and the task built with this fragment can reach it.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.QuizLoadTask;
import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;
import model.QuestionGroup;
import model.WordItem;
import sound.SoundPlayer;
import ui.DrawableUtils;

/**
 * The challenge of the war of words games (WarOfWordsActivity with selCategory 1): the game picked
 * by selGame (0 army of categories, 1 word battle, 2 war of words) against one countdown for all
 * its rounds. Each round shows nine words, three of which answer the question; the round ends
 * when all three are tapped, and the game when the questions or the time run out.
 */
public class GameScreenI extends Fragment {
    public Activity activity;
    public HashMap<String, String> labels;
    /**
     * The app's preferences file, opened in private mode (0). It holds the sound setting and the
     * score card flag.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public QuizLoadTask loadTask;
    public ProgressDialog progressDialog;
    public boolean loading = true;
    /** The countdown, started by the load task once the questions are in. */
    public Timer timer;
    /** Which questions are built: 0 army of categories, 1 word battle, 2 war of words. */
    public int quizType;
    /** The kind of question, which decides its text; the same as quizType. */
    public int wordType;
    public int level;
    public int lowerLimit;
    public int upperLimit;
    /** Questions asked for, cut by the load task to the number it built. */
    public int questionCount;
    /**
     * Stays 25 and is sent to the score card, even when questionCount has been cut.
     */
    public int totalQuestions;
    /**
     * When questionCount ends below this value, the end of the game shows the not-enough-questions
     * alert before the score card.
     */
    public int minQuestions;
    public StringBuffer wordIdBuffer;
    public ArrayList<String> categoryIds;
    /**
     * Read in order by questionIndex; loadNextQuestion casts each element to QuestionGroup.
     */
    public ArrayList questions = new ArrayList();
    public QuestionGroup currentQuestion;
    /**
     * The index of the round being shown. It also indexes that round's slot in resultLog.
     */
    public int questionIndex;
    /** One entry per round: its question, its three answers and whether it was answered. */
    public ArrayList<String> resultLog = new ArrayList<>();
    /** The question part of the current round's entry in resultLog. */
    public String prefix = "";
    public String languageName;
    /**
     * Starts at 100, the same total time that is sent to the score card.
     */
    public int remainingSeconds = 100;
    /** Set when the time ran out before the last question. */
    public boolean skippedByTimeout;
    /**
     * Reset to 0 at the start of each round.
     */
    public int correctCount;
    /**
     * Counts wrong taps over the whole game. It is shown on screen and sent to the score card, and
     * this class never resets it.
     */
    public int wrongCount;
    /** Seconds spent on the round; the countdown of the challenge does not count them. */
    public int roundIndex;
    public ScoreTracker scoreTracker;
    public SoundPlayer soundPlayer;
    public boolean paused;
    public boolean soundOn = true;
    /**
     * Lets the first onResume, which follows creation, pass without the overlay.
     */
    public boolean firstResume = true;
    /**
     * Guards the end of the game, so the score card opens only once even if loadNextQuestion is
     * called again after the last round.
     */
    public boolean finished;
    public LinearLayout gameLayout;
    public ImageView transparentView;
    public ImageView wrongIcon;
    public TextView pausedView;
    public TextView questionView;
    public TextView timerView;
    public TextView scoreView;
    public TextView wrongCountView;
    public Button resumeButton;
    public Button soundButton;
    public Button skipButton;
    public Button pauseButton;
    /**
     * The nine answer buttons in layout order, as returned by findOptions.
     */
    public Button[] optionButtons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the hosting Activity; onActivityCreated sets it again from getActivity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_war_of_words, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        labels = ActionBarHomeActivity.getLabels();
        // The preferences file is opened by name, and the editor is kept for later writes.
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor = prefs.edit();
        scoreTracker = new ScoreTracker();
        soundPlayer = new SoundPlayer(activity, 0);
        ActivityUtils.logEvent(activity, "war_of_words_challenge_page");
        Intent intent = activity.getIntent();
        quizType = intent.getIntExtra("selGame", 0);
        wordType = quizType;
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, intent, "level");
        // The challenge has a fixed size, like the other challenges.
        totalQuestions = 25;
        // Starts equal to minQuestions, so only a cut made while loading can bring up the alert at
        // the end.
        questionCount = 25;
        minQuestions = 25;
        languageName = AppDataManager.targetLanguageName;
        // A two-element array: [0] is the lower and [1] the upper word limit for the level.
        int[] limits = ActivityUtils.levelLimits(activity, level);
        lowerLimit = limits[0];
        upperLimit = limits[1];
        categoryIds = WordDatabase.getSelectedCategoryNames();
        wordIdBuffer = ActivityUtils.categoryList(categoryIds);

        View view = getView();
        gameLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
        transparentView = (ImageView) view.findViewById(R.id.iv_transparent);
        wrongIcon = (ImageView) view.findViewById(R.id.iv_wrong);
        pausedView = (TextView) view.findViewById(R.id.tv_paused);
        questionView = (TextView) view.findViewById(R.id.tv_question);
        timerView = (TextView) view.findViewById(R.id.tv_time);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        wrongCountView = (TextView) view.findViewById(R.id.tv_wrong_attempts);
        resumeButton = (Button) view.findViewById(R.id.btn_resume);
        soundButton = (Button) view.findViewById(R.id.btn_sound);
        skipButton = (Button) view.findViewById(R.id.btn_skip);
        pauseButton = (Button) view.findViewById(R.id.btn_pause);
        optionButtons = findOptions(view);
        pausedView.setText(labels.get("lblGamePaused"));
        resumeButton.setText(labels.get("lblResume"));
        skipButton.setText(labels.get("lblGameSkip"));
        wrongCountView.setText(wrongCount + "");
        scoreView.setText("0");
        ActivityUtils.setBackground(activity, R.drawable.pause, pauseButton);
        // The sound setting of the game comes back from the score card once; otherwise the stored
        // one applies.
        soundOn = prefs.getBoolean("sp_set_game_sound", true);
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            // The intent extra defaults to true when it is missing.
            soundOn = intent.getBooleanExtra("praticular_game_sound_set", true);
        }
        // The button image follows the chosen sound setting from the start.
        soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), soundOn ? R.drawable.btn_sound_on : R.drawable.btn_sound_off));
        // Each control gets its own listener with a distinct action number: 0 pause, 1 resume, 2
        // sound, 3 skip. The option buttons use the one-argument constructor.
        pauseButton.setOnClickListener(new WarWordClickListener(this, 0));
        resumeButton.setOnClickListener(new WarWordClickListener(this, 1));
        soundButton.setOnClickListener(new WarWordClickListener(this, 2));
        skipButton.setOnClickListener(new WarWordClickListener(this, 3));
        for (Button option : optionButtons) {
            option.setOnClickListener(new WarWordClickListener(this));
        }
        loadTask = new QuizLoadTask(this, 8);
        loadTask.execute();
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 17));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only sets the flag; the overlay is shown on the next onResume.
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
            transparentView.setVisibility(View.VISIBLE);
            pausedView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            // Disabling the layout stops taps on the options under the overlay until the layout is
            // enabled again.
            AppDataManager.disableViews(gameLayout);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null until something sets it, so it is checked before cancel.
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Shows the first round once the questions are loaded. */
    public void startGame() {
        loadNextQuestion();
    }

    /**
     * Shows the round at questionIndex, or ends the game with the score card when none is left.
     */
    public void loadNextQuestion() {
        // Both limits apply, because questionCount can exceed what was built. For example, with 25
        // asked for and 20 in the list, the game stops after round 20.
        if (questionIndex < questionCount && questionIndex < questions.size()) {
            currentQuestion = (QuestionGroup) questions.get(questionIndex);
            // Fills the missing parts before the lines below read them.
            completeQuestion(currentQuestion, wordType);
            // The per-round counters restart here; wrongCount does not.
            correctCount = 0;
            roundIndex = 0;
            prefix = questionPrefix(currentQuestion, wordType, languageName);
            // The trailing '|' of the prefix is cut for display. For example, the first round of a
            // war of words on 'cat' with languageName Punjabi shows "1. 'cat' in Punjabi called ".
            questionView.setText((questionIndex + 1) + ". " + prefix.substring(0, prefix.length() - 1));
            // Inserted at questionIndex, which shifts any later entries. Each entry is the prefix,
            // then the answers joined by ", ", then "|true", so a round starts as answered.
            resultLog.add(questionIndex, prefix + answerList(currentQuestion) + "|true");
            showOptions(activity, optionButtons, currentQuestion);
            // The score shown is the tracker's total rounded to a whole number.
            scoreView.setText("" + Math.round(scoreTracker.total));
            // The options become tappable again for the new round.
            AppDataManager.enableViews(gameLayout);
            return;
        }
        // Once finished is set, or when there is no activity, later calls do nothing.
        if (finished || activity == null) {
            return;
        }
        finished = true;
        if (timer != null) {
            timer.cancel();
        }
        // Disables the layout, so no taps are taken once the game is over.
        AppDataManager.disableViews(gameLayout);
        Intent intent = new Intent(activity, ScoreCardActivity.class);
        intent.putExtra("totalQuestions", totalQuestions);
        intent.putExtra("level", level);
        // The total time sent is fixed at 100, whatever remainingSeconds holds.
        intent.putExtra("totalTime", 100);
        intent.putExtra("score", scoreTracker.total);
        intent.putExtra("wrongAttempts", wrongCount);
        intent.putExtra("details", resultLog);
        intent.putExtra("praticular_game_sound_set", soundOn);
        intent.putExtra("selCategory", 1);
        intent.putExtra("selGame", quizType);
        // Too few questions are told before the score card, unless the time ran out first.
        if (questionCount < minQuestions && !skippedByTimeout) {
            // The alert cannot be cancelled, so its OK button, a DialogClickListener given the
            // score card intent, is the only way on.
            new AlertDialog.Builder(activity)
                    .setMessage(labels.get("msgInsufficientQuestionInGame"))
                    .setPositiveButton(labels.get("lblOkAlert"), new DialogClickListener(this, intent, 8))
                    .setCancelable(false)
                    .show();
        } else {
            // The score card is opened with request code 709, and this activity is finished right
            // after.
            startActivityForResult(intent, 709);
            activity.finish();
        }
    }

    /** The nine option buttons of the layout, in order. */
    static Button[] findOptions(View view) {
        int[] ids = {R.id.btn_war_option1, R.id.btn_war_option2, R.id.btn_war_option3, R.id.btn_war_option4,
                R.id.btn_war_option5, R.id.btn_war_option6, R.id.btn_war_option7, R.id.btn_war_option8, R.id.btn_war_option9};
        Button[] buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = (Button) view.findViewById(ids[i]);
        }
        return buttons;
    }

    /**
     * Fills the parts of a question that its kind leaves empty, so that each round has its three
     * answers (correctWords), the words it is asked about (categoryItems) and a name
     * (categoryName). An army of categories round asks about its three categories, a word battle
     * about words of a category in a language and a war of words about one word in three
     * languages; the other words of the round are in incorrectWords.
     */
    static void completeQuestion(QuestionGroup question, int type) {
        if (question.categoryItems == null) {
            // Only null parts are filled, so a question that is already complete is left as it is.
            // Type 2 takes the languages and translations; every other type takes the questions
            // and options.
            question.categoryItems = type == 2 ? question.languages : question.questions;
        }
        if (question.correctWords == null) {
            question.correctWords = type == 2 ? question.translations : question.options;
        }
        if (question.categoryName == null) {
            // Other types join the item words with "', '". For example, items "a", "b" and "c"
            // give a name of "a', 'b', 'c", which questionPrefix wraps in quotes as "'a', 'b', 'c'
            // -|".
            question.categoryName = type == 2 ? question.word : joinWords(question.categoryItems, "', '");
        }
    }

    /**
     * The question part of a round's result entry, ending with "|": the three categories of an
     * army of categories round, the category of a word battle and the word of a war of words.
     */
    static String questionPrefix(QuestionGroup question, int type, String languageName) {
        if (type == 0) {
            return "'" + question.categoryName + "' -|";
        }
        if (type == 1) {
            // Needs at least one item, whose word starts the text. For example, category 'Fruit'
            // with first item "Punjabi" gives "Punjabi words from 'Fruit' category -|".
            return ((WordItem) question.categoryItems.get(0)).word + " words from '" + question.categoryName + "' category -|";
        }
        // Any type other than 0 or 1 gets the war of words wording.
        return "'" + question.categoryName + "' in " + languageName + " called |";
    }

    static String answerList(QuestionGroup question) {
        return joinWords(question.correctWords, ", ");
    }

    static String joinWords(ArrayList words, String separator) {
        StringBuilder text = new StringBuilder();
        // A null list gives an empty string, and a single word gets no separator.
        for (int i = 0; words != null && i < words.size(); i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(((WordItem) words.get(i)).word);
        }
        return text.toString();
    }

    /**
     * Puts the round's answers and other words on the buttons in a random order; buttons left
     * over are hidden.
     */
    static void showOptions(Activity activity, Button[] buttons, QuestionGroup question) {
        ArrayList<String> words = new ArrayList<>();
        // Answers go in first, so when more words come than there are buttons, the trim below
        // removes only other words.
        addWords(words, question.correctWords);
        addWords(words, question.incorrectWords);
        // Trims from the end down to the button count, which is nine.
        while (words.size() > buttons.length) {
            words.remove(words.size() - 1);
        }
        // Shuffled after the trim, so the answers land on different buttons each round.
        Collections.shuffle(words);
        for (int i = 0; i < buttons.length; i++) {
            Button button = buttons[i];
            // Every button is reset to the blue look and black text, clearing any look it was
            // given in the previous round.
            button.setBackgroundResource(R.drawable.game_button_blue);
            button.setTextColor(activity.getResources().getColor(R.color.black));
            if (i < words.size()) {
                button.setText(words.get(i));
                // setEnabled(true) undoes any disabling from an earlier round.
                button.setEnabled(true);
                button.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the layout of the grid unchanged.
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    private static void addWords(ArrayList<String> words, ArrayList items) {
        for (int i = 0; items != null && i < items.size(); i++) {
            String word = ((WordItem) items.get(i)).word;
            // Null words and repeats are skipped, so a word in both lists appears once, as an
            // answer. For example, 3 answers plus 6 other words with one repeat give 8 words, and
            // the ninth button is hidden.
            if (word != null && !words.contains(word)) {
                words.add(word);
            }
        }
    }
}
