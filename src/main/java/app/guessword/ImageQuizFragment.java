/*
 * Runs an image quiz round in which a word image is shown with four text buttons, one of them
 * holding the correct word. onActivityCreated reads the game id and level from the intent, builds
 * a quoted category list, picks level limits, wires views and control listeners, and starts a
 * QuizLoadTask. loadNextQuestion shows the question at currentIndex: it shuffles the word with its
 * options onto the buttons, hides them, loads the image and posts a DelayedTask after two seconds.
 * Once currentIndex reaches totalQuestions, it opens ImageScoreCardActivity with the round's
 * results. showInternetErrorDialog shows a retry-or-exit dialog at most once, guarded by
 * imageLoadFailed.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import app.config.LanguageConstants;
import app.listeners.ActivityUtils;
import app.listeners.DelayedTask;
import app.listeners.DialogCancelListener;
import app.listeners.MultiTaskHandler;
import app.listeners.QuizLoadTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import sound.SoundPlayer;
import model.CorrectWord;
import tracking.ImageLoader;
import tracking.ImageRequest;
import ui.DrawableUtils;

public class ImageQuizFragment extends Fragment {

	/**
	 * Static, so its value is shared by every instance; loadNextQuestion resets it to 0 for each
	 * question.
	 */
	public static int selectedOption = 0;
	public CorrectWord currentQuestion;

	/**
	 * Holds CorrectWord items read by currentIndex; it needs at least totalQuestions entries
	 * before the first question is shown.
	 */
	public ArrayList questions;
	public int questionState = 1;
	public boolean isVisible = true;
	public int totalQuestions = 0;
	public int level = 0;
	public int lowerLimit = 0;
	public int upperLimit = 0;
	public int questionCounter = 1;
	public int currentIndex = 0;

	/**
	 * Reset to 0 at the start of every question.
	 */
	public int wrongAttempts = -1;
	/**
	 * Shown in wrongAttemptsText and sent to the score card under the "wrongAttempts" extra.
	 */
	public int accumulatedTime = 0;
	public int gameId = 0;

	public Timer timer;
	public int buttonClickCount = 0;
	public boolean optionsHidden = false;
	public int maxQuestions = 0;
	/**
	 * While false, a round with fewer than maxQuestions questions shows an alert before the score
	 * card opens.
	 */
	public boolean allowShortGame = false;
	public ArrayList details;
	public StackTraceFilter scoreCounter;
	public Button[] optionButtons;
	public TextView scoreText;
	public TextView questionText;
	public TextView wrongAttemptsText;
	public TextView pausedText;
	public String voicePath;

	public Activity activity;
	public TextView timeText;
	public HashMap labels;
	public ProgressDialog progressDialog;
	public ActionBarHomeActivity actionBarActivity;
	public ImageView wordImage;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public LinearLayout parentLayout;
	public ImageView transparentView;
	public Button soundButton;
	public Button skipButton;
	public Button resumeButton;
	public Button pauseButton;
	public SoundPlayer soundPlayer;
	/**
	 * Consumed by the first onResume; every later resume shows the paused overlay instead.
	 */
	public boolean soundOn = true;
	public boolean soundEnabled = true;
	public ArrayList categories;
	public StringBuffer selectedCategories;
	public QuizLoadTask loadTask = null;
	/**
	 * Set once the end of the round is reached, so a second call cannot open another score card or
	 * dialog.
	 */
	public boolean finishing = false;
	/**
	 * Set by showInternetErrorDialog so the error dialog appears only once.
	 */
	public boolean imageLoadFailed = false;
	public boolean isReady = false;
	public boolean loading = true;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		optionButtons = new Button[4];
		labels = ActionBarHomeActivity.getLabels();
		// Created directly with new and used here only to call applyTargetFont on the option
		// buttons.
		actionBarActivity = new ActionBarHomeActivity();
		activity = getActivity();
		questions = new ArrayList();
		scoreCounter = new StackTraceFilter(0);
		details = new ArrayList();

		soundPlayer = new SoundPlayer(activity, 0);

		ActivityUtils.logEvent(activity, "visual_round_challenge_page");

		gameId = activity.getIntent().getIntExtra("selGame", 10);
		level = ActivityUtils.getIntExtra(activity, R.integer.default_level, activity.getIntent(), "level");

		// With both at 25, the short-game alert in loadNextQuestion can trigger only if
		// totalQuestions is lowered after this point.
		totalQuestions = 25;	
		maxQuestions  = 25;
		
		// Evaluates to 100; loadNextQuestion declares a local questionCounter that hides this
		// field.
		questionCounter = 100/1;

		prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		voicePath = prefs.getString("extractionPath", "") + "voice/";

		categories = new ArrayList();
		categories = WordDatabase.getInstance(activity).getSelectedCategoryNames();
		System.out.println("category list size before :- "+categories.size());
		// For each of the first three ancientLanguages entries, if it matches the base
		// language or the target language (case ignored) and 76 or more categories are selected,
		// the list is replaced by all names from getCategoryNames. The array needs at least three
		// entries.
		for (int i = 0; i<3; i++) {
			if ((LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) 
					|| LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName))
					&& categories.size() >= 76) {
				categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
			}
		}
		System.out.println("category list size after :- "+categories.size());

		selectedCategories = new StringBuffer();
		// Quotes and upper-cases each name and puts commas only between them. Example: [animals,
		// food] gives 'ANIMALS','FOOD'. An empty list leaves the buffer empty.
		for (int i = 0; i < categories.size(); i++) {
			selectedCategories.append(i != categories.size() - 1
					? "'" + categories.get(i).toString().toUpperCase(Locale.ENGLISH) + "'," : "'" + categories.get(i).toString().toUpperCase(Locale.ENGLISH) + "'");		
		}
		System.out.println("selected categories: = " + selectedCategories);

		// Question range for the selected level
		if (level == 1) { // Easy
			lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
			upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
		} else if (level == 2) { // Hard
			lowerLimit = activity.getResources().getInteger(R.integer.hard_lower_limit);
			upperLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
		} else if (level == activity.getResources().getInteger(R.integer.no_level_selected)) {
			lowerLimit = 0;
			upperLimit = 0;
		} else {
			lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
			upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
		}

		// Load views
		questionText = (TextView) getView().findViewById(R.id.tv_question);
		wrongAttemptsText = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
		wrongAttemptsText.setText(accumulatedTime + "");
		timeText = (TextView) getView().findViewById(R.id.tv_time);
		scoreText = (TextView) getView().findViewById(R.id.tv_score);
		skipButton = (Button) getView().findViewById(R.id.btn_skip);
		soundButton = (Button) getView().findViewById(R.id.btn_sound);
		pauseButton = (Button) getView().findViewById(R.id.btn_pause);
		transparentView = (ImageView) getView().findViewById(R.id.iv_transparent);
		pausedText = (TextView) getView().findViewById(R.id.tv_paused);
		resumeButton = (Button) getView().findViewById(R.id.btn_resume);
		wordImage = (ImageView) getView().findViewById(R.id.image_word);
		
		

		ActivityUtils.setBackground( activity, R.drawable.btn_sound_on, soundButton );
		ActivityUtils.setBackground( activity, R.drawable.skip_audio_button, skipButton );
		ActivityUtils.setBackground( activity, R.drawable.stop_button, pauseButton );

		parentLayout = (LinearLayout) getView().findViewById(R.id.ll_parent);

		// Slots 0 to 3 map to btn_option0, btn_option1, btn_option3 and btn_option4 in that order.
		for (int i = 0; i< optionButtons.length; i++) {	
			if (i == 0) {
				optionButtons[i] = (Button) getView().findViewById(R.id.btn_option0);
			} else if (i == 1) {
				optionButtons[i] = (Button) getView().findViewById(R.id.btn_option1);
			} else if (i == 2) {
				optionButtons[i] = (Button) getView().findViewById(R.id.btn_option3);
			} else if (i == 3) {
				optionButtons[i] = (Button) getView().findViewById(R.id.btn_option4);
			}	
		}

		//Set the sound button image and the sound status to flag variable
		if(prefs.getBoolean("sp_set_game_sound", true)){
			soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
			soundEnabled = true;
		}else{

			soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
			soundEnabled = false;
		}
		resumeButton.setText((CharSequence) labels.get("lblResume"));
		pausedText.setText((CharSequence) labels.get("lblGamePaused"));

		// When the flag is set, it is cleared at once and the intent's sound extra overrides the
		// stored preference. This is the same extra this fragment sends to the score card.
		if (prefs.getBoolean("activity_call_by_scorecard",false)) {
			prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();

			if(activity.getIntent().getBooleanExtra("praticular_game_sound_set",true)){
				soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
				soundEnabled = true;
			}else{
				soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
				soundEnabled = false;
			}
		}




		// Sound, pause, resume and skip handlers
		soundButton.setOnClickListener(new GameButtonListener3(this, 0));

		pauseButton.setOnClickListener(new GameButtonListener3(this, 1));

		resumeButton.setOnClickListener(new GameButtonListener3(this, 2));

		skipButton.setOnClickListener(new GameButtonListener3(this, 3));

		loadTask = new QuizLoadTask(this, 4);
		loadTask.execute();

		// progressDialog is used here without a null check, so it must already be set when
		// loadTask.execute() returns.
		progressDialog.setOnCancelListener(new DialogCancelListener(this, 7));


	}


	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_image,
				viewGroup, false);
		return view;

	}

	@Override
	public final void onAttach(Context activity) {
		super.onAttach(activity);
		// Gives activity a value early; onActivityCreated sets it again from getActivity().
		this.activity = (Activity)activity;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// timer may never have been created, so it is cancelled only if present.
		if (timer != null) {
			timer.cancel();
		}
	}



	@Override
	public final void onPause() {
		super.onPause();
		optionsHidden = true;

	}



	@Override
	public final void onResume() {
		// The first resume after creation passes through. Each later one covers the screen with
		// the paused overlay and disables parentLayout.
		if(soundOn){
			soundOn=false;
		}else{
			transparentView.setVisibility(View.VISIBLE);
			pausedText.setVisibility(View.VISIBLE);
			resumeButton.setVisibility(View.VISIBLE);
			AppDataManager.disableViews(parentLayout);
		}
		super.onResume();

	}


	@Override
	public final void onStart() {

		// Runs before onResume, so a later onResume can disable the layout again.
		AppDataManager.enableViews(parentLayout);

		super.onStart();

	}
	// Hide option buttons
	public final void hideOptions() {
		for (int i = 0; i < optionButtons.length; i++) {
			optionButtons[i].setVisibility(View.INVISIBLE);
		}
		wordImage.setVisibility(View.INVISIBLE);
		optionsHidden = true;

		// Pause and skip stay disabled while the options are hidden; showOptions turns both back
		// on.
		pauseButton.setEnabled(false);
		skipButton.setEnabled(false);

	}

	// Show option buttons
	public final void showOptions() {
		for (int i = 0; i < optionButtons.length; i++) {
			optionButtons[i].setVisibility(View.VISIBLE);
		}
		wordImage.setVisibility(View.VISIBLE);
		optionsHidden = false;

		pauseButton.setEnabled(true);
		skipButton.setEnabled(true);
	}

	// Method to retrieve the next question and its options
	public final void loadNextQuestion() {
		if (currentIndex < totalQuestions) {

			wrongAttempts = 00;
			selectedOption = 0;
			buttonClickCount = 0;

			for (int i = 0; i < optionButtons.length; i++) {
				optionButtons[i].setBackgroundResource(R.drawable.game_button_blue);
			}


			currentQuestion = (CorrectWord) questions.get(currentIndex);

			String imgQuizQuestion = (String) labels.get("lblImageBasedQuizQuestion");
			// Shown number is one-based. Example: currentIndex 0 gives "1. " followed by the
			// label.
			int questionCounter = (currentIndex + 1);
			imgQuizQuestion = questionCounter + ". " + imgQuizQuestion;
			questionText.setText(imgQuizQuestion);
			scoreText.setText(Math.round(scoreCounter.getNonNegativeCount()) + "");


			// The correct word plus its options are shuffled, and only the first four fill the
			// buttons, so options needs at least three entries.
			ArrayList OlOptions = new ArrayList();
			OlOptions.add(currentQuestion.word);
			OlOptions.addAll(currentQuestion.options);
			Collections.shuffle(OlOptions);

			System.out.println("size of OlOptions "+OlOptions.size());

			for (int counter = 0; counter < optionButtons.length; counter++) {
				actionBarActivity.applyTargetFont(activity, optionButtons[counter], AppDataManager.capitalizeFirstLetter(OlOptions.get(counter).toString().toUpperCase(Locale.ENGLISH)));
				// Each question gives each button a new listener built with the one-argument
				// constructor.
				optionButtons[counter].setOnClickListener(new GameButtonListener3(this));
			}
			// Options start hidden and questionState is set to 0 while the image loads.
			hideOptions();


			questionState = 0;

			// A local file under voicePath is used first. Otherwise the image is fetched remotely,
			// with spaces in imageName encoded, so "red apple.png" becomes "red%20apple.png".
			File imageFile = new File(voicePath + currentQuestion.imageName);
			if (imageFile.exists()) {
				ImageRequest request = ImageLoader.get().loadFile(imageFile);
				request.tag("ImageGametag");
				request.into(wordImage, new MultiTypeDelegate(this, 0));
			} else {
				ImageRequest request = ImageLoader.get().loadUrl("https://storage.example/quiz-media/" + currentQuestion.imageName.replaceAll(" ", "%20"));
				request.tag("ImageGametag");
				request.into(wordImage, new MultiTaskHandler(this, 4));
			}



			Handler handler = new Handler();
			handler.postDelayed(new DelayedTask(this, 16), 2000);
		} else {

			// The end-of-round branch does nothing once the fragment has no activity.
			if (activity != null) {
				AppDataManager.disableViews(parentLayout);
				if (timer != null) {
					timer.cancel();
				}
				wrongAttemptsText.setText(accumulatedTime + "");

				Intent intent = new Intent(activity, ImageScoreCardActivity.class);
				intent.putExtra("totalQuestions", totalQuestions);
				intent.putExtra("level", level);
				// totalTime is always sent as 100, and score is the scoreCounter's non-negative
				// count.
				intent.putExtra("totalTime", 100);
				intent.putExtra("score", scoreCounter.getNonNegativeCount());
				intent.putExtra("wrongAttempts", accumulatedTime);
				intent.putExtra("details", details);
				intent.putExtra("praticular_game_sound_set",soundEnabled);
				intent.putExtra("selCategory",
						activity.getIntent().getIntExtra("selCategory", 0));

				// game id set
				intent.putExtra("selGame", gameId);
				if( ! finishing){
					finishing = true;
					// For a short round, the intent goes to the dialog's listener to be started
					// later; otherwise the score card starts now and this activity finishes.
					if (totalQuestions < maxQuestions && ! allowShortGame){
						new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame"))
						.setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogClickListener(this, intent, 2) )
						.setCancelable(false)
						.show();
					}else{
						startActivity(intent);
						activity.finish();
					}

				}


			}
		}


	}

	public static void showInternetErrorDialog(final ImageQuizFragment context){
		// The flag is set true further on, so later calls do nothing.
		if (!context.imageLoadFailed) {
			System.out.print("BMP is null");
			// show internet error
			AlertDialog.Builder errBuilder = new AlertDialog.Builder(context.activity);
			TextView title = new TextView(context.activity);
			title.setText("HEY !");
			title.setBackgroundColor(context.activity.getResources().getColor(R.color.bg_action_bar));
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
			title.setTextSize(20);
			errBuilder.setCustomTitle(title);


			errBuilder.setMessage((CharSequence) context.labels.get("msgInternetErrorAlert"));
			errBuilder.setCancelable(false);
			// The negative button gets an ExitDialogListener built with 0, and the positive
			// (retry) button one built with 1.
			errBuilder.setNegativeButton((CharSequence) context.labels.get("lblOkAlert"), new ExitDialogListener(context, 0));
			errBuilder.setPositiveButton((CharSequence) context.labels.get("lblGameScoreCardRetry"), new ExitDialogListener(context, 1));


			Dialog dialog = null;
			// The dialog is shown only while the activity is not finishing; the flags below are
			// set either way.
			if (!context.activity.isFinishing()){
				dialog = errBuilder.show();
			}

			context.imageLoadFailed = true;
			context.optionsHidden = true;

			if (dialog != null){

				// The message view is looked up after show(), once the dialog's content exists,
				// and its text is then centred.
				TextView msg = (TextView)dialog.findViewById(android.R.id.message);
				msg.setGravity(Gravity.CENTER);
				if (!context.activity.isFinishing()){
					dialog.show();
				}
			}
		}

	}

}
