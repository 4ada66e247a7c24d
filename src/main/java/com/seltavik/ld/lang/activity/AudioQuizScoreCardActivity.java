/*
 * Shows the result screen after an audio quiz round, fed entirely by Intent extras: score, total
 * time, question count, wrong attempts, category, game id and a list of answer details. onCreate
 * binds and styles the views, then reads the stored top scores for the category and game. It plays
 * a sound if the new score beats them, stores the score, and fills the text fields and the answer
 * list. The four buttons share one AudioScoreCardClickListener class, told apart by codes 0 to 3.
 * Screenshot files for sharing live in a directory set up in onCreate, and onResume clears them
 * through deleteScreenshots.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;

import ui.DrawableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;

import app.listeners.AudioScoreCardClickListener;

import app.adapters.WordListAdapter;

public class AudioQuizScoreCardActivity extends ActionBarHomeActivity {
    /**
     * Reset to false in onResume; nothing in this class sets it to true.
     */
    public boolean screenshotPending;
    public static final int UNSET_VALUE = 0;
    public TextView scoreLabelText, highScoreText, scoreDetailText, answersTitleText, totalTimeLabelText, averageTimeLabelText, wrongAttemptLabelText,
            scoreText, totalTimeText, averageTimeText, wrongAttemptsText, firstScoreText, secondScoreText, thirdScoreText;
    public ImageView retryButton, shareButton, highScoreButton;
    public ListView answersList;
    /**
     * score holds the int "score" extra widened to float, so it can be compared with the Float
     * entries of highScores; averageTime is derived from totalTime and totalQuestions in onCreate.
     */
    public float score = 0, averageTime = 0;
    public int totalTime = 0, totalQuestions = 0, wrongAttempts = 0, selCategory = 0, selGame = 0;
    public RelativeLayout rl3Layout,rl2Layout, highScoreLayout,silverTrophyLayout,bronzeTrophyLayout,rightCornerScoreLayout,rightCornerLayout,leftCornerScoreLayout,leftCornerLayout;
    public LinearLayout buttonsLayout,scorePart1Layout,scorePart2Layout,scorePart3Layout,scorePart4Layout,scorePart5Layout,scorePart6Layout,scorePart7Layout,scorePart8Layout,backButtonLayout;
    /**
     * Lines from the "details" extra, handed unchanged to WordListAdapter to build the answer
     * list.
     */
    public ArrayList<String> answerDetails;
    /**
     * Read twice in onCreate: once before the new score is inserted, to decide on the sound, and
     * once after, to decide whether the high score controls are shown.
     */
    public ArrayList<Float> highScores;
    public Button backButton;
    public MediaPlayer highScoreSound;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Toolbar toolbar;
    public String gameSoundLabel;
    /**
     * Raw map from getLabels(); every lookup here casts the value to String, so a key that is
     * absent yields null text.
     */
    public HashMap labels;
    /**
     * Together these decide which files deleteScreenshots removes: a name must both start with the
     * prefix and end with the suffix.
     */
    public final String screenshotPrefix = "score_screenShot_", screenshotSuffix = ".jpg";

    /**
     * screenshotDir is assigned only near the end of onCreate, under the app's external podcasts
     * files directory.
     */
    public File screenshotDir = null, outputFile = null;

    /**
     * Removes only matching screenshot files in screenshotDir and leaves other files alone; a null
     * screenshotDir or any other failure is caught and printed instead of thrown.
     */
    public final void deleteScreenshots() {
        try {
            if (screenshotDir.isDirectory()) {
                // listFiles() can return null, for example on an I/O error, so the loop runs only
                // on a non-null array; note that it calls listFiles() a second time.
                if (screenshotDir.listFiles() != null ) {
                    for (File file : screenshotDir.listFiles()) {
                        if (file.getName().startsWith(screenshotPrefix) && file.getName().endsWith(screenshotSuffix)) {
                            System.out.println("File deteted:" + file.getAbsolutePath());
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            AppDataManager.setCrashHandler();

            // A launchState of 0 sends the user to the splash screen; returning here skips
            // setContentView, so none of the view fields or screenshotDir are set on this path.
            if(AppDataManager.launchState == 0){
                AppDataManager.navigateToSplash(AudioQuizScoreCardActivity.this);
                finish();
                return;
            }


            setContentView(R.layout.activity_audio_score_card);

            RelativeLayout parentLayout=(RelativeLayout)findViewById(R.id.rl_audio_score_card);
            labels = getLabels();
            AnalyticsTracker.getInstance(this).logScreen("audio_quiz_score_card_page");

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



            answersList = (ListView) findViewById(R.id.lv_answers);
            answersTitleText = (TextView) findViewById(R.id.tv_Answers);
            scoreDetailText = (TextView) findViewById(R.id.tvScoredetail);
            scoreText = (TextView) findViewById(R.id.tv_score);
            totalTimeText = (TextView) findViewById(R.id.tv_total_time);
            totalTimeLabelText = (TextView) findViewById(R.id.tv_totaltime_text);
            // Label views get a scrolling movement method so long translated labels can scroll
            // inside their fixed areas.
            totalTimeLabelText.setMovementMethod(new ScrollingMovementMethod());
            wrongAttemptLabelText = (TextView) findViewById(R.id.tv_wrongatempt_text);
            wrongAttemptLabelText.setMovementMethod(new ScrollingMovementMethod());
            averageTimeLabelText = (TextView) findViewById(R.id.tv_avgtime_text);
            averageTimeLabelText.setMovementMethod(new ScrollingMovementMethod());
            scoreLabelText = (TextView) findViewById(R.id.tv_score_text);
            scoreLabelText.setMovementMethod(new ScrollingMovementMethod());
            averageTimeText = (TextView) findViewById(R.id.tv_average_time);
            averageTimeText.setMovementMethod(new ScrollingMovementMethod());
            wrongAttemptsText = (TextView) findViewById(R.id.tv_wrong_attempts);
            scoreLabelText.setMovementMethod(new ScrollingMovementMethod());
            retryButton = (ImageView) findViewById(R.id.btn_retry);
            retryButton.setVerticalScrollBarEnabled(true);
            rl3Layout = (RelativeLayout) findViewById(R.id.rl3);
            rl2Layout = (RelativeLayout) findViewById(R.id.rl2);
            highScoreLayout = (RelativeLayout) findViewById(R.id.rlhigh_Score);
            RelativeLayout goldTrophyLayout = (RelativeLayout) findViewById(R.id.rl_goldTrophy);
            silverTrophyLayout = (RelativeLayout) findViewById(R.id.rl_silverTrophy);
            bronzeTrophyLayout = (RelativeLayout) findViewById(R.id.rl_BronzeTrophy);
            firstScoreText = (TextView) findViewById(R.id.tv_firstscore);
            secondScoreText = (TextView) findViewById(R.id.tv_secondscore);
            thirdScoreText = (TextView) findViewById(R.id.tv_thirdscore);
            highScoreButton = (ImageView) findViewById(R.id.btn_highscore);
            highScoreButton.setVerticalScrollBarEnabled(true);
            highScoreText = (TextView) findViewById(R.id.tvHighscore);
            backButton = (Button) findViewById(R.id.btn_back);
            backButton.setScroller(new Scroller(this));
            backButton.setVerticalScrollBarEnabled(true);
            backButton.setMovementMethod(new ScrollingMovementMethod());
            shareButton = (ImageView) findViewById(R.id.btn_share);
            shareButton.setVerticalScrollBarEnabled(true);
            TextView goldTrophyText = (TextView) findViewById(R.id.tv_goldTrophy);
            TextView bronzeTrophyText = (TextView) findViewById(R.id.tv_bronzeTrophy);
            TextView silverTrophyText = (TextView) findViewById(R.id.tv_silverTrophy);
            backButton.setTransformationMethod(null);
            rightCornerScoreLayout = (RelativeLayout)findViewById(R.id.iv_scorecard_rightwhitecorner);
            rightCornerLayout  = (RelativeLayout)findViewById(R.id.iv_rightwhitecorner);
            leftCornerScoreLayout = (RelativeLayout)findViewById(R.id.iv_scorecard_leftwhitecorner);
            leftCornerLayout = (RelativeLayout)findViewById(R.id.iv_leftwhitecorner);
            backButtonLayout = (LinearLayout) findViewById(R.id.ll_backButton);
            buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
            scorePart1Layout = (LinearLayout) findViewById(R.id.ll_score_part_1);
            scorePart2Layout = (LinearLayout) findViewById(R.id.ll_score_part_2);
            scorePart3Layout = (LinearLayout) findViewById(R.id.ll_score_part_3);
            scorePart4Layout = (LinearLayout) findViewById(R.id.ll_score_part_4);
            scorePart5Layout = (LinearLayout) findViewById(R.id.ll_score_part_5);
            scorePart6Layout = (LinearLayout) findViewById(R.id.ll_score_part_6);
            scorePart7Layout = (LinearLayout) findViewById(R.id.ll_score_part_7);
            scorePart8Layout = (LinearLayout) findViewById(R.id.ll_score_part_8);
            // The corner, plate and score-part backgrounds alternate left and right drawables:
            // odd-numbered score parts use the left piece, even-numbered ones the right.
            rightCornerScoreLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_right_part));
            rightCornerLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_right_part));
            leftCornerScoreLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_left_part));
            leftCornerLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_left_part));
            backButtonLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_plate));
            buttonsLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_plate));
            scorePart1Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
            scorePart2Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
            scorePart3Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
            scorePart4Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
            scorePart5Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
            scorePart6Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
            scorePart7Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
            scorePart8Layout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));

            // Each label comes from the labels map by key and is set through the shared base font
            // helper, so text and font are applied together.
            ActionBarHomeActivity.applyBaseFont(this, answersTitleText, (String) labels.get("lblGameScoreCardTitle"));

            ActionBarHomeActivity.applyBaseFont(this, scoreDetailText, (String) labels.get("lblScoreCard"));

            ActionBarHomeActivity.applyBaseFont(this, scoreLabelText, (String) labels.get("lblGameScore"));

            ActionBarHomeActivity.applyBaseFont(this, totalTimeLabelText, (String) labels.get("lblGameScoreCardTotalTime"));

            ActionBarHomeActivity.applyBaseFont(this, wrongAttemptLabelText, (String) labels.get("lblGameWrongAtempt"));

            ActionBarHomeActivity.applyBaseFont(this, averageTimeLabelText, (String) labels.get("lblGameScoreCardAvgTime"));

            ActionBarHomeActivity.applyBaseFont(this, highScoreText, (String) labels.get("lblGameScoreCardHighScore"));

            ActionBarHomeActivity.applyBaseFont(this, backButton, (String) labels.get("lblGameScoreCardBack"));

            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // On a fresh instance the player is still null; releasing a non-null one first stops a
            // second player from being leaked if onCreate runs again.
            if (highScoreSound != null) {
                highScoreSound.release();
                highScoreSound = null;
            }
            highScoreSound = MediaPlayer.create(this,
                    R.raw.highscore);
            highScoreSound.setLooping(false);
            highScoreSound.setVolume(100, 200);

            // Every extra defaults to 0 when missing; answerDetails has no default and is null if
            // "details" was not sent.
            score = getIntent().getIntExtra("score", 0);
            totalTime = getIntent().getIntExtra("totalTime", 0);
            totalQuestions = getIntent()
                    .getIntExtra("totalQuestions", 0);
            wrongAttempts = getIntent().getIntExtra("wrongAttempts", 0);
            selCategory = getIntent().getIntExtra("selCategory", 0);
            selGame = getIntent().getIntExtra("selGame", 0);
            answerDetails = getIntent().getStringArrayListExtra("details");
            highScores = AppDataManager.getInstance(this).getTopScores(selCategory, selGame);

            // Play the high score sound when the new score makes it into the top three
            if (highScores.size() != 0 || score != 0) {
                // These checks run before the new score is stored, and score 0 never triggers the
                // sound. With one stored score of 80 and a new 90, they differ, so the sound
                // plays. If nothing is stored yet, none of the size branches match and no sound
                // plays.
                if (highScores.size() == 1) {
                    if (highScores.get(0) != score && score != 0) {
                        highScoreSound.start();
                    }
                }

                if (highScores.size() == 2) {
                    if (highScores.get(0) != score && highScores.get(1) != score && score != 0) {
                        highScoreSound.start();
                    }
                }

                // With three or more stored scores, only the entry at index 2 is compared: stored
                // 90, 85, 70 and a new 75 gives 70 < 75, so the sound plays.
                if (highScores.size() > 2) {
                    if (highScores.get(2) < score) {
                        highScoreSound.start();
                    }
                }

            }

            // A zero score is never written, so an all-wrong round leaves the top scores as they
            // were.
            if (score != 0) {
                AppDataManager.getInstance(this).insertHighScore(selCategory, score, selGame);
            }
            // Re-read after the insert, so the high score button and panel hide only when no score
            // exists for this category and game, even counting this round.
            highScores = AppDataManager.getInstance(this).getTopScores(selCategory, selGame);
            if (highScores.size() == 0) {
                highScoreButton.setVisibility(View.GONE);
                highScoreLayout.setVisibility(View.GONE);
            }

            scoreText.setText("" + score);
            totalTimeText.setText(totalTime + " s");
            // Float division: 45 s over 10 questions gives 4.5, shown as "4.50 s". If
            // totalQuestions is 0, the division yields NaN or Infinity instead of throwing, and
            // that text is shown.
            averageTime = (float) totalTime / (float) totalQuestions;
            averageTimeText.setText(String.format("%.02f", (averageTime)) + " s");
            wrongAttemptsText.setText(wrongAttempts + "");

            answersList.setAdapter(new WordListAdapter(this, answerDetails, labels));

            toolbar = (Toolbar) findViewById(R.id.custom_toolbar);

            System.out.println("selected game id : "+selGame);
            // Only category 2 with game 5, 6 or 8 sets a toolbar title and counts a score card
            // view; any other pair leaves gameSoundLabel null when it reaches setupToolbar.
            if (selCategory == 2) {
                switch (selGame) {
                    case 5:
                        gameSoundLabel = (String) labels.get("lblAudioGameSoundChamp");
                        // Increments the stored "counter_for_score_card" by one, starting from 0
                        // if it is missing; apply() writes it asynchronously.
                        prefsEditor.putInt("counter_for_score_card", prefs.getInt("counter_for_score_card",0) + 1);
                        prefsEditor.apply();
                        break;
                    case 6:
                        gameSoundLabel = (String) labels.get("lblAudioGameSoundDIce");
                        prefsEditor.putInt("counter_for_score_card", prefs.getInt("counter_for_score_card",0) + 1);
                        prefsEditor.apply();
                        break;

                    case 8:
                        gameSoundLabel = (String) labels.get("lblPronounceGameText");
                        prefsEditor.putInt("counter_for_score_card", prefs.getInt("counter_for_score_card",0) + 1);
                        prefsEditor.apply();
                        break;
                }
            }

                setupToolbar(gameSoundLabel, toolbar);

                // Codes 0 to 3 stand for high score, back, share and retry; the listener receives
                // this activity, so it can reach the public fields.
                highScoreButton.setOnClickListener(new AudioScoreCardClickListener(this,0));
                backButton.setOnClickListener(new AudioScoreCardClickListener(this,1));
                // The directory is created before the share listener is attached, so a share tap
                // finds it in place; mkdirs also creates any missing parent directories.
                screenshotDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "score_screenshot_sharing_files/");
                if (!screenshotDir.exists()) screenshotDir.mkdirs();
                shareButton.setOnClickListener(new AudioScoreCardClickListener(this,2));
                retryButton.setOnClickListener(new AudioScoreCardClickListener(this,3));


    }

    // Clears old score card screenshots whenever the screen comes back
    @Override
    public final void onResume() {
        // The flag is cleared and old screenshots are deleted before super.onResume(). On resume,
        // files left by an earlier share do not pile up in the directory.
        screenshotPending = false;
        deleteScreenshots();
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
