/*
 * Runs a timed word-guessing practice round in which the prompt shows a translation and the answer
 * word appears as a row of hidden letter tiles with an A–Z key set. onActivityCreated reads the
 * question count and level from the launching intent, builds the category filter and size
 * settings, binds views and listeners, and starts a LoadTask. showNextQuestion reads words by
 * questionIndex, builds one question's tiles and a one-second timer, and once questionIndex
 * reaches totalQuestions sends the collected details, score, time and wrong attempts to
 * ScoreCardActivity. Lifecycle callbacks share the paused flag, the timer and the pause overlay
 * views.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;

import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;

import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.StyledTypefaceSpan;
import app.listeners.UiDelayTask;
import app.quiz.LoadTask;

import sound.SoundPlayer;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.punjabi.R;

import ui.DrawableUtils;
import helpers.DebugLog;
import app.config.LanguageConstants;
import model.WordItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are public, and the helper listeners and tasks created below receive this fragment in
 * their constructors along with an integer that tells the instances apart.
 */
public class GuessWordFragment2 extends androidx.fragment.app.Fragment {

    public TextView questionText;
    public WordItem2 currentWord;
    public TextView wrongAttemptsText;
    public TextView timeText;
    public TextView timeLabelText;
    public TextView wrongAttemptLabelText;
    public TextView scoreLabelText;
    public TextView wordLabelText;
    public TextView scrambleHintText;
    public TextView scoreText;
    public TextView questionNoText;
    public TextView totalQuestionsText;
    /**
     * WordItem2 entries indexed by questionIndex; showNextQuestion casts each element when it
     * builds a question.
     */
    public ArrayList words;
    /**
     * Upper bound for questionIndex; it starts equal to totalQuestionCount, and the end branch
     * treats a smaller value as too few questions.
     */
    public int totalQuestions = 0;
    /**
     * Built as quoted upper-case names joined by commas, e.g. ["food","colors"] becomes
     * 'FOOD','COLORS'; an empty category list leaves it empty.
     */
    public StringBuffer categoryListBuffer;
    public LinearLayout rootLayout;
    public LinearLayout answerRow1;
    public LinearLayout answerRow3;
    public LinearLayout answerRow2;
    public Activity activity;
    public int level = 0;
    /**
     * Upper limit read from resources for the chosen level, or 0 when no level is selected.
     */
    public int wordLimit = 0;
    public float density;
    /**
     * Tile width in pixels, derived from a dp size in onActivityCreated and applied to every
     * answer tile.
     */
    public int keyPixelSize;
    public ArrayList categories;
    public Button skipButton;
    public Button pauseButton;
    public TextView pausedText;
    public Button resumeButton;
    public ImageView transparentImage;
    public Button soundButton;
    /**
     * Reset to 1 whenever a question starts.
     */
    public int timeStep = 1;
    public int questionIndex = 0;
    public SoundPlayer soundPlayer;
    public HashMap labels;
    public static final int UNSET_VALUE = 0;
    public String questionPrompt = "";
    public String currentAnswer = "";
    public ImageView hintImage;
    public ArrayList details;
    public int filledCount = 0;
    /**
     * Exactly 26 letter keys, index 0 for A through 25 for Z.
     */
    public TextView[] optionViews;
    /**
     * Rebuilt for each question with one tile per answer character.
     */
    public TextView[] answerViews;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int wrongAttempts = 0;
    public int totalTime = 0;
    public ScoreTracker scoreTracker;
    public ProgressDialog progressDialog;
    public boolean isLoading = true;
    public boolean paused = false;
    /**
     * Lets onResume tell the initial show apart from a return from the background.
     */
    public boolean firstResume = true;
    public boolean soundOn = false;
    public TextView scaledCharText;
    public Timer timer;
    public LoadTask loadTask = null;
    /**
     * Guards the end branch so the score card or the shortage dialog is shown only once.
     */
    public boolean scoreCardOpened = false;
    /**
     * The question count requested by the intent; it is what the score card receives, even when
     * fewer questions were played.
     */
    public int totalQuestionCount = 0;

    /**
     * Relies on getView() being non-null, which holds because onCreateView has already inflated
     * the layout by this point.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        labels = ActionBarHomeActivity.getLabels();
        this.activity = getActivity();
        words = new ArrayList();
        scoreTracker = new ScoreTracker();
        soundPlayer = new SoundPlayer(this.activity, 0);

        ActivityUtils.logEvent(this.activity, "guess_the_word_practice_page");

        // Set questions number for practice
        Intent intent = this.activity.getIntent();
        // Falls back to the default_questions resource when the intent has no totalQuestions
        // extra.
        this.totalQuestionCount = ActivityUtils.getIntExtra(this.activity, R.integer.default_questions, intent, "totalQuestions");
        totalQuestions = this.totalQuestionCount; // Preserve original value.

        // Set Level for practice
        intent = this.activity.getIntent();
        level = ActivityUtils.getIntExtra(this.activity, R.integer.default_level, intent, "level");

        details = new ArrayList();

        // Sound settings and the scorecard return flag are read from and written to this private
        // preferences file.
        prefs = this.activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        categories = new ArrayList();
        WordDatabase wordDatabase = WordDatabase.getInstance(this.activity);
        categories = wordDatabase.getSelectedCategoryNames();

        System.out.println("category list size before :- " + categories.size());

        // For each of the first three ancientLanguages entries, if either the base or the target
        // language matches and 76 or more categories are selected, the selection is replaced by
        // the full category name list.
        for(int i = 0; i < 3; i++)
        {
            if((LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName)
                    || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName))
                    && categories.size() >= 76)
            {
                categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
            }
        }

        System.out.println("category list size after :- " + categories.size());

        // Quoted, comma-separated upper-case category names
        categoryListBuffer = new StringBuffer();

        // The comma goes after every name except the last, so the result has no trailing
        // separator.
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1) {
                categoryListBuffer.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                categoryListBuffer.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }

        // Level 1 uses the easy limit, 2 the hard limit, the no_level_selected value gives 0, and
        // any other value falls back to the easy limit.
        if (level == 1) {
            int lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            wordLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        } else if (level == 2) {
            int lowerLimit = activity.getResources().getInteger(R.integer.hard_lower_limit);
            wordLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(R.integer.no_level_selected)) {
            wordLimit = 0;
        } else {
            int lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            wordLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        }

        // Getting views and setting their labels
        wrongAttemptsText = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        // The counter display starts from the field's initial value of 0.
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
        // Lets a prompt longer than the view scroll instead of being clipped.
        questionText.setMovementMethod(new ScrollingMovementMethod());
        skipButton = (Button) getView().findViewById(R.id.btn_skip);
        pauseButton = (Button) getView().findViewById(R.id.btn_pause);
        answerRow1 = (LinearLayout) getView().findViewById(R.id.ll_answer);
        answerRow3 = (LinearLayout) getView().findViewById(R.id.ll_answer1);
        answerRow2 = (LinearLayout) getView().findViewById(R.id.ll_answer2);
        rootLayout = (LinearLayout) getView().findViewById(R.id.ll_parent);
        pausedText = (TextView) getView().findViewById(R.id.tv_paused);
        resumeButton = (Button) getView().findViewById(R.id.btn_resume);
        transparentImage = (ImageView) getView().findViewById(R.id.iv_transparent);
        soundButton = (Button) getView().findViewById(R.id.btn_sound);
        hintImage = (ImageView) getView().findViewById(R.id.iv_hint);
        scaledCharText = (TextView) getView().findViewById(R.id.tv_scaled_char);

        ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
        ActivityUtils.setBackground(activity, R.drawable.pause, pauseButton);

        timeLabelText.setText(labels.get("lblGameTime") + ": ");
        wrongAttemptLabelText.setText(labels.get("lblGameWrongAtempt") + ": ");
        scoreLabelText.setText((labels.get("lblGameScore")) + ": ");
        wordLabelText.setText(labels.get("lblWord") + ": ");
        scrambleHintText.setText((CharSequence) labels.get("lblGameScrambleHint"));
        pausedText.setText((CharSequence) labels.get("lblGamePaused"));
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        skipButton.setText((CharSequence) labels.get("lblGameSkip"));

        // The array order must match the key ids from a to z, because code elsewhere can only map
        // a letter to its key by index.
        optionViews = new TextView[26];
        optionViews[0] = (TextView) getView().findViewById(R.id.tv_option_a);
        optionViews[1] = (TextView) getView().findViewById(R.id.tv_option_b);
        optionViews[2] = (TextView) getView().findViewById(R.id.tv_option_c);
        optionViews[3] = (TextView) getView().findViewById(R.id.tv_option_d);
        optionViews[4] = (TextView) getView().findViewById(R.id.tv_option_e);
        optionViews[5] = (TextView) getView().findViewById(R.id.tv_option_f);
        optionViews[6] = (TextView) getView().findViewById(R.id.tv_option_g);
        optionViews[7] = (TextView) getView().findViewById(R.id.tv_option_h);
        optionViews[8] = (TextView) getView().findViewById(R.id.tv_option_i);
        optionViews[9] = (TextView) getView().findViewById(R.id.tv_option_j);
        optionViews[10] = (TextView) getView().findViewById(R.id.tv_option_k);
        optionViews[11] = (TextView) getView().findViewById(R.id.tv_option_l);
        optionViews[12] = (TextView) getView().findViewById(R.id.tv_option_m);
        optionViews[13] = (TextView) getView().findViewById(R.id.tv_option_n);
        optionViews[14] = (TextView) getView().findViewById(R.id.tv_option_o);
        optionViews[15] = (TextView) getView().findViewById(R.id.tv_option_p);
        optionViews[16] = (TextView) getView().findViewById(R.id.tv_option_q);
        optionViews[17] = (TextView) getView().findViewById(R.id.tv_option_r);
        optionViews[18] = (TextView) getView().findViewById(R.id.tv_option_s);
        optionViews[19] = (TextView) getView().findViewById(R.id.tv_option_t);
        optionViews[20] = (TextView) getView().findViewById(R.id.tv_option_u);
        optionViews[21] = (TextView) getView().findViewById(R.id.tv_option_v);
        optionViews[22] = (TextView) getView().findViewById(R.id.tv_option_w);
        optionViews[23] = (TextView) getView().findViewById(R.id.tv_option_x);
        optionViews[24] = (TextView) getView().findViewById(R.id.tv_option_y);
        optionViews[25] = (TextView) getView().findViewById(R.id.tv_option_z);

        for (int i = 0; i < optionViews.length; i++) {
            // Every key gets the same key drawable before the touch listeners are attached.
            optionViews[i].setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.key));
        }

        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setOnTouchListener(new n2_2(this));
        }

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        density = displayMetrics.density;

        // A missing screenWidth reads as 0 and so takes the small-screen sizes.
        int screenWidth = prefs.getInt("screenWidth", 0);
        // Sizes in dp: wide screens (600 or more) use 40 for level 2 and 50 otherwise; narrow
        // screens use 25 for level 2 and 30 otherwise.
        float size = 30;
        if (screenWidth >= 600) {
            if (level == 2) {
                size = 40;
            } else {
                size = 50;
            }
        } else if (level == 2) {
            size = 25;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 40 dp at density 2.0
        // gives 80.5, which becomes 80.
        keyPixelSize = (int) (size * density + 0.5f);

        totalQuestionsText.setText("" + totalQuestions);

        // Sound defaults to on when the preference has never been saved, and the start sound plays
        // only when it is on.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
            soundPlayer.play(R.raw.gamestart);
        } else {
            soundOn = false;
            ActivityUtils.setBackground(activity, R.drawable.btn_sound_off, soundButton);
        }

        // When the round is relaunched from the score card, the flag is cleared at once and the
        // per-game sound extra (default true) overrides the stored preference.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            boolean isSoundOn = this.activity.getIntent().getBooleanExtra("praticular_game_sound_set", true);
            if (isSoundOn) {
                soundOn = true;
                ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
                soundPlayer.play(R.raw.gamestart);
            } else {
                soundOn = false;
                ActivityUtils.setBackground(activity, R.drawable.btn_sound_off, soundButton);
            }
        }

        // One listener class serves all four buttons; the second argument distinguishes pause,
        // resume, sound and skip.
        pauseButton.setOnClickListener(new GuessWordClickListener(this, 0));
        resumeButton.setOnClickListener(new GuessWordClickListener(this, 1));
        soundButton.setOnClickListener(new GuessWordClickListener(this, 2));
        skipButton.setOnClickListener(new GuessWordClickListener(this, 3));

        loadTask = new LoadTask(this, 5);
        // The words are loaded in the background, so showNextQuestion can only build questions
        // from whatever is in words by then.
        loadTask.execute();

        progressDialog.setOnCancelListener(new DialogCancelListener(this, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guess_word, container, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Setting activity here makes it available before onActivityCreated reassigns it, and also
        // for code that runs before then.
        this.activity = (Activity) context;
    }

    /**
     * Does not advance questionIndex, so callers must increment it before calling again; otherwise
     * the same question is rebuilt.
     */
    public void showNextQuestion() {
        if (questionIndex < totalQuestions) {
            // Hides hint content left over from the previous question.
            hintImage.setVisibility(View.INVISIBLE);
            scaledCharText.setVisibility(View.INVISIBLE);

            // Clears the previous word's tiles from all three rows before the new tiles are added.
            answerRow1.removeAllViews();
            answerRow3.removeAllViews();
            answerRow2.removeAllViews();

            AppDataManager.enableViews(rootLayout);
            int textViewWidth = keyPixelSize;
            // One shared LayoutParams gives every tile the same keyPixelSize width, full height
            // and a 5 px right margin.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(textViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 5, 0);

            filledCount = 0;

            currentWord = (WordItem2) words.get(questionIndex);
            // Upper-casing with Locale.US keeps the tile letters in the same case as the A–Z keys.
            currentAnswer = currentWord.word.toUpperCase(Locale.US);
            int answerCharCount = currentAnswer.length();

            String originalQuestionText = (String) labels.get("lblGuessTheWordQuestion");
            String wordToGuessText = originalQuestionText;
            String formattedTranslation = "'" + currentWord.translation;

            // Only a template containing the translation placeholder updates questionPrompt, e.g.
            // "Guess the word for X" becomes "Guess the word for 'cat'."; otherwise the previous
            // prompt (initially "") is kept.
            if (originalQuestionText.contains(getString(R.string.translation_identifier))) {
                wordToGuessText = wordToGuessText.replace(getString(R.string.translation_identifier), formattedTranslation) + "'.";
                questionPrompt = wordToGuessText;
            }

            // Each entry has the form prompt|answer|true|translation. add(index, …) needs index ≤
            // size, so entries must be recorded in question order.
            details.add(questionIndex, questionPrompt + "|" + currentAnswer + "|" + "true" + "|" + currentWord.translation);

            answerViews = new TextView[answerCharCount];

            // The typeface is loaded from assets again for every question.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.TTF_name));

            // The span starts at the first occurrence of the translation's first character
            // anywhere in the prompt and runs for the translation's length. For "Guess 'cat'." and
            // "cat" that is 7 to 10. This needs a non-empty translation.
            int beginIndexTypeFace = questionPrompt.indexOf(currentWord.translation.charAt(0));
            int endIndexTypeFace = currentWord.translation.length() + beginIndexTypeFace;

            SpannableStringBuilder builder = new SpannableStringBuilder(questionPrompt);

            StyledTypefaceSpan span = new StyledTypefaceSpan(typeface);
            // EXCLUSIVE_INCLUSIVE extends the span over any text inserted at its end.
            builder.setSpan(span, beginIndexTypeFace, endIndexTypeFace, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            questionText.setText(builder);

            questionNoText.setText("" + (questionIndex + 1));
            // The score total is rounded to a whole number for display.
            scoreText.setText("" + Math.round(scoreTracker.total));

            for (int i = 0; i < answerCharCount; i++) {
                answerViews[i] = new TextView(activity);

                answerViews[i].setLayoutParams(layoutParams);
                DebugLog.setBackground(activity, R.drawable.key_fill, answerViews[i]);
                // Each tile already holds its answer letter, drawn in a transparent color so it
                // stays hidden, and starts with the tag string "false".
                answerViews[i].setTextColor(activity.getResources().getColor(android.R.color.transparent));
                answerViews[i].setText("" + currentAnswer.charAt(i));
                if (prefs.getInt("screenWidth", UNSET_VALUE) >= 600) {
                    answerViews[i].setTextSize(20);
                }
                answerViews[i].setGravity(Gravity.CENTER);
                answerViews[i].setTag("false");
                answerViews[i].setOnDragListener(new TileDropListener(this));

                // Tiles 0–9 go in ll_answer, 10–19 in ll_answer1 and the rest in ll_answer2; a
                // 12-letter word gives 10 tiles in the first row and 2 in the next.
                if (i < 10) {
                    answerRow1.addView(answerViews[i]);
                } else if (i < 20) {
                    answerRow3.addView(answerViews[i]);
                } else {
                    answerRow2.addView(answerViews[i]);
                }
            }

            // A new Timer is created for each question; its task first runs after 500 ms and then
            // every 1000 ms.
            timeStep = 1;
            timer = new Timer();
            TimerTask task = new UiDelayTask(this, 4);
            timer.scheduleAtFixedRate(task, 500, 1000);


        } else if (activity != null) {

            // Views are disabled and the timer is stopped so nothing changes while the results are
            // handed off.
            AppDataManager.disableViews(rootLayout);
            if (timer != null) {
                timer.cancel();
            }

            // The score card receives the requested count, not totalQuestions, together with the
            // accumulated time, score, wrong attempts, details and current sound setting.
            Intent intent = new Intent(activity, ScoreCardActivity.class);
            intent.putExtra("totalQuestions", totalQuestionCount);
            intent.putExtra("level", level);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("score", scoreTracker.total);
            intent.putExtra("wrongAttempts", wrongAttempts);
            intent.putExtra("details", details);
            intent.putExtra("praticular_game_sound_set", soundOn);
            intent.putExtra("selCategory", 3);
            intent.putExtra("selGame", 3);

            if (!scoreCardOpened) {
                scoreCardOpened = true;

                // When fewer questions were available than requested, a non-cancelable alert must
                // be acknowledged, and its OK listener receives the prepared intent.
                if (totalQuestions < totalQuestionCount) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame"))
                            .setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogClickListener(this, intent, 1))
                            .setCancelable(false);
                    builder.show();
                } else {
                    // The score card is started with request code 709 and the hosting activity is
                    // finished immediately.
                    this.startActivityForResult(intent, 709);
                    activity.finish();
                }
            }
        }
    }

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
        // Marks the round as paused whenever the fragment leaves the foreground.
        paused = true;
    }

    @Override
    public final void onResume() {
        // Skipped on the first resume; on later resumes the pause overlay and resume button are
        // shown and the layout disabled, so the player must resume explicitly.
        if (firstResume) {
            firstResume = false;
        } else {
            transparentImage.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(rootLayout);
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // onStart runs before onResume, so on later resumes the disabling in onResume overrides
        // this enabling.
        AppDataManager.enableViews(rootLayout);
        super.onStart();
    }
}
