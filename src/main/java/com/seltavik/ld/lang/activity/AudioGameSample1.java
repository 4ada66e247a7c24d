/*
 * Runs a listening quiz: each round plays a word's sound file from extracted storage and shows
 * four shuffled spellings, one of them correct. onCreate works out the category list, question
 * count and level limits, binds the views, gives each control button a GameButtonListener with its
 * own action code, and then starts a QuizLoadTask. nextQuestion moves through questionList by
 * questionIndex until questionLimit is reached, then builds the score card Intent from the
 * counters gathered during play. Playback state (mediaPlayer, audioBusy), the per-question Timer
 * and the pause overlay are shared between nextQuestion and the lifecycle callbacks.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsTracker;

import sound.SoundPlayer;

import com.seltavik.ld.lang.punjabi.R;

import helpers.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import app.config.LanguageConstants;

import app.listeners.DialogCancelListener;
import listeners.ExitDialogListener;
import app.listeners.GameButtonListener;
import app.listeners.GameLaunchDialogListener;
import app.listeners.MediaCompletionListener;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;

import model.CorrectWord;

import ui.DrawableUtils;

import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;

public class AudioGameSample1 extends ActionBarHomeActivity {
    public TextView questionText;
    public Button   skipButton;
    public TextView timeText;
    public TextView wrongAttemptsText;
    public TextView    scoreText;
    public  Button[]    optionButtons;
    public ImageView   transparentOverlay;
    public Button      pauseButton;
    public TextView    pausedText;
    public Button      resumeButton;
    public  CorrectWord currentQuestion;

    /**
     * Upper bound that nextQuestion compares questionIndex against; onCreate sets it together with
     * totalQuestions, and if it ends below totalQuestions the end of the game shows a short-game
     * dialog before the score card.
     */
    public int questionLimit = 0;
    public int level = 0;
    /**
     * lowerLimit and upperLimit come from the level in onCreate: easy or hard resource values, or
     * both 0 when the no-level value is passed.
     */
    public int lowerLimit = 0;
    public int upperLimit = 0;

    public Button soundButton;
    public Button soundOnButton;
    /**
     * Static, so one value is shared by every instance of this activity; nextQuestion resets it to
     * 0 at the start of each question.
     */
    public static int questionCursor;
    public  ArrayList questionList;
    public int questionIndex = 0;
    public  int currentAnswer = -1;
    public int wrongAttempts = 0;
    public int totalTime = 0;
    public int selectedGame = 0;
    public int roundAttempts = 0;

    public boolean isPaused = false;

    public Timer          timer;
    /**
     * Reset to 1 each time a fresh Timer is scheduled in nextQuestion.
     */
    public int            tickState = 1;
    public StackTraceFilter scoreCounter;
    public ArrayList answerDetails;
    public SoundPlayer audioHelper;

    //checks if audio being played
    public boolean audioBusy = false;

    /**
     * At most one player is kept: nextQuestion releases the old one and nulls it before creating
     * the next.
     */
    public MediaPlayer mediaPlayer;

    public ArrayList selectedAudioCategories, categoryList;

    public SharedPreferences  preferences;
    public SharedPreferences.Editor editior;

    public HashMap<String,String> label;

    /**
     * The first onResume follows straight from onCreate, so this flag lets that call pass without
     * showing the pause overlay.
     */
    public boolean skipFirstResume = true;

    public boolean soundEnabled = true;

    public ProgressDialog progressDialog;

    public LinearLayout parentLayout;

    public QuizLoadTask loadTask = null;
    public boolean loading = true;
    public boolean      scoreCardShown = false;
    public int          totalQuestions = 0;
    /**
     * Upper-cased category names, each in single quotes and comma separated, e.g.
     * ["animals","food"] becomes 'ANIMALS','FOOD'.
     */
    public StringBuffer selCategories;

    @Override
    public final void onBackPressed() {
        // Exit needs confirmation; the dialog is not cancelable, so only the yes (code 1) or no
        // (code 0) listener can close it.
        new AlertDialog.Builder(this)
                .setMessage(label.get("msgExit"))
                .setPositiveButton(label.get("lblYesAlert"), new ExitDialogListener(this, 1))
                .setNegativeButton(label.get("lblNoAlert"), new ExitDialogListener(this, 0))
                .setCancelable(false).show();
    }

    /**
     * Shows the next question while questionIndex < questionLimit, otherwise ends the game; each
     * question starts audio playback, fills the four option buttons and starts a new tick timer.
     */
    public final void nextQuestion() {
        if (questionIndex < questionLimit) {

            // Views may have been disabled by the pause overlay or the end-of-game path, so they
            // are re-enabled for the new question.
            AppDataManager.enableViews(parentLayout);

            // Per-question state starts fresh: current answer, cursor and the attempt count for
            // this round.
            currentAnswer = 0;
            questionCursor = 0;
            roundAttempts = 0;

            // Clears any highlight left on the option buttons by the previous answer.
            for(int i = 0; i < optionButtons.length; i++){
                optionButtons[i].setBackgroundResource(R.drawable.game_button_blue);
            }

            currentQuestion = (CorrectWord) questionList.get(questionIndex);

            // While earlier audio is still marked busy no new playback is started; the question
            // text and options are still shown, just without sound.
            if (!audioBusy) {
                String audioFileName = currentQuestion.audio;
                try {
                    audioBusy = true;
                    Uri myUri;
                    // The stored extraction path is joined directly with "voice/", so it must end
                    // with a separator, e.g. "/storage/x/" + "voice/" + "word.mp3".
                    SharedPreferences pref = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0); // 0 - for private mode
                    String extMemoryPath=pref.getString("extractionPath","");
                    File myFile = new File(extMemoryPath + "voice/" + audioFileName);

                    // A missing file shows the download prompt and clears audioBusy so a later
                    // question can try again.
                    if(myFile.exists()){
                        myUri = Uri.fromFile(myFile);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }

                        // The sound button takes its disabled look while the clip plays.
                        soundButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.audio_quiz_disabl));
                        // MediaPlayer.create returns null when it cannot prepare the file; the
                        // next call then throws a NullPointerException, which lands in the generic
                        // catch and shows the audio-not-found toast.
                        mediaPlayer = MediaPlayer.create(this, myUri);
                        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, 1));
                        mediaPlayer.start();
                    }
                    else {
                        String targetLangName = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("target_language_name", "");
                        AppDataManager.showDownloadPrompt(this, targetLangName);
                        audioBusy = false;
                    }

                } catch (IllegalArgumentException | SecurityException | IllegalStateException e1) {
                    // Player state or argument errors clear the busy flag, so the next question
                    // can still start playback.
                    audioBusy = false;
                    e1.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppDataManager.showLongToast(this, label.get("msgAudioNotFound"));
                    audioBusy = false;
                }
            }
            String questionStr = label.get("lblSoundChampQuestionText");
            // Numbering is one-based: questionIndex 0 gives "1. " followed by the question label
            // and a final period.
            String questionCount = (questionIndex+1) + ". " + questionStr + ".";
            questionText.setText(questionCount);

            // The counter value is rounded for display, so the score always shows as a whole
            // number.
            scoreText.setText("" + Math.round(scoreCounter.getNonNegativeCount()));
            // The correct word is mixed with the distractors and shuffled, so its button position
            // varies; only the first four entries are used, so options must hold at least three
            // items or get(i) throws.
            ArrayList<String> OlOptions = new ArrayList<>();
            OlOptions.add(currentQuestion.word);
            OlOptions.addAll(currentQuestion.options);
            Collections.shuffle(OlOptions);
            DebugLog.printSize(OlOptions, new StringBuilder("size of OlOptions "), System.out);
            for (int i = 0; i < 4; i++) {
                // Text is upper-cased in the English locale before capitalizeFirstLetter, which
                // keeps case mapping independent of the device locale.
                optionButtons[i].setText(AppDataManager.capitalizeFirstLetter(OlOptions.get(i).toUpperCase(Locale.ENGLISH)));
                optionButtons[i].setOnClickListener(new GameButtonListener(this));
            }
            // Each question gets a new Timer whose first tick runs after 500 ms and then every
            // 1000 ms.
            tickState = 1;
            timer = new Timer();
            timer.scheduleAtFixedRate(new UiDelayTask(this, 0), 500, 1000);
        }
        else {
            // End of game: input is blocked and the tick timer, if any, is stopped before the
            // results are handed on.
            AppDataManager.disableViews(parentLayout);
            if(timer != null)
                timer.cancel();

            wrongAttemptsText.setText("" + wrongAttempts);
            // The score card receives the level, counters, sound setting, answer details and
            // category choices, so it can show results or start the same game again.
            Intent scoreCardIntent = new Intent(this, AudioQuizScoreCardActivity.class);
            scoreCardIntent.putExtra("totalQuestions", totalQuestions);
            scoreCardIntent.putExtra("level", level);
            scoreCardIntent.putExtra("totalTime", totalTime);
            scoreCardIntent.putExtra("score", scoreCounter.getNonNegativeCount());
            scoreCardIntent.putExtra("praticular_game_sound_set", soundEnabled);
            scoreCardIntent.putExtra("wrongAttempts", wrongAttempts);
            scoreCardIntent.putExtra("details", answerDetails);
            scoreCardIntent.putExtra("selCategory", getIntent().getIntExtra("selCategory", 0));
            scoreCardIntent.putExtra("selGame", selectedGame);
            scoreCardIntent.putExtra("select_audio_cat", selectedAudioCategories);
            // scoreCardShown makes sure the score card is launched only once, even if nextQuestion
            // runs again after the last question.
            if (!scoreCardShown) {
                scoreCardShown = true;
                // When fewer questions were played than were asked for, a dialog explains this
                // first and its listener receives the Intent to launch.
                if (questionLimit < totalQuestions) {

                    new AlertDialog.Builder(AudioGameSample1.this)
                            .setMessage(label.get("msgInsufficientQuestionInGame"))
                            .setPositiveButton(label.get("lblOkAlert"), new GameLaunchDialogListener(this, scoreCardIntent, 0))
                            .setCancelable(false).show();
                } else {
                    startActivity(scoreCardIntent);
                    // Finishing removes the quiz from the back stack, so going back from the score
                    // card does not return to a finished game.
                    finish();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // With launchState 0 the activity sends the user to the splash screen and returns before
        // any field or view is set up.
        if(AppDataManager.launchState == 0){
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        else {
            AnalyticsTracker.getInstance(this).logScreen("sound_champ_page");

            optionButtons = new Button[4];
            preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0); // 0 - for private mode
            editior = preferences.edit();

            questionList = new ArrayList();
            scoreCounter = new StackTraceFilter(0);
            answerDetails = new ArrayList();

            audioHelper = new SoundPlayer(this, 0);

            selectedAudioCategories = (ArrayList) getIntent().getSerializableExtra("select_audio_cat");
            categoryList = new ArrayList();

            // Categories passed in the Intent win; an empty or absent list falls back to the
            // selection saved in the word database.
            if (selectedAudioCategories != null && selectedAudioCategories.size() > 0) {
                categoryList = selectedAudioCategories;
            } else {
                categoryList = WordDatabase.getInstance(this).getSelectedCategoryNames();
            }

            DebugLog.printSize(categoryList, new StringBuilder("category list size before :- "), System.out);

            // The first three ancientLanguages entries are checked against both base and target
            // language; on a match, a list of 76 or more names is replaced by the full
            // getCategoryNames result.
            for (int i = 0; i < 3; i++) {
                if (LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName)
                        || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                    if (categoryList.size() >= 76) {
                        categoryList = WordDatabase.getInstance(this).getCategoryNames(this);
                    }
                }
            }
            System.out.println("category list size after :- " + categoryList.size());

            selCategories = new StringBuffer();
            // Every name but the last gets a trailing comma; an empty category list leaves the
            // buffer empty.
            for (int i = 0; i < categoryList.size(); i++) {
                selCategories.append(i != categoryList.size() - 1 ? "'".concat(((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)).concat("',") : "'".concat(((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)).concat("'"));
            }

            System.out.println("selected categories: =" + selCategories);

            // totalQuestions keeps the requested count while questionLimit is the bound
            // nextQuestion uses; both start from the Intent extra or the default resource.
            totalQuestions = questionLimit = getIntent().getIntExtra("totalQuestions", getResources().getInteger(R.integer.default_questions));
            level = getIntent().getIntExtra("level", getResources().getInteger(R.integer.default_level));
            selectedGame = getIntent().getIntExtra("selGame", 0);

            // Level 1 is easy and 2 is hard; the no-level value gives 0 and 0, and any other value
            // falls back to easy. The level 1 and 2 checks come first, so they win if the no-level
            // resource equals 1 or 2.
            if (level == 1) {
                lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
            } else if (level == 2) {
                lowerLimit = getResources().getInteger(R.integer.hard_lower_limit);
                upperLimit = getResources().getInteger(R.integer.hard_upper_limit);
            } else if (level == getResources().getInteger(R.integer.no_level_selected)) {
                lowerLimit = 0;
                upperLimit = 0;
            } else {
                lowerLimit = getResources().getInteger(R.integer.easy_lower_limit);
                upperLimit = getResources().getInteger(R.integer.easy_upper_limit);
            }
        }
        setContentView(R.layout.activity_audiogame_sample1);

        label = getLabels();

        loadBannerAds();

        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        setupToolbar(label.get("lblAudioGameSoundChamp"), toolbar);


        questionText=(TextView) findViewById(R.id.tv_question);
        wrongAttemptsText=(TextView)findViewById(R.id.tv_wrong_attempts);
        // Shows the starting count of 0 before any question is answered.
        wrongAttemptsText.setText(""+wrongAttempts);
        timeText=(TextView) findViewById(R.id.tv_time);
        scoreText=(TextView)findViewById(R.id.tv_score);
        skipButton=(Button)findViewById(R.id.btn_skip);
        soundButton=(Button)findViewById(R.id.btn_sound);
        soundOnButton=(Button)findViewById(R.id.btn_sound_on);
        pauseButton=(Button)findViewById(R.id.btn_pause);
        transparentOverlay=(ImageView)findViewById(R.id.iv_transparent);
        pausedText=(TextView)findViewById(R.id.tv_paused);
        resumeButton=(Button)findViewById(R.id.btn_resume);

        parentLayout = (LinearLayout)findViewById(R.id.ll_parent);

        //individual options
        optionButtons[0]=(Button)findViewById(R.id.btn_option0);
        optionButtons[1]=(Button)findViewById(R.id.btn_option1);
        optionButtons[2]=(Button)findViewById(R.id.btn_option3);
        optionButtons[3]=(Button)findViewById(R.id.btn_option4);

        soundButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.audio_quiz_enabled));
        soundOnButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.btn_sound_on));
        pauseButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.stop_button));
        skipButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.skip_audio_button));

        applyBaseFont(this, resumeButton, label.get("lblResume"));
        applyBaseFont(this, pausedText, label.get("lblGamePaused"));

        // Sound defaults to on when the game-sound preference has never been saved.
        if(preferences.getBoolean("sp_set_game_sound", true)){
            soundEnabled=true;
            soundOnButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.btn_sound_on));
        }
        else{
            soundEnabled=false;
            soundOnButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.btn_sound_off));
        }

        // A restart from the score card clears its flag at once, so later launches read the saved
        // preference, and takes this run's sound setting from the Intent extra instead.
        if(preferences.getBoolean("activity_call_by_scorecard", false)){

            editior.putBoolean("activity_call_by_scorecard", false).apply();
            if(getIntent().getBooleanExtra("praticular_game_sound_set", true)){
                soundEnabled=true;
                soundOnButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.btn_sound_on));
            }
            else{
                soundEnabled=false;
                soundOnButton.setBackground(DrawableUtils.getDrawable(this,R.drawable.btn_sound_off));
            }
        }

        // Each control shares GameButtonListener with its own action code: sound toggle 0, pause
        // 1, resume 2, skip 3, replay sound 4; option buttons use the one-argument form set in
        // nextQuestion.
        soundOnButton.setOnClickListener(new GameButtonListener(this, 0));
        pauseButton.setOnClickListener(new GameButtonListener(this, 1));
        resumeButton.setOnClickListener(new GameButtonListener(this, 2));
        skipButton.setOnClickListener(new GameButtonListener(this, 3));
        soundButton.setOnClickListener(new GameButtonListener(this, 4));

        // progressDialog must be non-null once execute() returns, because its cancel listener is
        // attached on the very next line.
        loadTask = new QuizLoadTask(this, 0);
        loadTask.execute();
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its ticks from reaching an activity that has been destroyed.
        if(timer != null)
            timer.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isPaused is set here, but onResume does not clear it.
        isPaused = true;
    }

    @Override
    public final void onResume() {
        // Every resume after the first shows the pause overlay and disables input, so the user
        // must press resume to carry on.
        if(skipFirstResume)
            skipFirstResume = false;
        else {
            transparentOverlay.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(parentLayout);
        }

        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
