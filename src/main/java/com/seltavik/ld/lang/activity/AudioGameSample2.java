/*
 * Runs one round of a listening quiz: each question shows a word and four shuffled audio options,
 * and the player's taps are scored until the question limit is reached, then the results go to a
 * score-card screen. onCreate reads the round settings from the launching Intent and preferences,
 * builds a quoted category filter and level limits, wires the controls, and starts a QuizLoadTask.
 * showNextQuestion either sets up the next question with a fresh per-second Timer, or ends the
 * round once questionIndex reaches questionLimit. The static onCorrectAnswer and onWrongAnswer
 * helpers update the shared counters, record an answer detail, cancel the timer, and post a
 * delayed refresh after one second.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.punjabi.R;

import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;

import app.config.LanguageConstants;

import ui.DrawableUtils;

import analytics.AnalyticsTracker;

import app.listeners.AudioOptionClickListener;
import app.listeners.DelayedRefreshRunnable;
import app.listeners.DialogCancelListener;
import app.listeners.ExitGameDialogListener;
import app.listeners.GameButtonClickListener;
import app.listeners.GameLaunchDialogListener;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;

import sound.SoundPlayer;

import model.CorrectWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class AudioGameSample2 extends ActionBarHomeActivity {
	public Button[] optionButtons;
	public TextView[] optionTextViews;

	public TextView wrongAttemptsText;
	public TextView timeText;
	public TextView scoreText;
	public TextView questionText;

	/**
	 * Questions as CorrectWord items, read in order by questionIndex in showNextQuestion.
	 */
	public ArrayList questionList;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;

	public HashMap labels;
	public LinearLayout parentLayout;
	public Button skipButton;
	public Button soundButton;
	public Button pauseButton;
	public TextView pausedText;
	public Button resumeButton;
	public CorrectWord currentQuestion;
	public ImageView transparentOverlay;
	/**
	 * Per-question state. matchCount and attemptCount are reset to 0 at the start of each
	 * question, while wrongAttempts and totalTime add up over the whole round.
	 */
	public boolean questionAnswered;
	public int questionLimit;
	public int pointsPerQuestion;
	public int questionIndex;
	public int level;
	public int levelLowerLimit;
	public int levelUpperLimit;
	public int matchCount;
	public int attemptCount;
	public int wrongAttempts;
	public int totalTime;
	public int gameId;
	public Timer timer;
	public boolean pausedFlag;
	public boolean firstResume;
	public boolean soundEnabled;
	public StackTraceFilter scoreManager;
	public ArrayList answerDetails;
	/**
	 * Static, so it is shared by every instance of this activity. It is cleared when a question
	 * starts or after three wrong attempts, and passed to the score manager on a correct answer.
	 */
	public static int globalAttemptCount;
	public SoundPlayer soundPlayer;
	public MediaPlayer mediaPlayer;

	public QuizLoadTask loadTask;
	public boolean loading = true;
	public Button soundOnButton;
	public ArrayList categoryList;
	/**
	 * Category names, upper-cased and quoted, joined by commas; built once in onCreate.
	 */
	public StringBuffer selectedCategories;
	/**
	 * Guards against launching the score card twice if showNextQuestion is called again after the
	 * round has ended.
	 */
	public boolean scoreCardStarted;
	public ArrayList selectedAudioCategories;
	public ProgressDialog progressDialog;
	public int totalQuestionCount;

	/**
	 * Cleared each time showNextQuestion sets up a question.
	 */
	public boolean firstOptionUsed = false;
	public boolean secondOptionUsed = false;
	public boolean thirdOptionUsed = false;
	public boolean fourthOptionUsed = false;

	public AudioGameSample2() {
		this.firstResume = true;
		this.soundEnabled = true;
		this.loadTask = null;
		this.scoreCardStarted = false;
		this.questionAnswered = false;
		this.questionLimit = 0;
		this.level = 0;
		this.levelLowerLimit = 0;
		this.levelUpperLimit = 0;
		this.pointsPerQuestion = 1;
		this.questionIndex = 0;
		// Starts at -1 rather than 0; showNextQuestion sets it to 0 before any answer can be
		// counted.
		this.matchCount = -1;
		this.wrongAttempts = 0;
		this.totalTime = 0;
		this.gameId = 0;
		this.attemptCount = 0;
		this.pausedFlag = false;
		this.totalQuestionCount = 0;
	}

	public final void showNextQuestion() {
		// End of round. Disabling the layout and cancelling the timer stop further taps and ticks
		// before the score-card Intent is built.
		if (questionIndex >= questionLimit) {
			AppDataManager.disableViews(parentLayout);
			if (timer != null) {
				timer.cancel();
			}

			Intent scoreCardIntent = new Intent(this,
					AudioQuizScoreCardActivity.class);
			scoreCardIntent.putExtra("totalQuestions", totalQuestionCount);
			scoreCardIntent.putExtra("level", level);
			scoreCardIntent.putExtra("totalTime", totalTime);
			scoreCardIntent.putExtra("score",
					scoreManager.getNonNegativeCount());
			scoreCardIntent.putExtra("wrongAttempts", wrongAttempts);
			scoreCardIntent.putExtra("details", answerDetails);
			// The per-round sound choice is sent along, so that if the score card relaunches this
			// activity, onCreate can restore the choice from this extra.
			scoreCardIntent.putExtra("praticular_game_sound_set", soundEnabled);
			scoreCardIntent.putExtra("selCategory",
					getIntent().getIntExtra("selCategory", 0));
			scoreCardIntent.putExtra("selGame", gameId);
			scoreCardIntent.putExtra("select_audio_cat",
					selectedAudioCategories);

			System.out.println("selected game id : " + gameId);

			if (!scoreCardStarted) {
				scoreCardStarted = true;
				// totalQuestionCount keeps the count requested in the Intent. The alert appears
				// only when questionLimit has fallen below that count; its listener is handed the
				// prepared Intent.
				if (questionLimit < totalQuestionCount) {
					new AlertDialog.Builder(this)
							.setMessage(
									(CharSequence) labels
											.get("msgInsufficientQuestionInGame"))
							.setPositiveButton(
									(CharSequence) labels.get("lblOkAlert"),
									new GameLaunchDialogListener(this,
											scoreCardIntent, 1)).setCancelable(false)
							.show();
				} else {
					startActivity(scoreCardIntent);
					finish();
				}
			}
		} else {
			// Start of a question. Counters are cleared so the three-attempt limit and the
			// first-match check count afresh for this question.
			AppDataManager.enableViews(parentLayout);
			this.matchCount = 0;
			this.attemptCount = 0;
			System.out.println("buttonClick quiz :- " + this.attemptCount);
			globalAttemptCount = 0;
			// Every option label is hidden and restyled to the unselected look, and its text is
			// reset to the select label, so nothing carries over from the last question.
			for (int i = 0; i < optionButtons.length; ++i) {
				optionTextViews[i].setBackground(DrawableUtils.getDrawable(this,
						R.drawable.audio_options_disable));
				optionTextViews[i].setVisibility(View.GONE);
				optionTextViews[i]
						.setBackgroundResource(R.drawable.unfilled_button);
				optionTextViews[i].setTextColor(getResources().getColor(
						R.color.audio_text_darkgrey_white));
				ActionBarHomeActivity.applyBaseFont(this, optionTextViews[i],
						(String) labels.get("lblAudioGameSelectButton")
				);
			}
			currentQuestion = (CorrectWord) questionList.get(questionIndex);
			firstOptionUsed = false;
			secondOptionUsed = false;
			thirdOptionUsed = false;
			fourthOptionUsed = false;
			String translationLabel = (String) labels
					.get("lblSoundDiceQuestionText");
			String translationIdentifier = getString(R.string.translation_identifier);
			String question = "";
			String str5;

			// The question text is set only when the label contains the translation identifier;
			// otherwise it stays empty. For questionIndex 0 the text starts with "1. ", the
			// identifier is replaced by the word in single quotes, and a period is added at the
			// end.
			if (translationLabel.contains(translationIdentifier)) {
				question = (questionIndex + 1) + ". ";
				str5 = translationLabel.replace(translationIdentifier, "'"
						+ currentQuestion.word + "'");
				question = question + str5 + ".";
			}

			questionText.setText(question);
			scoreText.setText("" + Math.round(scoreManager
					.getNonNegativeCount()));

			// The correct audio is pooled with the distractor options and shuffled, so its
			// position differs between questions.
			ArrayList options = new ArrayList();
			options.add(currentQuestion.audio);
			options.addAll(currentQuestion.options);
			Collections.shuffle(options);

			System.out.println("size of OlOptions " + options.size());
			// All eight option views share the same shuffled list. Each gets its own listener
			// code, which decides what the tap does with that list.
			optionButtons[0].setOnClickListener(new AudioOptionClickListener(
					this, options, 6));

			optionButtons[1].setOnClickListener(new AudioOptionClickListener(
					this, options, 7));
			optionButtons[2].setOnClickListener(new AudioOptionClickListener(
					this, options, 0));
			optionButtons[3].setOnClickListener(new AudioOptionClickListener(
					this, options, 1));
			optionTextViews[0]
					.setOnClickListener(new AudioOptionClickListener(this,
							options, 2));

			optionTextViews[1]
					.setOnClickListener(new AudioOptionClickListener(this,
							options, 3));

			optionTextViews[2]
					.setOnClickListener(new AudioOptionClickListener(this,
							options, 4));
			optionTextViews[3]
					.setOnClickListener(new AudioOptionClickListener(this,
							options, 5));

			// totalTime grows by this value each time a question ends.
			pointsPerQuestion = 1;
			// A new Timer is made for each question; the answer handlers cancel it when the
			// question ends. The first tick comes after 500 ms, then one every 1000 ms.
			this.timer = new Timer();
			this.timer.scheduleAtFixedRate(new UiDelayTask(this, 1), 500, 1000);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppDataManager.setCrashHandler();
		// When the app has not finished its launch state, the activity goes to the splash screen
		// and stops here, before any layout is set.
		if (AppDataManager.launchState == 0) {
			AppDataManager.navigateToSplash(this);
			finish();
			return;
		} else {
			AnalyticsTracker.getInstance(this).logScreen("sound_dice_page");
			this.prefs = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref",
					0);

			this.prefsEditor = this.prefs.edit();
			this.questionList = new ArrayList();
			this.scoreManager = new StackTraceFilter(0);
			this.answerDetails = new ArrayList();
			this.soundPlayer = new SoundPlayer(this, 0);
			this.labels = ActionBarHomeActivity.getLabels();

			// Both fields start from the same requested count, so the insufficient-questions alert
			// in showNextQuestion appears only if questionLimit is later lowered.
			totalQuestionCount = this.questionLimit = getIntent().getIntExtra(
					"totalQuestions",
					getResources()
							.getInteger(R.integer.default_questions));

			this.level = getIntent().getIntExtra(
					"level",
					getResources().getInteger(R.integer.default_level));


			gameId = getIntent().getIntExtra("selGame", 0);
			// Audio categories passed in the Intent take priority; the database's selected
			// categories are used only when that list is missing or empty.
			selectedAudioCategories = (ArrayList) getIntent()
					.getSerializableExtra("select_audio_cat");
			categoryList = new ArrayList();
			if (selectedAudioCategories != null
					&& selectedAudioCategories.size() > 0) {
				categoryList = selectedAudioCategories;
			} else {
				WordDatabase mhw = WordDatabase
						.getInstance(AudioGameSample2.this);
				categoryList = mhw.getSelectedCategoryNames();
			}

			System.out.println("category list size before :- "
					+ categoryList.size());
			// For these languages a selection of 76 or more categories is replaced by the database's category list
			for (int i = 0; i < 3; i++) {
				// ancientLanguages must have at least three entries. A match on either the
				// base language name or the target language name triggers the replacement.
				if (LanguageConstants.ancientLanguages[i]
						.equalsIgnoreCase(AppDataManager.baseLanguageName)
						|| LanguageConstants.ancientLanguages[i]
								.equalsIgnoreCase(AppDataManager.targetLanguageName)) {
					if (categoryList.size() < 76) {
						continue;
					} else {
						WordDatabase mhw = WordDatabase
								.getInstance(AudioGameSample2.this);
						categoryList = mhw.getCategoryNames(AudioGameSample2.this);
					}
				}
			}
			System.out.println("category list size after :- "
					+ categoryList.size());
			// Builds a quoted, comma-separated list. For example, ["animals","food"] becomes
			// 'ANIMALS','FOOD'. An empty category list leaves the buffer empty.
			selectedCategories = new StringBuffer();
			int tempCategorySize = categoryList.size();
			for (int i = 0; i < tempCategorySize; i++) {
				if (i == categoryList.size() - 1) {
					selectedCategories.append("'"
							+ ((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)
							+ "'");
				} else {
					selectedCategories.append("'"
							+ ((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)
							+ "',");
				}
			}
			System.out.println("selected categories : = "
					+ selectedCategories);

			// Level 1 and level 2 select the easy and hard limits. The no-level value sets both
			// limits to 0, and any other level falls back to the easy limits.
			if (level == 1) {
				levelLowerLimit = getResources().getInteger(
						R.integer.easy_lower_limit);
				levelUpperLimit = getResources().getInteger(
						R.integer.easy_upper_limit);
			} else if (level == 2) {
				levelLowerLimit = getResources().getInteger(
						R.integer.hard_lower_limit);
				levelUpperLimit = getResources().getInteger(
						R.integer.hard_upper_limit);
			} else if (level == getResources().getInteger(
					R.integer.no_level_selected)) {
				levelLowerLimit = 0;
				levelUpperLimit = 0;
			} else {
				levelLowerLimit = getResources().getInteger(
						R.integer.easy_lower_limit);
				levelUpperLimit = getResources().getInteger(
						R.integer.easy_upper_limit);
			}
		}
		this.setContentView(R.layout.activity_audiogame_sample2);
		this.loadBannerAds();
		Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
		String gameTitle = (String) labels.get("lblAudioGameSoundDIce");
		setupToolbar(gameTitle, toolbar);
		// The four arrays are filled in index order, and showNextQuestion relies on that order
		// when it assigns option listeners by index.
		this.optionButtons = new Button[4];
		this.optionTextViews = new TextView[4];
		this.wrongAttemptsText = (TextView) this
				.findViewById(R.id.tv_wrong_attempts);
		this.questionText = (TextView) this.findViewById(R.id.tv_question);
		this.wrongAttemptsText.setText("" + this.wrongAttempts);
		this.timeText = (TextView) this.findViewById(R.id.tv_time);
		this.scoreText = (TextView) this.findViewById(R.id.tv_score);
		this.skipButton = (Button) this.findViewById(R.id.btn_skip);
		this.soundButton = (Button) this.findViewById(R.id.btn_sound);
		this.pauseButton = (Button) this.findViewById(R.id.btn_pause);
		this.transparentOverlay = (ImageView) this
				.findViewById(R.id.iv_transparent);
		this.pausedText = (TextView) this.findViewById(R.id.tv_paused);
		this.resumeButton = (Button) this.findViewById(R.id.btn_resume);
		this.soundOnButton = (Button) this.findViewById(R.id.btn_sound_on);
		soundButton.setBackground(DrawableUtils.getDrawable(
				AudioGameSample2.this,
				R.drawable.audio_quiz_enabled));
		soundOnButton.setBackground(DrawableUtils.getDrawable(
				AudioGameSample2.this, R.drawable.btn_sound_on));
		pauseButton.setBackground(DrawableUtils.getDrawable(
				AudioGameSample2.this, R.drawable.stop_button));
		skipButton.setBackground(DrawableUtils.getDrawable(
				AudioGameSample2.this, R.drawable.skip_audio_button));
		this.parentLayout = (LinearLayout) this.findViewById(R.id.ll_parent);
		this.optionButtons[0] = (Button) this.findViewById(R.id.btn_option0);
		this.optionButtons[1] = (Button) this.findViewById(R.id.btn_option1);
		this.optionButtons[2] = (Button) this.findViewById(R.id.btn_option3);
		this.optionButtons[3] = (Button) this.findViewById(R.id.btn_option4);

		this.optionTextViews[0] = (TextView) this.findViewById(R.id.tv_1);
		this.optionTextViews[1] = (TextView) this.findViewById(R.id.tv_2);
		this.optionTextViews[2] = (TextView) this.findViewById(R.id.tv_3);
		this.optionTextViews[3] = (TextView) this.findViewById(R.id.tv_4);

		for(int j = 0; j < this.optionButtons.length; j++){
				this.optionButtons[j].setBackground(DrawableUtils.getDrawable(AudioGameSample2.this,
						R.drawable.audio_option_enable));
		}

		optionTextViews[0]
				.setTag(labels.get("lblAudioGameSelectButton"));
		optionTextViews[1]
				.setTag(labels.get("lblAudioGameSelectButton"));
		optionTextViews[2]
				.setTag(labels.get("lblAudioGameSelectButton"));
		optionTextViews[3]
				.setTag(labels.get("lblAudioGameSelectButton"));
		ActionBarHomeActivity.applyBaseFont(
				this,
				resumeButton,
				(String) labels.get("lblResume"));
		ActionBarHomeActivity.applyBaseFont(this,
				pausedText,
				(String) labels.get("lblGamePaused"));
		// The sound setting first comes from the stored preference, which defaults to on.
		if (this.prefs.getBoolean("sp_set_game_sound", true)) {
			this.soundEnabled = true;
			this.soundOnButton.setBackground(DrawableUtils.getDrawable(
					AudioGameSample2.this, R.drawable.btn_sound_on));
		} else {
			this.soundEnabled = false;
			this.soundOnButton.setBackground(DrawableUtils.getDrawable(
					AudioGameSample2.this, R.drawable.btn_sound_off));
		}

		// This flag is read once and cleared straight away. When it is set, the sound choice
		// carried back from the score card overrides the preference for this round only.
		if (prefs.getBoolean("activity_call_by_scorecard", false)) {
			prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
			if (getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
				this.soundEnabled = true;
				this.soundOnButton.setBackground(DrawableUtils.getDrawable(
						AudioGameSample2.this, R.drawable.btn_sound_on));
			} else {
				this.soundEnabled = false;
				this.soundOnButton.setBackground(DrawableUtils.getDrawable(
						AudioGameSample2.this, R.drawable.btn_sound_off));
			}
		}
		this.soundOnButton
				.setOnClickListener(new GameButtonClickListener(this, 0));

		this.pauseButton
				.setOnClickListener(new GameButtonClickListener(this, 1));

		this.resumeButton
				.setOnClickListener(new GameButtonClickListener(this, 2));

		this.skipButton
				.setOnClickListener(new GameButtonClickListener(this, 3));

		// Questions are loaded by this task; showNextQuestion reads questionList, which this
		// method creates empty.
		this.loadTask = new QuizLoadTask(this, 1);
		this.loadTask.execute();

		progressDialog.setOnCancelListener(new DialogCancelListener(this, 1));

	}

	@Override
	public final void onBackPressed() {
		// The dialog cannot be dismissed without a choice; the Yes and No buttons each get a
		// listener with its own code.
		new AlertDialog.Builder(this)
				.setMessage((CharSequence) labels.get("msgExit"))
				.setPositiveButton((CharSequence) labels.get("lblYesAlert"),
						new ExitGameDialogListener(this, 1))
				.setNegativeButton((CharSequence) labels.get("lblNoAlert"),
						new ExitGameDialogListener(this, 0))
				.setCancelable(false).show();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cancelling here stops the per-second task from running after the activity is destroyed.
		if (this.timer != null) {
			this.timer.cancel();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		// The first onResume comes from the initial launch and is skipped. Any later resume shows
		// the pause overlay, the paused text and the resume button (visibility 0 is View.VISIBLE)
		// and disables the layout until the player resumes.
		if (firstResume) {
			firstResume = false;
		} else {
			this.transparentOverlay.setVisibility(0);
			this.pausedText.setVisibility(0);
			this.resumeButton.setVisibility(0);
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

	/**
	 * Called for a correct tap. Only the first correct match of a question (matchCount reaching 1)
	 * records the result and moves on; later taps just play the sound and raise the counters.
	 */
	public static void onCorrectAnswer(AudioGameSample2 gameActivity) {
		if (gameActivity.soundEnabled) {
			gameActivity.soundPlayer.play(R.raw.right);
		}
		gameActivity.matchCount++;
		globalAttemptCount++;
		System.out.println("buttonClick matchfound :- " + gameActivity.attemptCount);
		if (gameActivity.matchCount == 1) {
			// Detail entries are stored as "word|answer|result"
			gameActivity.answerDetails.add(gameActivity.questionIndex,
					gameActivity.currentQuestion.word + "|"
							+ gameActivity.currentQuestion.audio + "|"
							+ "true");
			AppDataManager.disableViews(gameActivity.parentLayout);
			gameActivity.questionIndex++;
			gameActivity.totalTime = gameActivity.totalTime
					+ gameActivity.pointsPerQuestion;
			gameActivity.timer.cancel();
			// The bonus gets every tap made on this question. For example, one wrong tap and then
			// the correct one passes 2.
			gameActivity.scoreManager.addLevelBonus(globalAttemptCount);
			// The one-second delay lets the feedback sound play while the disabled layout blocks
			// further taps.
			new Handler().postDelayed(new DelayedRefreshRunnable(
					gameActivity, 0), 1000);
		}
	}

	/**
	 * Only simType 1 counts as an attempt. Other values just refresh the wrong-attempt text and
	 * play the sound.
	 */
	public static void onWrongAnswer(AudioGameSample2 gameActivity, int simType) {
		if (simType == 1) {
			gameActivity.attemptCount = gameActivity.attemptCount + 1;
			gameActivity.wrongAttempts = gameActivity.wrongAttempts + 1;
			globalAttemptCount++;
		}
		gameActivity.wrongAttemptsText.setText("" + gameActivity.wrongAttempts);
		if (gameActivity.soundEnabled) {
			gameActivity.soundPlayer.play(R.raw.wrong);
		}
		System.out.println("buttonClick matchnotfound :- " + gameActivity.attemptCount);
		// The question ends after exactly three counted wrong attempts: it is recorded as false,
		// the shared count is cleared, and the round moves on the same way as for a correct
		// answer, though no bonus is added.
		if (gameActivity.attemptCount == 3) {
			gameActivity.answerDetails.add(gameActivity.questionIndex,
					gameActivity.currentQuestion.word + "|"
							+ gameActivity.currentQuestion.audio + "|"
							+ "false");
			globalAttemptCount = 0;
			AppDataManager.disableViews(gameActivity.parentLayout);
			gameActivity.questionIndex++;
			gameActivity.totalTime = gameActivity.totalTime
					+ gameActivity.pointsPerQuestion;
			gameActivity.timer.cancel();
			new Handler().postDelayed(new DelayedRefreshRunnable(
					gameActivity, 1), 1000);
		}
	}


}
