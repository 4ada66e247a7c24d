/*
 * Shows the result screen after a game round, driven by the score, timing, answer details and
 * game/category ids passed in the launching Intent. onCreate binds and styles the views, fills
 * localized labels from the shared label map, decides whether the new record badge and sound
 * appear by comparing the score against the stored top scores, stores the score and then reads the
 * scores again. It also picks the toolbar title from the category/game pair and bumps a preference
 * counter for matched pairs. Buttons hand their clicks to ScoreCardClickListener2 with mode codes
 * 0 to 3. onResume clears screenshot files left in shareDir from earlier shares.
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

import app.adapters.ScoreListAdapter;

import app.listeners.ScoreCardClickListener2;

import ui.DrawableUtils;

import analytics.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreCardActivity extends ActionBarHomeActivity {
	public static final int LAYOUT = 0;

	/**
	 * The name prefix and extension that deleteOldScreenshots matches; a file must have both to be
	 * deleted.
	 */
	public final String screenshotPrefix = "score_screenShot_";
	public final String screenshotSuffix = ".jpg";

	/**
	 * Folder for share screenshots, created at the end of onCreate; it stays null until then.
	 */
	public File shareDir = null;

	public float averageTime = 0.0f;
	public int score = 0;
	public int totalTime = 0;
	public int totalQuestions = 0;
	public int wrongAttempts = 0;
	public int selectedCategory = 0;
	public int selectedGame = 0;
	/**
	 * Filled from the "details" string list extra and handed unchanged to ScoreListAdapter.
	 */
	public ArrayList answerDetails;
	/**
	 * Holds the stored top scores for the current category and game; it is read once before this
	 * score is inserted and once after. Elements are cast to float, so they must be Float objects.
	 */
	public ArrayList previousScores;
	/**
	 * Localized text map from ActionBarHomeActivity.getLabels(), looked up by key for every label
	 * and title.
	 */
	public HashMap labels;

	public ListView answersList;
	public TextView scoreText;
	public TextView totalTimeText;

	public Button backButton;

	public TextView averageTimeValue;
	public TextView wrongAttemptsValue;
	public TextView answersTitle;
	public TextView scoreDetailTitle;
	public TextView highScoreLabel;

	public TextView gameScoreLabel;
	public TextView totalTimeLabel;
	public TextView wrongAttemptLabel;
	public TextView avgTimeLabel;

	public ImageView retryButton;
	public ImageView highScoreButton;
	public ImageView newRecordIcon, shareButton;

	public RelativeLayout scoreRow3, scoreRow2, highScoreRow;
	public RelativeLayout silverTrophyLayout, bronzeTrophyLayout;
	public TextView firstScore, secondScore, thirdScore;
	public SharedPreferences prefs;


	public MediaPlayer mediaPlayer;
	public String modeTitle;
	public SharedPreferences.Editor prefsEditor;

	public RelativeLayout leftScorecardCorner, rightScorecardCorner, leftCorner, rightCorner;
	public LinearLayout scorePartLayout1,scorePartLayout2,scorePartLayout3,scorePartLayout4,scorePartLayout5,scorePartLayout6,scorePartLayout7,scorePartLayout8;

	public LinearLayout backButtonLayout;

	public LinearLayout buttonsLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// When launchState is 0 the screen goes to the splash screen, finishes and returns before
		// setContentView, so no views, extras or stored scores are touched.
		AppDataManager.setCrashHandler();
		if(AppDataManager.launchState==0){

			AppDataManager.navigateToSplash(this);
			finish();
			return;
		}
		AnalyticsTracker.getInstance(this).logScreen("score_card_page");
		setContentView(R.layout.activity_score);

		RelativeLayout scoreCardLayout = (RelativeLayout) findViewById(R.id.rl_score_card);

		labels = ActionBarHomeActivity.getLabels();
		LayoutInflater inflator = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		answersList = (ListView) findViewById(R.id.lv_answers);
		scoreText = (TextView) findViewById(R.id.tv_score);
		totalTimeText = (TextView) findViewById(R.id.tv_total_time);
		answersTitle = (TextView) findViewById(R.id.tv_Answers);
		scoreDetailTitle = (TextView) findViewById(R.id.tvScoredetail);
		highScoreLabel = (TextView) findViewById(R.id.tvHighscore);
		totalTimeLabel = (TextView) findViewById(R.id.tv_totaltime_text);
		// The four label TextViews get a ScrollingMovementMethod so longer localized text can
		// scroll inside its fixed box.
		totalTimeLabel.setMovementMethod(new ScrollingMovementMethod());
		wrongAttemptLabel = (TextView) findViewById(R.id.tv_wrongatempt_text);
		wrongAttemptLabel.setMovementMethod(new ScrollingMovementMethod());

		avgTimeLabel = (TextView) findViewById(R.id.tv_avgtime_text);
		avgTimeLabel.setMovementMethod(new ScrollingMovementMethod());

		gameScoreLabel = (TextView) findViewById(R.id.tv_score_text);
		gameScoreLabel.setMovementMethod(new ScrollingMovementMethod());

		averageTimeValue = (TextView) findViewById(R.id.tv_average_time);
		wrongAttemptsValue = (TextView) findViewById(R.id.tv_wrong_attempts);

		retryButton = (ImageView) findViewById(R.id.btn_retry);
		retryButton.setVerticalScrollBarEnabled(true);
		highScoreButton = (ImageView) findViewById(R.id.btn_highscore);
		highScoreButton.setVerticalScrollBarEnabled(true);
		backButton = (Button) findViewById(R.id.btn_back);
		Scroller backButtonScroller= new Scroller(this);
		backButton.setScroller(backButtonScroller);

		backButton.setVerticalScrollBarEnabled(true);
		backButton.setMovementMethod(new ScrollingMovementMethod());
		shareButton = (ImageView) findViewById(R.id.btn_share);
		shareButton.setVerticalScrollBarEnabled(true);
		newRecordIcon = (ImageView) findViewById(R.id.iv_newrecord);
		scoreRow3 = (RelativeLayout) findViewById(R.id.rl3);
		scoreRow2 = (RelativeLayout) findViewById(R.id.rl2);
		highScoreRow = (RelativeLayout) findViewById(R.id.rlhigh_Score);
		RelativeLayout goldTrophyLayout=(RelativeLayout) findViewById(R.id.rl_goldTrophy);
		silverTrophyLayout=(RelativeLayout) findViewById(R.id.rl_silverTrophy);
		bronzeTrophyLayout=(RelativeLayout) findViewById(R.id.rl_BronzeTrophy);
		firstScore=(TextView)findViewById(R.id.tv_firstscore);
		secondScore=(TextView)findViewById(R.id.tv_secondscore);
		thirdScore=(TextView)findViewById(R.id.tv_thirdscore);

		leftScorecardCorner=(RelativeLayout)findViewById(R.id.iv_scorecard_leftwhitecorner);
		rightScorecardCorner=(RelativeLayout)findViewById(R.id.iv_scorecard_rightwhitecorner);
		leftCorner=(RelativeLayout)findViewById(R.id.iv_leftwhitecorner);
		rightCorner=(RelativeLayout)findViewById(R.id.iv_rightwhitecorner);

		backButtonLayout=(LinearLayout)findViewById(R.id.ll_backButton);
		buttonsLayout=(LinearLayout)findViewById(R.id.ll_buttons);
		scorePartLayout1=(LinearLayout)findViewById(R.id.ll_score_part_1);
		scorePartLayout2=(LinearLayout)findViewById(R.id.ll_score_part_2);
		scorePartLayout3=(LinearLayout)findViewById(R.id.ll_score_part_3);
		scorePartLayout4=(LinearLayout)findViewById(R.id.ll_score_part_4);
		scorePartLayout5=(LinearLayout)findViewById(R.id.ll_score_part_5);
		scorePartLayout6=(LinearLayout)findViewById(R.id.ll_score_part_6);
		scorePartLayout7=(LinearLayout)findViewById(R.id.ll_score_part_7);
		scorePartLayout8=(LinearLayout)findViewById(R.id.ll_score_part_8);


		// The corners and plates get yellow backgrounds, and the eight score cells alternate left
		// and right white parts: odd-numbered cells take the left part, even-numbered cells the
		// right.
		rightScorecardCorner.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_right_part));
		rightCorner.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_right_part));
		leftScorecardCorner.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_left_part));
		leftCorner.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_left_part));
		backButtonLayout.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_plate));
		buttonsLayout.setBackground(DrawableUtils.getDrawable(this, R.drawable.yellow_plate));
		scorePartLayout1.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_left));
		scorePartLayout2.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_right));
		scorePartLayout3.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_left));
		scorePartLayout4.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_right));
		scorePartLayout5.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_left));
		scorePartLayout6.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_right));
		scorePartLayout7.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_left));
		scorePartLayout8.setBackground(DrawableUtils.getDrawable(this, R.drawable.score_white_part_right));



		answersTitle.setText((CharSequence) labels.get("lblGameScoreCardTitle"));
		scoreDetailTitle.setText((CharSequence) labels.get("lblScoreCard"));
		gameScoreLabel.setText((CharSequence) labels.get("lblGameScore"));
		totalTimeLabel
				.setText((CharSequence) labels.get("lblGameScoreCardTotalTime"));
		wrongAttemptLabel.setText((CharSequence) labels.get("lblGameWrongAtempt"));
		avgTimeLabel.setText((CharSequence) labels.get("lblGameScoreCardAvgTime"));
		highScoreLabel.setText((CharSequence) labels.get("lblGameScoreCardHighScore"));
		backButton.setText((CharSequence) labels.get("lblGameScoreCardBack"));
		// Clearing the transformation method shows the back label exactly as stored, instead of in
		// the button style's caps.
		backButton.setTransformationMethod(null);
		prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
				Context.MODE_PRIVATE);

		prefsEditor = prefs.edit();



		// Releases any player left on this instance before a new one is made, so only one
		// MediaPlayer is held; onDestroy releases it.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = MediaPlayer.create(this, R.raw.highscore);
		mediaPlayer.setLooping(false);

		mediaPlayer.setVolume(100.0f,200.0f);

		// The score arrives as a float extra and is truncated to int, so 87.9 becomes 87; a
		// missing extra gives 0.
		score = (int) getIntent().getFloatExtra("score", 0);
		totalTime = getIntent().getIntExtra("totalTime", 0);
		totalQuestions = getIntent().getIntExtra("totalQuestions", 0);
		answerDetails = getIntent().getStringArrayListExtra("details");
		wrongAttempts = getIntent().getIntExtra("wrongAttempts", 0);
		selectedCategory = getIntent().getIntExtra("selCategory", 0);
		selectedGame = getIntent().getIntExtra("selGame", 0);

		// This read happens before insertHighScore, so the record check compares against scores
		// that do not yet include this round.
		previousScores = AppDataManager.getInstance(this).getTopScores(selectedCategory,
				selectedGame);

		// Show the new record badge when the score gets into the stored top scores
		if (previousScores.size() == 0 && score != 0) {

			// With no stored scores, any nonzero score is a record. With one or two stored, the
			// score counts only if it equals none of them, so a repeat of a stored score shows no
			// badge. With three or more, it must beat the element at index 2: stored 90, 70, 50
			// and score 60 gives 50 < 60, so the badge shows. The sound plays only when the
			// "sound" preference is true, and it defaults to true.
			newRecordIcon.setVisibility(View.VISIBLE);
			if (prefs.getBoolean("sound", true)) {
				mediaPlayer.start();
			}

		} else if (previousScores.size() == 1
				&& (float) previousScores.get(0) != score && score != 0) {

			newRecordIcon.setVisibility(View.VISIBLE);
			if (prefs.getBoolean("sound", true)) {
				mediaPlayer.start();
			}
		} else if (previousScores.size() == 2
				&& (float) previousScores.get(0) != score
				&& (float) previousScores.get(1) != score && score != 0) {

			newRecordIcon.setVisibility(View.VISIBLE);
			if (prefs.getBoolean("sound", true)) {
				mediaPlayer.start();
			}
		} else if (previousScores.size() > 2
				&& ((float) previousScores.get(2) < score)) {

			newRecordIcon.setVisibility(View.VISIBLE);
			if (prefs.getBoolean("sound", true)) {
				mediaPlayer.start();
			}
		}

		// A zero score is never stored, so a zero round does not add to the high score table.
		if (score != 0) {
			AppDataManager.getInstance(this).insertHighScore(selectedCategory, score, selectedGame);
		}

		// Reading again after the insert means the high score button and row are hidden only when
		// nothing at all is stored, including this round.
		previousScores = AppDataManager.getInstance(this).getTopScores(selectedCategory,
				selectedGame);

		if (previousScores.size() == 0) {

			highScoreButton.setVisibility(View.GONE);
			highScoreRow.setVisibility(View.GONE);
		}


		scoreText.setText("" + Math.round(score));
		totalTimeText.setText(totalTime + " s");
		// The average is found with float division, for example 45 s over 10 questions gives 4.50
		// s. When totalQuestions is 0 the result is Infinity, or NaN when totalTime is also 0, and
		// String.format prints that as text.
		averageTime = ((float) totalTime / (float) totalQuestions);
		averageTimeValue.setText(String.format("%.02f", averageTime) + " s");
		wrongAttemptsValue.setText("" + wrongAttempts);
		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
		answersList.setAdapter(new ScoreListAdapter(this, answerDetails,
                selectedGame, selectedCategory));

		// Category 0 has games 0 to 2, category 1 has games 0 to 4 and category 3 has games 3 and
		// 4. Each matched pair sets modeTitle and raises "counter_for_score_card" by one. For
		// example, category 1 with game 4 gives lblChallengeScramble and a counter of n+1. A pair
		// with no case leaves modeTitle null and the counter unchanged.
		switch (selectedCategory) {
		case 0:
			switch (selectedGame) {
				case 0:
					modeTitle=(String) labels.get("lblGameArmyOfCategories");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 1:
					modeTitle=(String) labels.get("lblGameWordBattle");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 2:
					modeTitle=(String) labels.get("lblGameWarOfWords");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
			}
			break;
		case 1:
			switch (selectedGame) {
				case 0:
					modeTitle=(String) labels.get("lblChallengeArmyOfCategories");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 1:
					modeTitle=(String) labels.get("lblChallengeWordBattle");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 2:
					modeTitle=(String) labels.get("lblChallengeWarOfWords");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 3:
					modeTitle=(String) labels.get("lblChallengeGuessTheWord");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 4:
					modeTitle=(String) labels.get("lblChallengeScramble");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
			}
			break;
		case 3:
			switch (selectedGame) {
				case 3:
					modeTitle=(String) labels.get("lblGameGuessTheWord");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
				case 4:
					modeTitle=(String) labels.get("lblGameScramble");
					prefsEditor.putInt("counter_for_score_card",prefs.getInt("counter_for_score_card",0)+1);
					prefsEditor.apply();
					break;
			}
		}
		setupToolbar(modeTitle, toolbar);


		// One listener class serves all four buttons. The int picks the action: 0 for retry, 1 for
		// high score, 2 for back and 3 for share.
		retryButton.setOnClickListener(new ScoreCardClickListener2(this, 0));
		highScoreButton.setOnClickListener(new ScoreCardClickListener2(this, 1));
		backButton.setOnClickListener(new ScoreCardClickListener2(this, 2));
		// The folder sits under the app's external files area in its Podcasts subfolder, and
		// mkdirs creates any missing parents. It is made before the share listener is attached.
		shareDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "score_screenshot_sharing_files/");
		if(!shareDir.exists()){
			shareDir.mkdirs();
		}
		shareButton.setOnClickListener(new ScoreCardClickListener2(this, 3));



		}
	public File screenshotFile = null;
	/**
	 * Set to false on every resume, so a share action started before leaving the screen does not
	 * stay marked as running after the user returns.
	 */
	public boolean shareInProgress;
	/**
	 * Removes every file in shareDir whose name has the screenshot prefix and .jpg suffix, and
	 * leaves other files in place. It is called on each resume, so images from finished shares do
	 * not pile up. Any exception, such as a null shareDir, is caught and printed, so a failed
	 * cleanup never stops the screen from resuming.
	 */
	public final void deleteOldScreenshots() {
        try {
            if (shareDir.isDirectory() && shareDir.listFiles() != null) {

                for (File file : shareDir.listFiles()) {
                    if (file.getName().startsWith(screenshotPrefix) && file.getName().endsWith(screenshotSuffix)) {
                        System.out.println("File deteted:" + file.getAbsolutePath());
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public final void onResume () {
		// The flag is reset and the cleanup runs before super.onResume, on the first resume and on
		// every return to the screen.
		shareInProgress = false;
		deleteOldScreenshots();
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

	@Override
	public final void onDestroy() {
		// The player is released here, and the field is set to null so it is not used again after
		// release.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}



}
