/*
 * Runs a timed word game. When the activity is created, it reads the selected categories, the
 * level and the sound settings, wires the letter keys and control buttons, and starts a LoadTask.
 * showNextQuestion drives play: for each index it shows the prompt with the translation in a
 * custom font, records a detail entry and builds one empty answer tile per letter across three
 * rows. Once questionIndex reaches totalQuestions, it packs the results into an intent for
 * ScoreCardActivity. It then either starts that activity and finishes, or first shows a dialog
 * when too few questions were set. Lifecycle callbacks share the paused and firstResume flags, so
 * returning to the screen leaves the game behind a pause overlay.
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
import android.text.SpannableStringBuilder;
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

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;

import analytics.AnalyticsTracker;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.StyledTypefaceSpan;
import app.quiz.LoadTask;
import sound.SoundPlayer;
import helpers.DebugLog;
import app.config.LanguageConstants;
import model.WordItem2;
import ui.DrawableUtils;
import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * State is held in public fields, and each listener and task built in onActivityCreated and
 * showNextQuestion is handed this fragment.
 */
public class GuessWordFragment extends androidx.fragment.app.Fragment {
    public HashMap<String, String> strings;
    public Activity activity;
    public ImageView transparentImage, hintImage;
    public TextView timeView, questionNumberView, scoreView, answerViews[], wrongAttemptsView, timeLabel,
            wrongAttemptLabel, scoreLabel, wordLabel, scrambleHintView, optionViews[], questionView,
            pausedView, scaledCharView;
    public LinearLayout answerRow1, answerRow2, answerRow3, parentLayout;
    public int level = 0;
    public int levelLimit = 0, keyWidth;
    public ArrayList<WordItem2> questions;
    public ArrayList<String> details;
    public WordItem2 currentQuestion;
    /**
     * questionIndex indexes both questions and details and ends the game when it reaches
     * totalQuestions; wrongAttempts is passed on to the score card.
     */
    public int questionIndex = 0, attemptCount = 0, wrongAttempts = 0, totalTime, totalQuestions;
    public ScoreTracker scoreTracker;
    public Button skipButton, pauseButton, resumeButton, soundButton;
    /**
     * firstResume tells the initial onResume, which follows creation, apart from a later return to
     * the screen.
     */
    public boolean paused = false, firstResume = true, soundOn = false;
    public String answerWord = "", translatedQuestion = "";
    public SoundPlayer soundPlayer;
    public static final int INITIAL_VALUE = 0;
    public Timer timer;
    public LoadTask task = null;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ProgressDialog progressDialog;
    public float density;
    public boolean finishing = false;
    public int minQuestions = 0;
    public boolean msgFlag = false;
    public boolean isLoading = true;
    public StringBuffer selectedCat;
    public ArrayList<String> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(com.seltavik.ld.lang.punjabi.R.layout.fragment_guess_word, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        strings = ActionBarHomeActivity.getLabels();
        //accessing activity reference
        activity = getActivity();
        //creating array list for storing questions set
        questions = new ArrayList<WordItem2>();
        //creating score tracker object
        scoreTracker = new ScoreTracker();
        //creating sound player object
        soundPlayer = new SoundPlayer(activity, 0);
        AnalyticsTracker.getInstance(activity).logScreen("guess_the_word_challenge_page");
        details = new ArrayList<>();
        //initializing sp
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor = prefs.edit();



        categories = new ArrayList<>();
        categories = WordDatabase.getInstance(activity).getSelectedCategoryNames();

        System.out.println("category list size before :- " + categories.size());

        // Only the first three ancientLanguages entries are checked. The selection is swapped for
        // the full category list when either the base language or the target language matches
        // one of them and 76 or more categories are selected.
        for (int i = 0; i < 3; i++) {
            if (LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                if (categories.size() >= 76) {
                    categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
                }
            }
        }
        System.out.println("category list size after :- " + categories.size());

        selectedCat = new StringBuffer();

        // Builds a quoted, comma-separated list: categories a and b give 'A','B', with no comma
        // after the last; an empty list leaves selectedCat empty. Locale.ENGLISH keeps the
        // uppercasing the same on every device locale.
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1) {
                selectedCat.append("'" + categories.get(i).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                selectedCat.append("'" + categories.get(i).toUpperCase(Locale.ENGLISH) + "'");
            }
        }

        System.out.println("selected categories : = " + selectedCat);


        // Both counts start at 25, so the warning dialog in showNextQuestion appears only if
        // totalQuestions is lowered below minQuestions after this point.
        totalTime = 100;
        totalQuestions = 25;
        minQuestions = 25;

        //accessing difficulty level and setting possible limit
        Intent in = activity.getIntent();
        level = ActivityUtils.getIntExtra(activity, com.seltavik.ld.lang.punjabi.R.integer.default_level, in, "level");

        // Level 1 gets the easy upper limit and level 2 the hard one. A level equal to
        // no_level_selected gets 0, and any other level falls back to the easy limit; 1 and 2 are
        // checked before no_level_selected.
        if (level == 1) {//easy
            activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);
            levelLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
        }
        else if (level == 2) {//hard
            activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.hard_lower_limit);
            levelLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.hard_upper_limit);
        }
        else {
            if (level == activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.no_level_selected))
                levelLimit = 0;
            else {
                activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);
                levelLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
            }
        }
        getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_slash).setVisibility(View.INVISIBLE);
        //accessing ui components of the layout
        wrongAttemptsView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_wrong_attempts);
        DebugLog.setNumberText(new StringBuilder(""), wrongAttempts, wrongAttemptsView);
        questionNumberView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_ques_no);
        timeView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_time);
        scoreView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_score);
        timeLabel = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_time_txt);
        scoreLabel = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_score_text);
        wordLabel = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_word_txt);
        scrambleHintView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_msg_scramble);
        wrongAttemptLabel = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_wrongatempt_txt);
        questionView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_question);
        questionView.setMovementMethod(new ScrollingMovementMethod());
        skipButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_skip);
        pauseButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_pause);
        answerRow1 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_answer);
        answerRow2 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_answer1);
        answerRow3 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_answer2);
        parentLayout = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_parent);
        pausedView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_paused);
        resumeButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_resume);
        transparentImage = (ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_transparent);
        soundButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_sound);
        hintImage = (ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_hint);
        scaledCharView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_scaled_char);

        //set sound button
        ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on, soundButton);
        //set pause button
        ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.pause, pauseButton);

        timeLabel.setText(strings.get("lblGameTime") + ": ");
        wrongAttemptLabel.setText(strings.get("lblGameWrongAtempt") + ": ");
        scoreLabel.setText(strings.get("lblGameScore") + ": ");
        wordLabel.setText(strings.get("lblWord") + ": ");
        scrambleHintView.setText(strings.get("lblGameScrambleHint"));
        pausedView.setText(strings.get("lblGamePaused"));
        resumeButton.setText(strings.get("lblResume"));
        skipButton.setText(strings.get("lblGameSkip"));

        //accessing options ui components of the layout
        optionViews = new TextView[26];
        optionViews[0] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_a);
        optionViews[1] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_b);
        optionViews[2] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_c);
        optionViews[3] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_d);
        optionViews[4] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_e);
        optionViews[5] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_f);
        optionViews[6] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_g);
        optionViews[7] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_h);
        optionViews[8] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_i);
        optionViews[9] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_j);
        optionViews[10] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_k);
        optionViews[11] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_l);
        optionViews[12] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_m);
        optionViews[13] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_n);
        optionViews[14] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_o);
        optionViews[15] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_p);
        optionViews[16] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_q);
        optionViews[17] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_r);
        optionViews[18] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_s);
        optionViews[19] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_t);
        optionViews[20] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_u);
        optionViews[21] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_v);
        optionViews[22] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_w);
        optionViews[23] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_x);
        optionViews[24] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_y);
        optionViews[25] = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_option_z);


        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.punjabi.R.drawable.key));
        }

        for (int i = 0; i < optionViews.length; i++) {
            // Each key gets its own n2_2 instance bound to this fragment.
            optionViews[i].setOnTouchListener(new n2_2(this));
        }
        density = activity.getResources().getDisplayMetrics().density;
        // Key width in dp is 50, or 40 at level 2, when the stored screenWidth is 600 or more;
        // otherwise it is 30, or 25 at level 2. A missing screenWidth reads as 0 and takes the
        // narrow sizes.
        float wid = 15;
        final int width = prefs.getInt("screenWidth", 0);

        if (width >= 600) {
            if (level == 2)
                wid = 40;
            else
                wid = 50;
        } else//for width<600
        {
            if (level == 2) wid = 25;
            else
                wid = 30;

        }
        // Adding 0.5 before the cast rounds to the nearest pixel: 25 dp at density 2.625 is
        // 65.625, plus 0.5 is 66.125, stored as 66 where a plain cast would give 65.
        keyWidth = (int) (wid * density + 0.5f);//converting wid to pixel

        // Game sound counts as on when the preference has never been saved, and the start sound
        // plays only in that case.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on, soundButton);
            soundPlayer.play(com.seltavik.ld.lang.punjabi.R.raw.gamestart);
        } else {
            soundOn = false;
            ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off, soundButton);
        }

        // On a return from the score card, the one-time flag is cleared first, and the sound
        // choice carried in the intent extra then decides soundOn, overriding the preference
        // above.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            Intent intenet = activity.getIntent();
            if (intenet.getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;
                ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on, soundButton);
                soundPlayer.play(com.seltavik.ld.lang.punjabi.R.raw.gamestart);
            } else {
                soundOn = false;
                ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off, soundButton);
            }


        }

        //event handling of pause, resume, sound, skip button
        pauseButton.setOnClickListener(new ContributeDialogListener(this, 0));
        resumeButton.setOnClickListener(new ContributeDialogListener(this, 1));
        soundButton.setOnClickListener(new ContributeDialogListener(this, 2));
        skipButton.setOnClickListener(new ContributeDialogListener(this, 3));

        //loading questions asynchronously
        task = new LoadTask(this, 4);
        task.execute();
        // progressDialog must be non-null once execute returns. Nothing in this method assigns it.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context fragment) {
        super.onAttach(fragment);
        // The context is cast to Activity, so attaching to any other kind of context throws
        // ClassCastException; onActivityCreated later reassigns activity from getActivity().
        activity = (Activity) fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the game paused whenever the fragment leaves the foreground; the next onResume
        // then shows the pause overlay.
        paused = true;
    }

    @Override
    public void onResume() {
        // The first call must not show the overlay; every later call shows the overlay, the paused
        // text and the resume button, and disables parentLayout.
        if (!firstResume) {
            transparentImage.setVisibility(View.VISIBLE);
            pausedView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(parentLayout);
        } else {
            firstResume = false;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // onStart runs before onResume, so on a return the layout enabled here is disabled again
        // by onResume.
        AppDataManager.enableViews(parentLayout);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nothing in this class assigns timer, so it may still be null here; cancelling stops
        // further ticks once the fragment is destroyed.
        if (timer != null)
            timer.cancel();
    }

    //method for showing next question
    public void showNextQuestion() {
        // Reaching totalQuestions ends the game; all end handling is skipped while activity is
        // null.
        if (questionIndex >= totalQuestions) {
            if (activity != null) {
                AppDataManager.disableViews(parentLayout);
                timer.cancel();
                Intent in = new Intent(activity, ScoreCardActivity.class);
                in.putExtra("totalQuestions", totalQuestions);
                in.putExtra("level", level);
                // A fixed totalTime of 100 is sent rather than the field. The sound choice goes
                // under the same key that onActivityCreated reads back.
                in.putExtra("totalTime", 100);
                in.putExtra("score", scoreTracker.total);
                in.putExtra("wrongAttempts", wrongAttempts);
                in.putExtra("details", details);
                in.putExtra("praticular_game_sound_set", soundOn);
                in.putExtra("selCategory", 1);
                in.putExtra("selGame", 3);


                // finishing lets the end handling run at most once, so further calls after the
                // last question cannot show a second dialog or start the score card again.
                if (!finishing) {
                    finishing = true;

                    // When there are too few questions and msgFlag is not set, the prepared intent
                    // goes to DialogClickListener behind the dialog instead of being started here.
                    if (totalQuestions < minQuestions && !msgFlag) {
                        new AlertDialog.Builder(activity)
                                .setMessage(strings.get("msgInsufficientQuestionInGame"))
                                .setPositiveButton(strings.get("lblOkAlert"), new DialogClickListener(this, in, 0))
                                .setCancelable(false)
                                .show();
                    } else {
                        startActivityForResult(in, 709);
                        activity.finish();
                    }
                }
            }
        } else {
            hintImage.setVisibility(View.INVISIBLE);
            scaledCharView.setVisibility(View.INVISIBLE);
            answerRow1.removeAllViews();
            answerRow2.removeAllViews();
            answerRow3.removeAllViews();
            AppDataManager.enableViews(parentLayout);
            // One LayoutParams object, keyWidth wide and as tall as its row, with a 5 px right
            // margin, is shared by every tile of this question.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(keyWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 5, 0);
            // Per-question state is reset here; questions must hold more than questionIndex items,
            // or get throws IndexOutOfBoundsException.
            attemptCount = 0;
            currentQuestion = questions.get(questionIndex);
            // Uppercasing with Locale.US keeps the tile letters the same on every device locale;
            // the answer's length sets the tile count.
            answerWord = currentQuestion.word.toUpperCase(Locale.US);
            int len = answerWord.length();

            String question = strings.get("lblGuessTheWordQuestion");


            String translationIdentifier = getString(com.seltavik.ld.lang.punjabi.R.string.translation_identifier);
            // The template's translation marker is replaced by an opening quote and the
            // translation, and a closing quote and period are appended. If the template lacks the
            // marker, translatedQuestion keeps its previous value, which is empty before the first
            // question.
            if (question.contains(translationIdentifier)) {
                String tempQues = question.replace(translationIdentifier, "'" + currentQuestion.translation);
                translatedQuestion = tempQues + "'.";
            }
            // Inserts this question's record as question|answer|true|translation at questionIndex,
            // with true as its starting result.
            details.add(questionIndex, translatedQuestion + "|" + answerWord + "|" + "true" + "|" + currentQuestion.translation);
            answerViews = new TextView[len];
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), activity.getString(com.seltavik.ld.lang.punjabi.R.string.TTF_name));
            // The font span starts at the first occurrence of the translation's first character in
            // the prompt and covers as many characters as the translation has. If that character
            // is absent, the start is -1 and setSpan throws. Flag 34 is
            // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            int startIndexToSpan = translatedQuestion.indexOf(currentQuestion.translation.charAt(0));
            int endIndexToSpan = startIndexToSpan + currentQuestion.translation.length();
            SpannableStringBuilder ssb = new SpannableStringBuilder(translatedQuestion);
            StyledTypefaceSpan myFont = new StyledTypefaceSpan(tf);
            ssb.setSpan(myFont, startIndexToSpan, endIndexToSpan, 34);
            questionView.setText(ssb);
            questionNumberView.setText((questionIndex + 1) + "");
            scoreView.setText(Math.round((scoreTracker.total)) + "");

            for (int i = 0; i < len; i++) {
                answerViews[i] = new TextView(activity);
                answerViews[i].setLayoutParams(lp);
                DebugLog.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.key_fill, answerViews[i]);
                // Each tile holds its answer letter in transparent text, so it looks empty while
                // the letter stays in the view. Every tile starts with the tag false and its own
                // TileDropListener.
                answerViews[i].setTextColor(activity.getResources().getColor(android.R.color.transparent));
                answerViews[i].setText(answerWord.charAt(i) + "");
                final int width = prefs.getInt("screenWidth", 0);
                // Only a stored width of 600 or more gets 20 sp text; narrower screens keep the
                // default size.
                if (width >= 600)
                    answerViews[i].setTextSize(20);
                answerViews[i].setGravity(Gravity.CENTER);
                answerViews[i].setTag("false");
                answerViews[i].setOnDragListener(new TileDropListener(this));
                // the first ten keys go to the first row, the next ten to the second, the rest to the third
                if (i < 10)
                    answerRow1.addView(answerViews[i]);
                else if (i >= 20) {
                    answerRow3.addView(answerViews[i]);
                } else
                    answerRow2.addView(answerViews[i]);
            }
        }
    }
}
