/*
 * Runs a timed round that matches images to words. Lifecycle order matters: onAttach stores the
 * activity, onCreateView opens the preferences, and onActivityCreated sets up labels, score
 * tracking and sound. It then calls intialise, which reads the intent extras, builds a quoted
 * category list, binds five image views and six word views, sets the sound state and starts
 * LoadTask. startGame shuffles the cards, writes the first six answers into the word views and
 * sets a 50-second limit. It then either shows a one-time hint or starts a repeating timer, and
 * openScoreCard later ends the round. Most state lives in public fields so the listener and task
 * classes can read and change it.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.MatchScoreCardActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import sound.SoundPlayer;
import hints.Hint;
import hints.HintBuilder;
import app.config.LanguageConstants;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.UiDelayTask;
import model.WordPair;
import app.quiz.LoadTask;
import ui.DrawableUtils;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;

public class ImageMatchChallengeFragment extends Fragment {

	public HashMap labelMap ;
	public String playerName;
	public StringBuffer wordBuffer;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editorPrefs;
	public Button resumeButton;
	public Button soundButton;
	public Activity activity;
	public ArrayList categoryNames;
	public SoundPlayer pageAdapter;
	
	public LoadTask loadTask=null;
	public ProgressDialog progressDialog;
	
	public StackTraceFilter scoreTracker;
	public Timer timer;
	
	/**
	 * totalTime and leftTime are in seconds and are set in startGame; leftTime starts equal to
	 * totalTime.
	 */
	public int wrongAttempts = 0, totalAttempts = 0, totalTime, totalQuestions = 0,
			leftTime, level;
	public boolean soundOn = true, skipResume =true;
	public boolean navigateBack = false;
	public String voicePath;
	/**
	 * Set by intialise from the selected level's resource limits.
	 */
	public int minLimit = 0, maxLimit = 0; 
	
	public final int scoreIncrement = 1;
	public TextView scoreView,timeView,wrongAttemptsView;
	public int selGame = 0;
	public ArrayList loadedImageNames;
	public ImageView[] imageViews;
	public ImageView transparentImage;
	public TextView[] textViewArray;
	public RelativeLayout rLayoutTouchListMatch;
	public boolean resultSaved = false;
	public int pendingIndex;
	public int currentIndex = 0;
	public int cellRow;
	public int cellColumn;
	public TextView hintView;
	public int retryCount;
	public int hintsUsed;
	public int cellIndex;
	
	public boolean errorShown = false;
	
	public boolean hintShown = false;
	public int unusedIndex = 0;
	public int unusedCounter = 0;
	public boolean resumed = false;
	
	public boolean inBackground = false;
	
	public float touchX,touchY,startX,startY,dragX,dragY,shakeX,shakeY;

	public HintBuilder hb;
	public ArrayList<LineSegment> pendingItems;
	public ArrayList cards = null;
	
	/**
	 * One-shot lock: setOptionsEnabled(true) honours it once and then clears it.
	 */
	public boolean lockAllOptions = false;

	/**
	 * Set by startGame when the first-run hint replaces the timer; onResume then re-enables the
	 * options.
	 */
	public boolean hintCall =false;
	
	/**
	 * Cancels any running timer and packs the round's counters, sound state, level, category and
	 * game into the score card intent. The score is the tracker's non-negative count rounded to an
	 * int.
	 */
	public static void openScoreCard(ImageMatchChallengeFragment caller) {
		if (caller.timer != null)
			caller.timer.cancel();

		int score = Math.round(caller.scoreTracker.getNonNegativeCount());
		Intent i = new Intent(caller.activity, MatchScoreCardActivity.class);
		i.putExtra("totalQuestions", caller.totalQuestions);
		i.putExtra("totalTime", caller.totalTime);
		i.putExtra("leftTime", caller.leftTime);
		i.putExtra("score", score);
		i.putExtra("wrongAttempts", caller.wrongAttempts);
		i.putExtra("totalAttempts", caller.totalAttempts);
		i.putExtra("praticular_game_sound_set", caller.soundOn);
		i.putExtra("level", caller.level);
		i.putExtra("selCategory", caller.activity.getIntent().getIntExtra("selCategory", 0));
		i.putExtra("selGame", caller.selGame);

		// navigateBack makes only the first call finish the activity and open the score card;
		// later calls just cancel the timer again.
		if (!caller.navigateBack) {
			caller.navigateBack = true;
			caller.activity.finish();
			caller.startActivity(i);
		}
	}
	
	/**
	 * Must run after cards is loaded, since it reads the first six cards.
	 */
	public static void startGame(ImageMatchChallengeFragment fragment) {
		System.out.println(" timer start count ");
		// Shuffling first gives the six word views a different random set and order each round.
		Collections.shuffle(fragment.cards);

		// Reads cards entries 0 to 5, so cards must hold at least six cards or get throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < fragment.textViewArray.length; i++) {
			WordPair card = (WordPair) fragment.cards.get(i);
			fragment.textViewArray[i].setText(card.answer);
		}

		fragment.totalTime = 50;
		fragment.leftTime = fragment.totalTime;

		 // The preference defaults to true and is written false here, so only the first round ever
		 // shows the hint; later rounds go straight to the timer.
		 if (fragment.prefs.getBoolean("HINT_CALL_FOR_IMAGE_MATCH_CHALLENGE", true)) {
			 fragment.editorPrefs.putBoolean("HINT_CALL_FOR_IMAGE_MATCH_CHALLENGE", false).apply();
			fragment.hb = new HintBuilder(fragment.activity);
			fragment.hb.text = (String) fragment.labelMap.get("lblImageHintFirst");

			HintBuilder hb = fragment.hb;
			hb.position = 2;
			hb.style = 1;
			hb.target = fragment.imageViews[0];
			hb.listener = new QuizGameCallbacks(fragment);
			Hint hint = hb.build();
			 hint.show();
			
			
			// No timer is started in this branch. hintCall lets onResume re-enable the options after the
			// hint.
			fragment.hintCall = true;
		} else {
			fragment.timer = new Timer();
			// UiDelayTask code 7 first runs after 500 ms, then once every 1000 ms on the Timer's
			// background thread until cancelled.
			fragment.timer.scheduleAtFixedRate(new UiDelayTask(fragment, 7), 500, 1000);
		}

	}
	
	/* - - - - - - - - - - - - - - - - - - - - - - - - - - Fragments Overrides - - - - - - - - - - - - - - - - - - - - - - - - - - -  */
	/**
	 * [this] function follows lifecycle of an fragment.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// set the page label
		
		labelMap = ActionBarHomeActivity.getLabels();
		
		// editorPrefs is only assigned in onCreateView, so onCreateView must already have run when this line executes.
		editorPrefs.putBoolean("FROM_IMAGE_MATCH_CHALLENGE", true).apply();
		

		activity=getActivity();
		scoreTracker = new StackTraceFilter(1);
		pageAdapter=new SoundPlayer(getContext(),0);
		ActivityUtils.logEvent(activity,"image_match_challenge_page");
		AnimationUtils.loadAnimation(activity,com.seltavik.ld.lang.punjabi.R.anim.zoomout);
		
		intialise();
	}

	private void intialise() {
		
		// Defaults to 10 when the intent carries no "selGame" extra.
		selGame = activity.getIntent().getIntExtra("selGame",10);
		pendingItems = new ArrayList<>();
		categoryNames = new ArrayList<String>();
		categoryNames = WordDatabase.getInstance(activity).getSelectedCategoryNames();
		System.out.println("category list size before :- "+categoryNames.size() );
		// Checks the three entries of ancientLanguages; if the base or target language matches one
		// and at least 76 categories are selected, the full category list from getCategoryNames
		// replaces the selection.
		for (int i = 0; i < 3; i++) {
			if((LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName)
					||(LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)))){
				if(categoryNames.size()>=76)
				categoryNames = WordDatabase.getInstance(activity).getCategoryNames(activity);
			}
		}
		
		System.out.println("category list size after :- "+categoryNames.size() );
		wordBuffer = new StringBuffer();

		// Builds a comma-separated quoted list, e.g. ["fruit", "animals"] gives 'FRUIT','ANIMALS';
		// an empty list leaves the buffer empty. Locale.ENGLISH keeps the upper-casing independent
		// of the device locale.
		for (int percent = 0; percent < categoryNames.size(); percent++) {
			if (percent != categoryNames.size() - 1) {
				wordBuffer.append("'" + ((String) categoryNames.get(percent)).toUpperCase(Locale.ENGLISH)
						+ "',");
			} else {
				wordBuffer.append("'" + ((String) categoryNames.get(percent)).toUpperCase(Locale.ENGLISH) + "'");
			}
		}
		// Each value comes from the intent extra, with an integer resource as its default.
		totalQuestions = ActivityUtils.getIntExtra(activity, R.integer.default_questions, activity.getIntent(), "totalQuestions");
		level = ActivityUtils.getIntExtra(activity, R.integer.default_level, activity.getIntent(), "level");
		voicePath = prefs.getString("extractionPath", "") + "voice/";
		
		// Level 1 uses the easy limits, level 2 the hard limits, and the no-level value gives 0
		// and 0. Any other level falls back to the easy limits.
		if (level == 1) {
			minLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
			maxLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
			
		} else if (level == 2) {
			minLimit = activity.getResources().getInteger(R.integer.hard_lower_limit);
			maxLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
			
		} else if(level == activity.getResources().getInteger(R.integer.no_level_selected)){
			minLimit = 0;
			maxLimit = 0;
		}else{
			minLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
			maxLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
			
			
				}
		// Five images against six word views, so one word in each round has no picture.
		imageViews = new ImageView[5];
		textViewArray = new TextView[6];
		loadedImageNames=new ArrayList();
		
		rLayoutTouchListMatch = (RelativeLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.match_list);
		transparentImage = (ImageView)getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_transparent);
		
		// image id
		imageViews[0]=(ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image1);
		imageViews[1]=(ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image2);
		imageViews[2]=(ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image3);
		imageViews[3]=(ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image4);
		imageViews[4]=(ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image5);
		
		// text id
		textViewArray[0] = (TextView) getView().findViewById(R.id.tv_option_a);
		textViewArray[1] = (TextView) getView().findViewById(R.id.tv_option_b);
		textViewArray[2] = (TextView) getView().findViewById(R.id.tv_option_c);
		textViewArray[3] = (TextView) getView().findViewById(R.id.tv_option_d);
		textViewArray[4] = (TextView) getView().findViewById(R.id.tv_option_e);
		textViewArray[5] = (TextView) getView().findViewById(R.id.tv_option_f);
		
		wrongAttemptsView = (TextView)getView().findViewById(R.id.tv_wrong_attempts);
		wrongAttemptsView.setText(""+wrongAttempts);
		timeView = (TextView)getView().findViewById(R.id.tv_time);
		
		scoreView = (TextView)getView().findViewById(R.id.tv_score);
		scoreView.setText("0");
		resumeButton = (Button)(getView().findViewById(R.id.btn_resume));
		soundButton = (Button)getView().findViewById(R.id.btn_sound);
		ActivityUtils.setBackground(activity,
				R.drawable.btn_sound_on, soundButton);
		
		resumeButton.setText(((CharSequence) labelMap.get("lblResume")));
		
		
		for (int percent = 0; percent < textViewArray.length; percent++) {
			textViewArray[percent].setMovementMethod(new ScrollingMovementMethod());
		}

		
		// Game sound defaults to on when the preference is unset.
		if (prefs.getBoolean("sp_set_game_sound",true)) {

			soundOn = true;
			soundButton.setBackground(DrawableUtils.getDrawable(
					activity.getBaseContext(), R.drawable.btn_sound_on));

		} else {
			soundOn = false;

			soundButton.setBackground(DrawableUtils.getDrawable(
					activity.getBaseContext(), R.drawable.btn_sound_off));
		}

		// When the score card relaunches the game, the sound state carried in the intent overrides
		// the preference, and the flag is cleared so it applies only once.
		if (prefs.getBoolean("activity_call_by_scorecard", false)) {
			editorPrefs.putBoolean( "activity_call_by_scorecard",false).apply();
			boolean soundSet = activity.getIntent().getBooleanExtra("praticular_game_sound_set", true);

			if(soundSet){
				
				soundOn = true;

				soundButton.setBackground(DrawableUtils.getDrawable(
						activity.getBaseContext(), R.drawable.btn_sound_on));

			} else {
					
				soundOn = false;
				
				soundButton.setBackground(DrawableUtils.getDrawable(
						activity.getBaseContext(), R.drawable.btn_sound_off));
			}


		}

		// Resume and sound buttons share QuizClickHandler, told apart by mode 0 and mode 1.
		resumeButton.setOnClickListener(new QuizClickHandler(this,0));
		

		soundButton.setOnClickListener(new QuizClickHandler(this,1));
		
		loadTask = new LoadTask(this);
		loadTask.execute();
		
		// progressDialog must be non-null once execute returns, or this line throws
		// NullPointerException.
		progressDialog.setOnCancelListener(new DialogCancelListener(this,9));
	}

	@Override
	public void onAttach(Context availableContext) {
		super.onAttach(availableContext);
		// set the activity context to member
		activity = (Activity) availableContext;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_match_image_game, container, false);
		// Uses activity, which is set in onAttach, so onAttach must run before onCreateView.
		prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref",Context.MODE_PRIVATE);
		editorPrefs = prefs.edit();
		
		
		return view;
	}

	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(timer!=null){
			timer.cancel();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		inBackground = true;
		
	
	}
	
	@Override
	public void onResume() {
		
		// skipResume starts true, so the first resume after creation shows no pause overlay. Every
		// later resume shows the transparent cover and resume button and disables the match list.
		if (!skipResume) {
			transparentImage.setVisibility(View.VISIBLE);
			resumeButton.setVisibility(View.VISIBLE);
			AppDataManager.disableViews(rLayoutTouchListMatch);
			
		}else{
			skipResume = false;
		}

		// After the first-run hint, this undoes the overlay just shown and re-enables the
		// unmatched options.
		if (hintCall) {
			
			transparentImage.setVisibility(View.INVISIBLE);
			resumeButton.setVisibility(View.INVISIBLE);
			inBackground = false;
			
				setOptionsEnabled(true);
				AppDataManager.enableViews(rLayoutTouchListMatch);
				
			}
		
		super.onResume();
		
	}
	
	@Override
	public void onStart() {
		// Needs rLayoutTouchListMatch, which intialise assigns during onActivityCreated.
		AppDataManager.enableViews(rLayoutTouchListMatch);
		super.onStart();
		

		
	}
	
	/**
	 * Passing false disables all six word views. Passing true enables each unmatched card's view
	 * with a QuizClickHandler, or disables it when lockAllOptions is set. Matched cards always
	 * stay disabled.
	 */
	public void setOptionsEnabled(boolean touchPolicy) {
		
    	if(!touchPolicy){
    		for(int k = 0; k < textViewArray.length ; k++ ){
    			textViewArray[k].setEnabled(false);
    			textViewArray[k].setClickable(false);
	        }
				return;
    	}

    	for(int k = 0; k < textViewArray.length ; k++){
    		// Needs cards to hold one card for each of the six word views.
    		if(!((WordPair)cards.get(k)).matched){
	    		if(!lockAllOptions){
		    		textViewArray[k].setEnabled(true);
					textViewArray[k].setOnClickListener(new QuizClickHandler(this,2,0));
	    		}else{
	    			textViewArray[k].setEnabled(false);
	    			textViewArray[k].setClickable(false);
	    		}
	    	}else{
	    		textViewArray[k].setEnabled(false);
    			textViewArray[k].setClickable(false);
	    	}
		}
    	
    	// Clearing the lock here means a later call enables the unmatched options again.
    	lockAllOptions = false;
    		
	}
	 
	 public AlertDialog dialog;
	 
	 // Method to be called when this fragment decides that no internet is available
		// will generate an error message dialog with two buttons
		public void showNoInternetDialog() {
			
			// errorShown limits this dialog to the first call.
			if (!errorShown) {
				
				System.out.print("BMP is null");

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
				TextView titileText = new TextView(activity);
				titileText.setText("HEY !");
				titileText.setBackgroundColor(activity.getResources().getColor(
				com.seltavik.ld.lang.punjabi.R.color.bg_action_bar));
				titileText.setPadding(10, 10, 10, 10);
				titileText.setGravity(Gravity.CENTER);
				titileText.setTextColor(Color.WHITE);
				titileText.setTextSize(20);
				alertDialogBuilder.setCustomTitle(titileText);
				alertDialogBuilder
				.setMessage(((CharSequence) labelMap.get("msgInternetErrorAlert")));
				
				alertDialogBuilder.setCancelable(false);
				
				// OK goes to ImageGameDialogListener mode 1 and Retry to mode 0.
				alertDialogBuilder.setNegativeButton(((CharSequence) labelMap.get("lblOkAlert")), new ImageGameDialogListener(this,1));
				
				alertDialogBuilder.setPositiveButton(((CharSequence) labelMap.get("lblGameScoreCardRetry")), new ImageGameDialogListener(this,0));

				// The dialog is not shown while the activity is finishing, since showing it then
				// would attach to a window that is going away.
				if(!activity.isFinishing()){
					dialog = alertDialogBuilder.show();
				}

				// errorShown is set even when the dialog was skipped, so no later call shows it
				// either.
				errorShown = true;

				// dialog stays null when nothing was ever shown, which skips the centring below.
				if (dialog != null) {
					((TextView) dialog.findViewById(android.R.id.message))
					.setGravity(Gravity.CENTER);

					if(!activity.isFinishing()){
						dialog.show();
					}
				}
			}
		}
		

}
