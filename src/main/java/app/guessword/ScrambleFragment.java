/*
 * Runs one word-scramble round: it reads the question count and level from the launching intent,
 * builds a quoted category list, sets up views, labels, tile width and sound state, and then
 * starts a background load task. showQuestion draws the word at questionIndex as a row of
 * draggable tiles holding its shuffled letters over a matching row of target tiles holding its
 * correct letters, and starts a one-second timer task. Fields such as questionIndex, scoreTracker,
 * answerDetails, wrongAttempts and timer are public and shared with the listener and task objects
 * that are built with this fragment. Once questionIndex reaches totalQuestions, showQuestion
 * cancels the timer and opens the score card with the round's results, guarded so this happens
 * once.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.UiDelayTask;
import app.quiz.LoadTask;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.punjabi.R;
import helpers.DebugLog;
import app.config.LanguageConstants;
import model.WordItem2;
import sound.SoundPlayer;
import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class ScrambleFragment extends Fragment {
    public Activity activity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * wrongAttempts is cumulative for the round, while currentWrongAttempts is reset to zero for
     * each question in showQuestion.
     */
    public int totalQuestions = 0, level = 0, levelQuestionLimit = 0,
            secondsElapsed = 1, questionIndex = 0, currentWrongAttempts = 0,
            wrongAttempts = 0, totalTime = 0, tileWidth;
    public TextView wrongAttemptsText, wrongAttemptLabelText, questionNoText, totalQuestionsText,
            timeText, wordLabelText, questionText, timeLabelText, scoreLabelText, scoreText, scrambleHintText,
            scaledCharText, pausedText;
    public TextView[] answerTiles, blankTiles;
    public LinearLayout questionLayout, answerLayout, parentLayout, questionLayout1, answerLayout1;
    public Button skipButton, pauseButton, resumeButton, shuffleButton, soundButton;
    public ArrayList<WordItem2> questions;
    public WordItem2 currentQuestion;
    public ArrayList<String> shuffledLetters;
    public ProgressDialog progressDialog;
    public Timer timer;
    /**
     * skipNextResume starts true so the first onResume after creation shows no pause overlay, and
     * every later onResume does.
     */
    public boolean paused = false, skipNextResume = true, soundOn = false, scoreCardLaunched = false;
    public ArrayList<String> categories;
    public String currentWord = "", questionPrompt = "";
    public float screenDensity;
    public ScoreTracker scoreTracker;
    public SoundPlayer soundPlayer;
    public ArrayList<String> answerDetails;
    public HashMap labels;
    public ImageView transparentImage, hintImage;
    public ActionBarHomeActivity actionBarHome;
    public StringBuffer categoriesText;
    public LoadTask wordLoadTask = null;
    public boolean isLoading = true;
    /**
     * Holds the requested question count; at the end of the round it is compared with
     * totalQuestions and is the count sent to the score card.
     */
    public int totalQuestionCount = 0;

    /**
     * Set to 0 in the static block at the end of the class and used as the question limit when no
     * level is selected.
     */
    public static final int zeroDefault;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scramble, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle data) {
        super.onActivityCreated(data);
        labels = ActionBarHomeActivity.getLabels();
        actionBarHome = new ActionBarHomeActivity();
        activity = getActivity();
        questions = new ArrayList<WordItem2>();
        scoreTracker = new ScoreTracker();
        soundPlayer = new SoundPlayer(activity, 0);
        AnalyticsTracker.getInstance(activity).logScreen("scramble_practice_page");

        categories = new ArrayList<>();

        WordDatabase wordDatabase = WordDatabase.getInstance(activity);
        categories = wordDatabase.getSelectedCategoryNames();

        System.out.println("category list size before :- " + categories.size());
        // Only the first three ancient language names are checked. If either the base language
        // or the target language matches one and 76 or more categories are selected, the full
        // category name list replaces the selection.
        for (int i = 0; i < 3; i++) {

            if (LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) ||
                    LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                if (categories.size() >= 76) {
                    wordDatabase = WordDatabase.getInstance(activity);
                    categories = wordDatabase.getCategoryNames(activity);
                }
            }
        }

        System.out.println("category list size after :- " + categories.size());

        // Joins the categories into single-quoted, upper-cased, comma-separated text, e.g.
        // ["food","home"] gives 'FOOD','HOME'; an empty list leaves the buffer empty.
        categoriesText = new StringBuffer();
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1)
                categoriesText.append("'" + categories.get(i).toUpperCase(Locale.ENGLISH) + "',");
            else
                categoriesText.append("'" + categories.get(i).toUpperCase(Locale.ENGLISH) + "'");
        }

        System.out.println("selected categories : = " + categoriesText);

        Intent justLaunched = activity.getIntent();
        // Both values are read through ActivityUtils.getIntExtra, which is given the intent, the
        // extra name and a default-value resource id.
        totalQuestions = ActivityUtils.getIntExtra(activity, R.integer.default_questions, justLaunched, "totalQuestions");
        totalQuestionCount = totalQuestions;
        Intent justLaunched1 = activity.getIntent();
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, justLaunched1, "level");
        answerDetails = new ArrayList<>();

        // The editor is kept so the score-card flag can be cleared further down.
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // the lower limits are read but only the upper limits are used
        if (level == 1) {
            activity.getResources().getInteger(R.integer.easy_lower_limit);
            levelQuestionLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        } else if (level == 2) {
            activity.getResources().getInteger(R.integer.hard_lower_limit);
            levelQuestionLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(R.integer.no_level_selected)) {
            levelQuestionLimit = zeroDefault;
        } else {
            activity.getResources().getInteger(R.integer.easy_lower_limit);
            levelQuestionLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        }

        // getView is available here because onCreateView has already returned the inflated layout.
        wrongAttemptsText = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        wrongAttemptsText.setText("" + wrongAttempts);
        questionNoText = (TextView) getView().findViewById(R.id.tv_ques_no);
        totalQuestionsText = (TextView) getView().findViewById(R.id.tv_total_ques);
        timeText = (TextView) getView().findViewById(R.id.tv_time);
        timeLabelText = (TextView) getView().findViewById(R.id.tv_time_txt);
        scoreLabelText = (TextView) getView().findViewById(R.id.tv_score_text);
        wordLabelText = (TextView) getView().findViewById(R.id.tv_word_txt);
        wrongAttemptLabelText = (TextView) getView().findViewById(R.id.tv_wrongatempt_txt);
        scrambleHintText = (TextView) getView().findViewById(R.id.tv_msg_scramble);
        scoreText = (TextView) getView().findViewById(R.id.tv_score);
        questionText = (TextView) getView().findViewById(R.id.tv_question);
        // Lets a long prompt scroll inside its TextView instead of being cut off.
        questionText.setMovementMethod(new ScrollingMovementMethod());
        skipButton = (Button) getView().findViewById(R.id.btn_skip);
        shuffleButton = (Button) getView().findViewById(R.id.btn_shuffle);
        pauseButton = (Button) getView().findViewById(R.id.btn_pause);
        questionLayout = (LinearLayout) getView().findViewById(R.id.ll_question);
        answerLayout = (LinearLayout) getView().findViewById(R.id.ll_answer);
        questionLayout1 = (LinearLayout) getView().findViewById(R.id.ll_question1);
        answerLayout1 = (LinearLayout) getView().findViewById(R.id.ll_answer1);
        parentLayout = (LinearLayout) getView().findViewById(R.id.ll_parent);
        pausedText = (TextView) getView().findViewById(R.id.tv_paused);
        resumeButton = (Button) getView().findViewById(R.id.btn_resume);
        transparentImage = (ImageView) getView().findViewById(R.id.iv_transparent);
        soundButton = (Button) getView().findViewById(R.id.btn_sound);
        hintImage = (ImageView) getView().findViewById(R.id.iv_hint);
        scaledCharText = (TextView) getView().findViewById(R.id.tv_scaled_char);

        //set button icons dynamically
        ActivityUtils.setBackground(activity, R.drawable.pause, pauseButton);
        ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
        ActivityUtils.setBackground(activity, R.drawable.btn_shuffle, shuffleButton);

        //set labels
        timeLabelText.setText(labels.get("lblGameTime") + ": ");
        wrongAttemptLabelText.setText(labels.get("lblGameWrongAtempt") + ": ");
        scoreLabelText.setText(labels.get("lblGameScore") + ": ");
        wordLabelText.setText(labels.get("lblWord") + ": ");
        scrambleHintText.setText((CharSequence) labels.get("lblGameScrambleHint"));
        pausedText.setText((CharSequence) labels.get("lblGamePaused"));
        skipButton.setText((CharSequence) labels.get("lblGameSkip"));
        resumeButton.setText((CharSequence) labels.get("lblResume"));

        //to be used for dynamic dimension setting of the layout
        screenDensity = activity.getResources().getDisplayMetrics().density;
        //check the various possible layouts
        int screenWidth = prefs.getInt("screenWidth", 0);
        float w;
        if (screenWidth >= 600) {
            if (level == 2)
                w = 40;//hard
            else
                w = 50;//easy and medium
        } else {
            if (level == 2)
                w = 25;
            else
                w = 30;
        }
        // Converts dp to pixels, rounded to nearest: w = 30 at density 2.0 gives 60.5, truncated
        // to 60; at density 1.5 gives 45.5, truncated to 45.
        tileWidth = (int) (w * screenDensity + 0.5f);

        //update the views with corresponding data
        totalQuestionsText.setText("" + totalQuestions);

        //set the sound on sound off
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
            soundPlayer.play(R.raw.gamestart);
        } else {
            soundOn = false;
            ActivityUtils.setBackground(activity, R.drawable.btn_sound_off, soundButton);
        }

        // restore the sound setting passed back from the score card
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;
                ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
                soundPlayer.play(R.raw.gamestart);
            } else {
                soundOn = false;
                ActivityUtils.setBackground(activity, R.drawable.btn_sound_off, soundButton);
            }
        }

        //handle button clicks
        pauseButton.setOnClickListener(new GameButtonClickListener(this, 0));
        shuffleButton.setOnClickListener(new GameButtonClickListener(this, 1));
        resumeButton.setOnClickListener(new GameButtonClickListener(this, 2));
        soundButton.setOnClickListener(new GameButtonClickListener(this, 3));
        skipButton.setOnClickListener(new GameButtonClickListener(this, 4));

        //load the data for words in the background
        wordLoadTask = new LoadTask(this, 9);
        wordLoadTask.execute();

        progressDialog.setOnCancelListener(new DialogCancelListener(this, 12));
    }

    /**
     * Cancelling stops the timer task from firing after the fragment is gone; the null check
     * covers a destroy before any question was shown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only set here; nothing in this class clears it.
        paused = true;
    }

    /**
     * Shows the paused overlay and disables the game views on every resume but the first.
     */
    @Override
    public final void onResume() {
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            transparentImage.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(parentLayout);
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Runs before onResume, so onResume's disable can override this re-enable.
        AppDataManager.enableViews(parentLayout);
        super.onStart();
    }

    /**
     * Draws the current question and starts its timer, or ends the round when questionIndex has
     * reached totalQuestions.
     */
    public final void showQuestion() {
        //check if we have any question left
        if (questionIndex < totalQuestions) {
            //not yet finished with questions
            //set buttons and views
            shuffleButton.setVisibility(View.VISIBLE);
            hintImage.setVisibility(View.INVISIBLE);
            scaledCharText.setVisibility(View.INVISIBLE);

            //clear old tiles
            questionLayout.removeAllViews();
            answerLayout.removeAllViews();
            questionLayout1.removeAllViews();
            answerLayout1.removeAllViews();

            //enable views
            AppDataManager.enableViews(parentLayout);

            //set dynamic parameters
            LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(tileWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            buttonLayout.setMargins(0, 0, 5, 0);
            currentWrongAttempts = 0;

            //retrieve the question data
            currentQuestion = questions.get(questionIndex);
            //make it lower case
            currentWord = currentQuestion.word.toLowerCase();
            int wordLength = currentWord.length();

            //populate the question and answer views
            String labelQuestion = (String) labels.get("lblGuessTheWordQuestion");
            String tr_explained = getString(R.string.translation_identifier);
            // If the label contains the identifier token, it is replaced by an opening quote and
            // the translation, then "'." is appended: with token X, label "Guess X" and
            // translation "water", the prompt is "Guess 'water'."; without the token,
            // questionPrompt keeps its previous value, which starts as "".
            if (labelQuestion.contains(tr_explained)) {
                String value = "'" + currentQuestion.translation;
                questionPrompt = labelQuestion.replace(tr_explained, value) + "'.";
            }

            // Records each question as "prompt|word|true" at its own index, so entries line up
            // with question numbers.
            answerDetails.add(questionIndex, questionPrompt + "|" + currentWord + "|true");
            answerTiles = new TextView[wordLength];
            blankTiles = new TextView[wordLength];
            questionText.setText(questionPrompt);
            questionNoText.setText("" + (questionIndex + 1));
            scoreText.setText("" + Math.round(scoreTracker.total));
            //prepare shuffled letter set
            shuffledLetters = new ArrayList<String>();
            for (int i = 0; i < wordLength; i++) {
                shuffledLetters.add("" + currentWord.charAt(i));
            }
            Collections.shuffle(shuffledLetters);

            //create the tiles
            for (int i = 0; i < wordLength; i++) {
                //create the answer tiles
                answerTiles[i] = new TextView(activity);
                answerTiles[i].setLayoutParams(buttonLayout);
                DebugLog.setBackground(activity, R.drawable.key, answerTiles[i]);
                actionBarHome.applyTargetFont(activity, answerTiles[i], shuffledLetters.get(i));
                // Wider screens (600 and up) get larger tile text.
                int screenWidth = prefs.getInt("screenWidth", 0);
                if (screenWidth >= 600)
                    answerTiles[i].setTextSize(30);
                else
                    answerTiles[i].setTextSize(20);
                answerTiles[i].setTextColor(activity.getResources().getColor(R.color.white));
                answerTiles[i].setGravity(Gravity.CENTER);
                answerTiles[i].setOnTouchListener(new n2_2(this));
                if (i < 10) {
                    questionLayout.addView(answerTiles[i]);
                } else {
                    questionLayout1.addView(answerTiles[i]);
                }

                //create the blank tiles
                blankTiles[i] = new TextView(activity);
                blankTiles[i].setLayoutParams(buttonLayout);
                DebugLog.setBackground(activity, R.drawable.key_fill, blankTiles[i]);
                // Each blank tile holds the correct letter at its position in transparent text,
                // with its tag starting as "false".
                blankTiles[i].setTextColor(activity.getResources().getColor(android.R.color.transparent));

                // The typeface is created from the asset named by a string resource, once for each
                // blank tile.
                Typeface externalFont = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.TTF_name));
                blankTiles[i].setTypeface(externalFont);
                blankTiles[i].setText("" + currentWord.charAt(i));

                // Only wide screens set a text size on blank tiles; others keep the TextView
                // default.
                if (screenWidth >= 600)
                    blankTiles[i].setTextSize(20);

                blankTiles[i].setGravity(Gravity.CENTER);
                blankTiles[i].setTag("false");
                blankTiles[i].setOnDragListener(new TileDropListener(this));
                if (i < 10) {
                    answerLayout.addView(blankTiles[i]);
                } else {
                    answerLayout1.addView(blankTiles[i]);
                }
            }

            //set the timer
            secondsElapsed = 1;
            timer = new Timer();
            timer.scheduleAtFixedRate(new UiDelayTask(this, 10), 500, 1000);
        } else {
            //finished with answering
            if (activity != null) {
                //disable the views
                AppDataManager.disableViews(parentLayout);
                timer.cancel();
                //show score card
                Intent scoreCardLaunchIntent = new Intent(activity, ScoreCardActivity.class);
                // Sends the requested count, totalQuestionCount, not totalQuestions.
                scoreCardLaunchIntent.putExtra("totalQuestions", totalQuestionCount);
                scoreCardLaunchIntent.putExtra("level", level);
                scoreCardLaunchIntent.putExtra("totalTime", totalTime);
                scoreCardLaunchIntent.putExtra("score", scoreTracker.total);
                scoreCardLaunchIntent.putExtra("wrongAttempts", wrongAttempts);
                scoreCardLaunchIntent.putExtra("details", answerDetails);
                scoreCardLaunchIntent.putExtra("praticular_game_sound_set", soundOn);
                scoreCardLaunchIntent.putExtra("selCategory", 3);
                scoreCardLaunchIntent.putExtra("selGame", 4);

                // The flag makes any later call to this branch do nothing, so the score card opens
                // at most once.
                if (!scoreCardLaunched) {
                    scoreCardLaunched = true;
                    // When fewer questions were available than requested, a non-cancelable alert
                    // appears first and its OK listener receives the score-card intent; otherwise
                    // the score card starts and the host activity finishes.
                    if (totalQuestions < totalQuestionCount) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame"));
                        alert.setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogClickListener(this, scoreCardLaunchIntent, 5));
                        alert.setCancelable(false);
                        alert.show();
                    } else {
                        startActivityForResult(scoreCardLaunchIntent, 709);
                        activity.finish();
                    }
                }
            }
        }
    }

    static {
        zeroDefault = 0;
    }
}
