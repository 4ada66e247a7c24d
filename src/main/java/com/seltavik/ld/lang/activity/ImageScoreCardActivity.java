/*
 * Shows the results screen after an image-based quiz round, using the score, timing, wrong-attempt
 * count and per-question details passed in the launching intent. onCreate reads the current top
 * scores, plays a sound when the new score qualifies, stores the score, and reloads the top scores
 * to decide whether the high-score controls appear. It then fills the statistic views, tags each
 * answer entry with a status flag for ScoreImageAdapter, and picks a toolbar title from the
 * category and game codes. The four action buttons share one listener class and are told apart by
 * an integer code. A folder under the app's external files directory holds shared score
 * screenshots, and onResume deletes old ones from it.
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
import app.words.WordDatabase;

import ui.DrawableUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import analytics.AnalyticsTracker;

import app.listeners.ScoreCardClickListener;

import app.adapters.ScoreImageAdapter;

/**
 * Public fields hold the views and results so objects outside the activity, such as the
 * ScoreCardClickListener instances given this activity, can reach them.
 */
public class ImageScoreCardActivity extends ActionBarHomeActivity {
	public TextView answersTitleText, scoreDetailText, firstScoreText, secondScoreText, thirdScoreText, highScoreText;
	public TextView scoreLabelText, totalTimeLabel, averageTimeLabel, wrongAttemptLabel;

	public TextView scoreText, totalTimeText, averageTimeText, wrongAttemptsText;

	public Button backButton;
	public ImageView shareButton, retryButton, highScoreButton;

	/**
	 * Category and game codes from the intent; together they select the top-score list and the
	 * toolbar title.
	 */
	public int selectedCategory = defaultValue;
	public int selectedGame = defaultValue;
	public int totalTime = defaultValue;
	public int totalQuestions = defaultValue;

	public float averageTime = 0.0f;

	public int wrongAttempts = defaultValue;

	public RelativeLayout rl3, rl2, highScoreLayout, silverTrophyLayout, bronzeTrophyLayout;

	public ListView answerList;

	public MediaPlayer mp;

	public float score = 0.0f;
	/**
	 * Fallback for every integer intent extra, so a missing extra reads as 0.
	 */
	public static final int defaultValue = 0;

	public boolean useDatabaseStatus = false;
	public RelativeLayout rightScoreCardCorner,rightCorner,leftScoreCardCorner,leftCorner;
	public LinearLayout backButtonLayout, buttonsLayout,scorePartOneLayout,scorePartTwoLayout;
	public LinearLayout scorePartThreeLayout,scorePartFourLayout,scorePartFiveLayout,scorePartSixLayout;
	public LinearLayout scorePartSevenLayout,scorePartEightLayout;


	/**
	 * Raw list of pipe-separated strings from the intent's "details" extra; onCreate replaces it
	 * with copies that end in one extra status field.
	 */
	public ArrayList detailList;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public HashMap<String, String> labels;
	public String gameTitle;
	public boolean isResumed;
	/**
	 * Only files whose names have both this prefix and the suffix below are removed by
	 * deleteOldScreenshots, so other files in the folder survive.
	 */
	public final String screenshotPrefix = "score_screenShot_";
	public final String screenshotSuffix = ".jpg";
	public File screenshotDirectory=null;
	public File screenshotFile=null;
	/**
	 * Loaded twice in onCreate, once before and once after the current score is inserted.
	 */
	public ArrayList<Float> highScores;

	/**
	 * Deletes every matching screenshot file directly inside screenshotDirectory, without
	 * recursing. Any exception, including one from a null screenshotDirectory, is printed and
	 * swallowed, so a failed cleanup never stops the screen from resuming.
	 */
	public final void deleteOldScreenshots() {
		try {
			if (screenshotDirectory.isDirectory() && screenshotDirectory.listFiles() != null) {
				for (File childFile : screenshotDirectory.listFiles()) {
					if (childFile.getName().startsWith(screenshotPrefix) && childFile.getName().endsWith(screenshotSuffix)) {
						System.out.println("File deteted:" + childFile.getAbsolutePath());
						childFile.delete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When launchState is 0 the activity redirects to the splash screen and finishes, skipping all
	 * setup below.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppDataManager.setCrashHandler();
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(this);
			finish();
		} else {
			preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
			preferencesEditor = preferences.edit();
			setContentView(R.layout.activity_image_score_card);

			RelativeLayout parentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_image_score_card);
			// Every visible caption comes from this label map by key; a key the map lacks yields
			// null text in that view.
			labels = ActionBarHomeActivity.getLabels();

			AnalyticsTracker.getInstance(this).logScreen("image_score_card_page");
			LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			answerList = (ListView) findViewById(R.id.lv_answers);
			answersTitleText = (TextView) findViewById(R.id.tv_Answers);
			scoreDetailText = (TextView) findViewById(R.id.tvScoredetail);
			scoreText = (TextView) findViewById(R.id.tv_score);
			totalTimeText = (TextView) findViewById(R.id.tv_total_time);
			totalTimeLabel = (TextView) findViewById(R.id.tv_totaltime_text);
			// A ScrollingMovementMethod lets a label whose text is longer than its view be
			// scrolled instead of cut off.
			totalTimeLabel.setMovementMethod(new ScrollingMovementMethod());
			wrongAttemptLabel = (TextView) findViewById(R.id.tv_wrongatempt_text);
			wrongAttemptLabel.setMovementMethod(new ScrollingMovementMethod());
			averageTimeLabel = (TextView) findViewById(R.id.tv_avgtime_text);
			averageTimeLabel.setMovementMethod(new ScrollingMovementMethod());
			scoreLabelText = (TextView) findViewById(R.id.tv_score_text);
			scoreLabelText.setMovementMethod(new ScrollingMovementMethod());
			averageTimeText = (TextView) findViewById(R.id.tv_average_time);
			averageTimeText.setMovementMethod(new ScrollingMovementMethod());
			wrongAttemptsText = (TextView) findViewById(R.id.tv_wrong_attempts);

			scoreLabelText.setMovementMethod(new ScrollingMovementMethod());
			retryButton = (ImageView) findViewById(R.id.btn_retry);
			retryButton.setVerticalScrollBarEnabled(true);

			rl3 = (RelativeLayout) findViewById(R.id.rl3);
			rl2 = (RelativeLayout) findViewById(R.id.rl2);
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
			TextView goldTrophyTextView = (TextView) findViewById(R.id.tv_goldTrophy);

			TextView bronzeTrophyTextView = (TextView) findViewById(R.id.tv_bronzeTrophy);

			TextView silverTrophyTextView = (TextView) findViewById(R.id.tv_silverTrophy);


			// A null transformation turns off the button's default all-caps rendering, so the back
			// label appears exactly as stored.
			backButton.setTransformationMethod(null);

			rightScoreCardCorner = (RelativeLayout) findViewById(R.id.iv_scorecard_rightwhitecorner);
			rightCorner = (RelativeLayout) findViewById(R.id.iv_rightwhitecorner);
			leftScoreCardCorner = (RelativeLayout) findViewById(R.id.iv_scorecard_leftwhitecorner);
			leftCorner = (RelativeLayout) findViewById(R.id.iv_leftwhitecorner);
			backButtonLayout = (LinearLayout) findViewById(R.id.ll_backButton);
			buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
			scorePartOneLayout = (LinearLayout) findViewById(R.id.ll_score_part_1);
			scorePartTwoLayout = (LinearLayout) findViewById(R.id.ll_score_part_2);

			scorePartThreeLayout = (LinearLayout) findViewById(R.id.ll_score_part_3);
			scorePartFourLayout = (LinearLayout) findViewById(R.id.ll_score_part_4);
			scorePartFiveLayout = (LinearLayout) findViewById(R.id.ll_score_part_5);
			scorePartSixLayout = (LinearLayout) findViewById(R.id.ll_score_part_6);
			scorePartSevenLayout = (LinearLayout) findViewById(R.id.ll_score_part_7);
			scorePartEightLayout = (LinearLayout) findViewById(R.id.ll_score_part_8);
			rightScoreCardCorner.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_right_part));
			rightCorner.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_right_part));
			leftScoreCardCorner.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_left_part));
			leftCorner.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_left_part));
			backButtonLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_plate));
			buttonsLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.yellow_plate));
			scorePartOneLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
			scorePartTwoLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
			scorePartThreeLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
			scorePartFourLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
			scorePartFiveLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
			scorePartSixLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));
			scorePartSevenLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_left));
			scorePartEightLayout.setBackground(DrawableUtils.getDrawable(this,R.drawable.score_white_part_right));


			answersTitleText.setText((CharSequence) labels.get("lblGameScoreCardTitle"));
			scoreDetailText.setText((CharSequence) labels.get("lblScoreCard"));
			scoreLabelText.setText((CharSequence) labels.get("lblGameScore"));
			totalTimeLabel.setText((CharSequence) labels.get("lblGameScoreCardTotalTime"));
			wrongAttemptLabel.setText((CharSequence) labels.get("lblGameWrongAtempt"));
			averageTimeLabel.setText((CharSequence) labels.get("lblGameScoreCardAvgTime"));
			highScoreText.setText((CharSequence) labels.get("lblGameScoreCardHighScore"));
			backButton.setText((CharSequence) labels.get("lblGameScoreCardBack"));
			//--------------------------------------------------SOUND------------------------------------------------------------------------

			if (mp != null) {

				mp.release();
				mp = null;
			}

			// The clip is created once per onCreate and, with looping off, plays through at most
			// once.
			mp = MediaPlayer.create(this, R.raw.highscore);

			mp.setLooping(false);
			mp.setVolume(100, 200);

			// Intent extras are read as ints, so score holds a whole number stored as a float,
			// e.g. 7 becomes 7.0.
			score = getIntent().getIntExtra("score", defaultValue);
			totalTime = getIntent().getIntExtra("totalTime", defaultValue);
			totalQuestions = getIntent().getIntExtra("totalQuestions", defaultValue);
			wrongAttempts = getIntent().getIntExtra("wrongAttempts", defaultValue);
			selectedCategory = getIntent().getIntExtra("selCategory", defaultValue);
			selectedGame = getIntent().getIntExtra("selGame", defaultValue);
			detailList = getIntent().getStringArrayListExtra("details");

			// These are read before insertHighScore so the sound check below compares the new
			// score only with earlier scores.
			highScores = AppDataManager.getInstance(ImageScoreCardActivity.this).getTopScores(selectedCategory, selectedGame);


			// play the high score sound when the new score makes it into the top scores
			if (highScores.size() == 0 && score != 0) {
				// With no earlier scores any nonzero score plays the sound; a score of 0 never
				// does in this branch.
				mp.start();
			} else if (highScores.size() == 1 && ((Float) highScores.get(0) != score && score != 0)) {

				// With one earlier score the sound plays when the new score is nonzero and differs
				// from it, whether higher or lower.
				mp.start();
			} else if (highScores.size() == 2 && ((Float) highScores.get(0) != score)) {
				// With two earlier scores the sound plays only when the new score matches neither
				// of them and is nonzero.
				if ((Float) highScores.get(1) != score && score != 0) {

					mp.start();
				}
			} else if (highScores.size() > 2) {
				// With three or more scores only the element at index 2 is compared, e.g. scores
				// [9.0, 7.0, 5.0] and a new 6.0 give 5.0 < 6.0, so the sound plays.
				if ((Float) highScores.get(2) < score) {

					mp.start();
				}
			}


			// A zero score is never stored, so a failed round leaves the high-score table
			// unchanged.
			if (score != 0) {
				AppDataManager.getInstance(ImageScoreCardActivity.this).insertHighScore(selectedCategory, score, selectedGame);
			}

			// Reloaded so the check sees the score just inserted; the list stays empty only when
			// nothing has ever been stored for this category and game.
			highScores = AppDataManager.getInstance(ImageScoreCardActivity.this).getTopScores(selectedCategory, selectedGame);
			if (highScores.size() == 0) {
				highScoreButton.setVisibility(View.GONE);
				highScoreLayout.setVisibility(View.GONE);
			}

			scoreText.setText(String.valueOf(score));

			// Total time is shown in whole seconds, e.g. 45 becomes "45 s".
			totalTimeText.setText(String.valueOf(totalTime) + " s");

			// Float division: 45 seconds over 10 questions gives 4.5, shown as "4.50 s" with two
			// decimals in the default locale; with 0 questions the result is Infinity, or NaN when
			// the time is also 0.
			averageTime = (float) totalTime / (float) totalQuestions;
			averageTimeText.setText(String.format("%.02f", averageTime) + " " + "s");
			wrongAttemptsText.setText(String.valueOf(wrongAttempts));
			Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);

			// Decides whether each answer entry gets its status from WordDatabase or a fixed
			// false.
			useDatabaseStatus = AppDataManager.isSupportedLanguage();

			// append each entry's new-word status from the database, or false when not supported
			ArrayList tempDetailList = new ArrayList();

			if (useDatabaseStatus) {

				// Each entry needs at least six pipe-separated fields, because field index 5 is
				// passed to the database lookup.
				for (int i = 0; i < detailList.size(); i++) {

					String[] data = ((String) detailList.get(i)).split("\\|");

					// The lookup result is appended as one more field, e.g. "a|b|c|d|e|word"
					// becomes "a|b|c|d|e|word|true", so the entry gains a seventh field.
					String temp = ((String) detailList.get(i)) + "|" + WordDatabase.getInstance(ActionBarHomeActivity.appContext).getUseDatabaseStatus(data[5]);

					tempDetailList.add(temp);


				}


			} else {
				for (int i = 0; i < detailList.size(); i++) {

					String[] data = ((String) detailList.get(i)).split("\\|");

					// Without database support every entry gets "|false", so all entries keep the
					// same field count as in the database branch.
					String temp = ((String) detailList.get(i)) + "|" + false;
					tempDetailList.add(temp);

				}
			}

			// Empties the list object that came from the intent before the field is pointed at the
			// tagged copy.
			detailList.clear();

			detailList = tempDetailList;


			// The adapter receives the tagged entries, not the raw intent strings.
			answerList.setAdapter(new ScoreImageAdapter(this, detailList, labels));
			// toolbar title depends on the game category and the game within it
			switch (selectedCategory) {
				// Category 0 handles games 0, 1, 2, 10 and 13; any other game code leaves
				// gameTitle unset.
				case 0:
					switch (selectedGame) {
						case 0:

							gameTitle = (String) labels.get("lblGameArmyOfCategories");
							break;
						case 1:
							gameTitle = (String) labels.get("lblGameWordBattle");
							break;
						case 2:
							gameTitle = (String) labels.get("lblGameWarOfWords");

							break;
						case 13:
							gameTitle = (String) labels.get("lblGuessVisualForWord");

							// Games 10 and 13 also raise a shared counter in preferences by one
							// each time this screen is built, e.g. a stored 4 becomes 5; a missing
							// value counts as 0.
							preferencesEditor.putInt("counter_for_score_card", (preferences.getInt("counter_for_score_card", 0) + 1));
							preferencesEditor.apply();

							break;

						case 10:
							gameTitle = (String) labels.get("lblVisualRoundQuiz");

							preferencesEditor.putInt("counter_for_score_card", (preferences.getInt("counter_for_score_card", 0) + 1));
							preferencesEditor.apply();

							break;

						default:
							break;
					}
					break;

				// Category 1 uses challenge captions; for games 10 and 13 the title is the plain
				// game caption followed by a space and the challenge caption.
				case 1:
					switch (selectedGame) {
						case 0:
							gameTitle = (String) labels.get("lblChallengeArmyOfCategories");
							break;
						case 1:
							gameTitle = (String) labels.get("lblChallengeWordBattle");
							break;
						case 2:
							gameTitle = (String) labels.get("lblChallengeWarOfWords");

							break;
						case 13:
							gameTitle = (String) labels.get("lblGuessVisualForWord") + " " + (String) labels.get("lblGameCategoryChallenge");
							preferencesEditor.putInt("counter_for_score_card", (preferences.getInt("counter_for_score_card", 0) + 1));
							preferencesEditor.apply();

							break;

						case 10:
							gameTitle = (String) labels.get("lblVisualRoundQuiz") + " " + (String) labels.get("lblGameCategoryChallenge");

							preferencesEditor.putInt("counter_for_score_card", (preferences.getInt("counter_for_score_card", 0) + 1));
							preferencesEditor.apply();

							break;


						case 3:
							gameTitle = (String) labels.get("lblChallengeGuessTheWord");
							break;

						// The last case has no break, but nothing follows it in the switch.
						case 4:
							gameTitle = (String) labels.get("lblChallengeScramble");
					}
					break;

				// Category 3 sets a title only for games 3 and 4; categories other than 0, 1 and 3
				// leave gameTitle null.
				case 3:

					switch (selectedGame) {
						case 3:
							gameTitle = (String) labels.get("lblGameGuessTheWord");
							break;

						case 4:

							gameTitle = (String) labels.get("lblGameScramble");
							break;
					}
					break;
			}

			// Runs after the switch, so the toolbar gets whatever title was chosen, or null when
			// no case matched.
			setupToolbar(gameTitle, toolbar);

			// The integer code is the only thing that tells the four listeners apart: 0 high
			// score, 1 back, 2 share, 3 retry.
			highScoreButton.setOnClickListener(new ScoreCardClickListener(this,0));
			backButton.setOnClickListener(new ScoreCardClickListener(this,1));
			shareButton.setOnClickListener(new ScoreCardClickListener(this,2));

			// The screenshot folder sits inside the app's own external files area, under the
			// podcasts type directory.
			screenshotDirectory = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "score_screenshot_sharing_files/");

			// mkdirs runs only when the folder is missing and also creates any missing parent
			// folders; its result is not checked.
			if (!screenshotDirectory.exists()) {
				screenshotDirectory.mkdirs();
			}
			retryButton.setOnClickListener(new ScoreCardClickListener(this,3));

		}
	}

	/**
	 * Old screenshots are removed on every resume, for example when the user comes back after
	 * sharing, so the folder never builds up.
	 */
	@Override
	public final void onResume() {
		// isResumed is reset to false before the base class resume runs.
		isResumed = false;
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
}
