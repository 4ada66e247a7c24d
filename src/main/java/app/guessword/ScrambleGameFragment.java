/*
 * Runs a letter-scramble word game inside a fragment. onActivityCreated reads the level,
 * preferences and selected categories, binds the views and labels, sizes the letter tiles, wires
 * ShuffleGameClickListener codes 0–4 to the pause, shuffle, resume, sound and skip buttons, and
 * starts LoadTask with code 8. showNextQuestion draws the entry at questionIndex as shuffled
 * letter tiles plus answer slots that take TileDropListener. Once questionIndex reaches
 * totalQuestions, it stops the timer and opens ScoreCardActivity with the totals and per-question
 * details. Most fields are public and are read and written by the listener classes that receive
 * this fragment.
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

import app.config.LanguageConstants;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import app.words.ScoreTracker;
import app.words.WordDatabase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import helpers.DebugLog;
import model.WordItem2;
import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

@SuppressWarnings("deprecation")
public class ScrambleGameFragment extends Fragment {

	/**
	 * Its total is shown in scoreView and passed to the score card as "score".
	 */
	public ScoreTracker scoreTracker;

	/**
	 * Default for the "screenWidth" preference, so a missing value counts as a narrow screen
	 * (below 600).
	 */
	public static final int DEFAULT_FLAG = 0;

	public Activity activity;
	public int level = 0;

	// config settings
	public Timer countdownTimer;
	/**
	 * Pixel width shared by every option tile and answer slot, computed in onActivityCreated.
	 */
	public int tileSizePx;
	public float density;

	/**
	 * Taken from integer resources for the chosen level; 0 when no level is selected.
	 */
	public int levelUpperLimit = 0;
	/**
	 * One "text|word|flag" string per question, kept at the same index as questionIndex and sent
	 * to the score card.
	 */
	public ArrayList details;
	public int totalQuestions;
	public int questionIndex = 0; // current question number

	// question items
	public ArrayList questions;

	// question elements
	public LinearLayout optionRow1, answerRow1, optionRow2, answerRow2, rootLayout;
	public TextView questionView, wrongAttemptsView, pausedView, scaledCharView;
	public TextView questionNumberView, timeView, scoreView, scrambleHintView,
			timeLabelView, wrongAttemptLabelView, scoreLabelView, wordLabelView;
	public Button shuffleButton, btnPause, skipButton, btnResume, btnSound;
	public ImageView overlayImage, hintImage;
	/**
	 * Reset to 0 each time a question is drawn.
	 */
	public int currentWrong = 0;
	public int wrongAttempts = 0;
	public WordItem2 currentQuestion;
	/**
	 * One-character strings of currentWord in random order, one per option tile.
	 */
	public ArrayList shuffledLetters;
	/**
	 * Both arrays have the current word's length; answerSlots[i] holds letter i of the word.
	 */
	public TextView[] optionTiles, answerSlots;

	// game timers and counter
	public int totalTime;
	public boolean paused = false;
	/**
	 * Lets the first onResume skip the pause overlay.
	 */
	public boolean firstResume = true;

	// sound effects
	public SoundPlayer soundPlayer;
	public boolean soundOn = false;
	/**
	 * Lower-cased word of the current question.
	 */
	public String currentWord = "";

	public HashMap labels;
	public ActionBarHomeActivity homeActivity;

	public String questionText = "";
	public LoadTask loadTask = null;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Keeps the end-of-game branch from showing the dialog or the score card more than once.
	 */
	public boolean resultShown = false;

	/**
	 * With both counts set to 25 the insufficient-questions dialog appears only if totalQuestions
	 * is lowered below 25 and skipMinCheck is false.
	 */
	public int minQuestions = 0;
	public boolean skipMinCheck = false;
	public ArrayList categories;
	/**
	 * Quoted upper-case names joined by commas, e.g. ["fruit", "animals"] becomes
	 * 'FRUIT','ANIMALS'.
	 */
	public StringBuffer selectedCategories;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		labels = ActionBarHomeActivity.getLabels();
		homeActivity = new ActionBarHomeActivity();
		activity = getActivity();
		questions = new ArrayList();
		scoreTracker = new ScoreTracker();
		soundPlayer = new SoundPlayer(activity, 0);
		ActivityUtils.logEvent(activity, "scramble_challenge_page");
		Intent intent = activity.getIntent();

		// Level comes from the intent extra "level", with the default_level resource as fallback.
		level = ActivityUtils.getIntExtra(activity, com.seltavik.ld.lang.punjabi.R.integer.default_level, intent,
				"level");

		details = new ArrayList();
		prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);

		prefsEditor = prefs.edit();

		// Fixed game settings: 25 questions and a totalTime of 100.
		totalTime = 100;

		totalQuestions = 25;
		minQuestions = 25;

		categories = new ArrayList();
		categories = WordDatabase.getInstance(
				activity).getSelectedCategoryNames();

		System.out.println("category list size before :- " + categories.size());
		// for these languages a large selection is replaced by the full category list
		for (int i = 0; i < 3; i++) {
			// Checks the first three ancientLanguages entries against both the base and the target
			// language; a match with 76 or more selected categories swaps in the full category
			// list.
			if (LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
				if (categories.size() >= 76) {
					categories = WordDatabase.getInstance(
							activity).getCategoryNames(activity);
				}
			}
		}
		System.out.println("category list size after :- " + categories.size());
		selectedCategories = new StringBuffer();
		// A comma follows every name except the last; an empty list leaves the buffer empty.
		for (int i = 0; i < categories.size(); i++) {
			if (i != categories.size() - 1) {
				selectedCategories.append("'"
						+ ((String) categories.get(i)).toUpperCase(Locale.ENGLISH)
						+ "',");
			} else {
				selectedCategories.append("'"
						+ ((String) categories.get(i)).toUpperCase(Locale.ENGLISH)
						+ "'");
			}
		}
		System.out.println("selected categories : = " + selectedCategories);

		// Level 1 ends with easy_upper_limit, level 2 with hard_upper_limit, the no_level_selected
		// value with 0, and any other level with easy_upper_limit.
		if (level == 1) {
			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);

			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
		} else if (level == 2) {
			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.hard_lower_limit);
			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.hard_upper_limit);
		} else if (level == activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.no_level_selected)) {
			levelUpperLimit = 0;
		} else {
			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);

			levelUpperLimit = activity.getResources().getInteger(
					com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
		}

		getView()
				.findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_slash).setVisibility(View.INVISIBLE);
		wrongAttemptsView = (TextView) getView()
				.findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_wrong_attempts);
		wrongAttemptsView.setText("" + wrongAttempts);
		questionNumberView = (TextView) getView()
				.findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_ques_no);
		timeView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_time);
		scoreView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_score);
		questionView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_question);
		// Lets a long question scroll inside its view.
		questionView.setMovementMethod(new ScrollingMovementMethod());
		skipButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_skip);
		scrambleHintView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_msg_scramble);
		timeLabelView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_time_txt);
		scoreLabelView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_score_text);
		wordLabelView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_word_txt);
		wrongAttemptLabelView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_wrongatempt_txt);
		shuffleButton = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_shuffle);
		btnPause = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_pause);
		optionRow1 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_question);
		answerRow1 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_answer);
		optionRow2 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_question1);
		answerRow2 = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_answer1);
		rootLayout = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_parent);
		pausedView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_paused);
		btnResume = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_resume);
		overlayImage = (ImageView) getView()
				.findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_transparent);
		btnSound = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_sound);
		hintImage = (ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_hint);
		scaledCharView = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_scaled_char);

		// icons
		ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.pause,
				btnPause);
		ActivityUtils.setBackground(activity,
				com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on, btnSound);
		ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_shuffle,
				shuffleButton);

		// Each label is the text from labels followed by ": ".
		ActivityUtils.setLabelText(new StringBuilder(), (String) labels
				.get("lblGameTime"), ": ", timeLabelView);
		ActivityUtils.setLabelText(new StringBuilder(), (String) labels
				.get("lblGameWrongAtempt"), ": ",
				wrongAttemptLabelView);
		ActivityUtils.setLabelText(new StringBuilder(), (String) labels
				.get("lblGameScore"), ": ", scoreLabelView);
		ActivityUtils.setLabelText(new StringBuilder(), (String) labels.get("lblWord"),
				": ", wordLabelView);
		scrambleHintView.setText((CharSequence) labels.get("lblGameScrambleHint"));
		pausedView.setText((CharSequence) labels.get("lblGamePaused"));
		btnResume.setText((CharSequence) labels.get("lblResume"));
		skipButton.setText((CharSequence) labels.get("lblGameSkip"));

		// Tile size is 50 or 40 dp on screens 600 or wider and 30 or 25 dp otherwise, the smaller
		// value for level 2. For example, density 2.0, width 400 and level 1 give 30 × 2 + 0.5 =
		// 60.5, cast to 60 px; the +0.5 rounds to nearest.
		density = activity.getResources().getDisplayMetrics().density;
		float dps;
		if (prefs.getInt("screenWidth", DEFAULT_FLAG) >= 600) {
			dps = (level == 2) ? 40 : 50;
		} else {
			dps = (level == 2) ? 25 : 30;
		}
		tileSizePx = (int) (dps * density + 0.5F);

		// Sound defaults to on when the preference is missing, and the start sound plays only when
		// on.
		if (prefs.getBoolean("sp_set_game_sound", true)) {
			soundOn = true;
			ActivityUtils.setBackground(activity,
					com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on,
					btnSound);
			soundPlayer.play(com.seltavik.ld.lang.punjabi.R.raw.gamestart);

		} else {
			soundOn = false;
			ActivityUtils.setBackground(activity,
					com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off,
					btnSound);
		}
		// When returning from the score card, the flag is cleared at once and the intent extra,
		// defaulting to true, decides sound instead of the preference.
		if (prefs.getBoolean("activity_call_by_scorecard", false)) {

			prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();

			boolean prevSoundSettings = activity.getIntent()
					.getBooleanExtra("praticular_game_sound_set", true);

			if (prevSoundSettings) {
				soundOn = true;
				ActivityUtils.setBackground(activity,
						com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on,
						btnSound);
				soundPlayer.play(com.seltavik.ld.lang.punjabi.R.raw.gamestart);

			} else {
				soundOn = false;
				ActivityUtils.setBackground(activity,
						com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off,
						btnSound);
			}

		}

		// The code passed to each listener picks its action: 0 pause, 1 shuffle, 2 resume, 3
		// sound, 4 skip.
		btnPause.setOnClickListener(new ShuffleGameClickListener(ScrambleGameFragment.this, 0));
		shuffleButton.setOnClickListener(new ShuffleGameClickListener(ScrambleGameFragment.this, 1));
		btnResume.setOnClickListener(new ShuffleGameClickListener(ScrambleGameFragment.this, 2));
		btnSound.setOnClickListener(new ShuffleGameClickListener(ScrambleGameFragment.this, 3));

		skipButton.setOnClickListener(new ShuffleGameClickListener(ScrambleGameFragment.this, 4));

		loadTask = new LoadTask(ScrambleGameFragment.this, 8);
		loadTask.execute();

		// Runs after loadTask.execute(), so loadingDialog must be non-null by this point.
		loadingDialog.setOnCancelListener(new DialogCancelListener(ScrambleGameFragment.this, 11));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	public ProgressDialog loadingDialog;
	public boolean isLoading = true;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Gives activity a value before onActivityCreated, which sets it again from getActivity().
		this.activity = (Activity) context;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container.
		View v = inflater.inflate(com.seltavik.ld.lang.punjabi.R.layout.fragment_scramble,
				container, false);
		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The timer can still be null if the game ended or closed before it was created.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pairs with onResume: any return after the first shows the pause overlay.
		paused = true;
	}

	@Override
	public final void onResume() {
		if (firstResume) {
			firstResume = false;
		} else {
			// Disables the game views so play stays stopped until the resume button is pressed.
			overlayImage.setVisibility(View.VISIBLE);
			pausedView.setVisibility(View.VISIBLE);
			btnResume.setVisibility(View.VISIBLE);
			AppDataManager.disableViews(rootLayout);
		}
		super.onResume();
	}

	@Override
	public final void onStart() {
		// onStart runs before onResume, so on a later resume the views are enabled here and then
		// disabled again by onResume.
		AppDataManager.enableViews(rootLayout);
		super.onStart();
	}

	public final void showNextQuestion() {
		// Requires questions to hold more than questionIndex entries, otherwise get throws
		// IndexOutOfBoundsException.
		if (questionIndex < totalQuestions) {
			shuffleButton.setVisibility(View.VISIBLE);
			hintImage.setVisibility(View.INVISIBLE);
			scaledCharView.setVisibility(View.INVISIBLE);
			optionRow1.removeAllViews();
			answerRow1.removeAllViews();
			optionRow2.removeAllViews();
			answerRow2.removeAllViews();
			AppDataManager.enableViews(rootLayout);
			// One LayoutParams is shared by all tiles and slots: tileSizePx wide, full row height,
			// and a 5 px right margin.
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(tileSizePx,
					LinearLayout.LayoutParams.MATCH_PARENT);
			lparams.setMargins(0, 0, 5, 0);
			currentWrong = 0;
			int index = 0;

			currentQuestion = (WordItem2) questions
					.get(this.questionIndex);
			currentWord = currentQuestion.word.toLowerCase();
			int wordLen = currentWord.length();
			String quesString = (String) labels.get("lblGuessTheWordQuestion");
			// The prompt changes only when the label holds the identifier string. For a label
			// "Spell ID" with identifier "ID" and translation "dog", the result is "Spell 'dog'.".
			if (quesString.contains(getString(com.seltavik.ld.lang.punjabi.R.string.translation_identifier)))
				questionText = quesString
				.replace(
						getString(com.seltavik.ld.lang.punjabi.R.string.translation_identifier),
						"'" + currentQuestion.translation) + "'.";
			// Inserted at questionIndex with "true" as its last field; other code can overwrite
			// this index later.
			details.add(this.questionIndex, questionText + "|" + currentWord
					+ "|" + true);

			questionView.setText(questionText);
			questionNumberView.setText("" + (questionIndex + 1));
			scoreView.setText("" + Math.round(scoreTracker.total));
			shuffledLetters = new ArrayList();
			for (index = 0; index < wordLen; index++) {
				shuffledLetters.add("" + currentWord.charAt(index));
			}
			// Shuffling may leave letters in their original order.
			Collections.shuffle(shuffledLetters);
			optionTiles = new TextView[wordLen];
			answerSlots = new TextView[wordLen];
			for (index = 0; index < wordLen; index++) {

				// option tiles
				optionTiles[index] = new TextView(activity);
				optionTiles[index].setLayoutParams(lparams);
				DebugLog.setBackground(activity,
						com.seltavik.ld.lang.punjabi.R.drawable.key, optionTiles[index]);

				homeActivity.applyTargetFont(activity, optionTiles[index], (String) shuffledLetters.get(index));

				if (prefs.getInt("screenWidth", DEFAULT_FLAG) >= 600) {
					optionTiles[index].setTextSize(20f);
				}
				optionTiles[index].setTextColor(activity.getResources()
						.getColor(com.seltavik.ld.lang.punjabi.R.color.white));
				optionTiles[index].setGravity(Gravity.CENTER);

				optionTiles[index]
						.setOnTouchListener(new n2_2(this));
				// Rows hold ten tiles each: a 12-letter word puts tiles 0–9 in the first row and
				// 10–11 in the second, with slots split the same way.
				if (index < 10) {
					optionRow1.addView(optionTiles[index]);
				} else {
					optionRow2.addView(optionTiles[index]);
				}

				// answer slots
				answerSlots[index] = new TextView(activity);
				answerSlots[index].setLayoutParams(lparams);
				DebugLog.setBackground(activity,
						com.seltavik.ld.lang.punjabi.R.drawable.key_fill, answerSlots[index]);
				// Each slot already holds its correct letter, drawn in transparent color so it
				// stays hidden. Every slot starts with tag "false".
				answerSlots[index].setTextColor(activity.getResources()
						.getColor(android.R.color.transparent));
				// A new Typeface is loaded from the asset named by TTF_name for each slot.
				Typeface waveTypeface = Typeface.createFromAsset(activity
						.getAssets(), activity.getString(com.seltavik.ld.lang.punjabi.R.string.TTF_name));
				answerSlots[index].setTypeface(waveTypeface);
				answerSlots[index].setText("" + currentWord.charAt(index));
				if (prefs.getInt("screenWidth", DEFAULT_FLAG) >= 600) {
					answerSlots[index].setTextSize(20f);
				}
				answerSlots[index].setGravity(Gravity.CENTER);
				answerSlots[index].setTag("false");
				answerSlots[index].setOnDragListener(new TileDropListener(this));
				if (index < 10) {
					answerRow1.addView(answerSlots[index]);
				} else {
					answerRow2.addView(answerSlots[index]);
				}

			}
		} else {
			// A detached fragment skips the end-of-game steps.
			if (activity != null) {
				AppDataManager.disableViews(rootLayout);
				countdownTimer.cancel();
				Intent intent = new Intent(activity,
						ScoreCardActivity.class);
				intent.putExtra("totalQuestions", totalQuestions);
				intent.putExtra("level", level);
				// The totalTime extra is the constant 100, not the field.
				intent.putExtra("totalTime", 100);
				intent.putExtra("score", scoreTracker.total);
				intent.putExtra("wrongAttempts", wrongAttempts);
				intent.putExtra("details", details);
				intent.putExtra("praticular_game_sound_set", soundOn);
				intent.putExtra("selCategory", 1);
				intent.putExtra("selGame", 4);

				if (!resultShown) {
					resultShown = true;
					// With too few questions, an alert is shown whose OK listener gets the
					// prepared intent; otherwise the score card is started with request code 709
					// and the host activity is finished.
					if (totalQuestions < minQuestions && !skipMinCheck) {
						new AlertDialog.Builder(activity)
								.setMessage(
										(CharSequence) labels
												.get("msgInsufficientQuestionInGame"))
								.setPositiveButton(
										(CharSequence) labels.get("lblOkAlert"),
										new DialogClickListener(ScrambleGameFragment.this, intent, 4)).setCancelable(false).show();
					} else {

						startActivityForResult(intent, 709);
						activity.finish();
					}
				}
			}
		}
	}

}
