/*
 * Runs one round of the text word match game inside a fragment. onAttach keeps the activity, and
 * onCreateView inflates the layout and opens the shared preferences and their editor, which
 * onActivityCreated then reads. onActivityCreated builds the category filter text, sets the level
 * limits, maps the five word views and six option views, sets the sound state and starts a
 * LoadTask. The public fields are the game state, reachable by the listener and task objects that
 * are given this fragment. setOptionsEnabled controls which options can be tapped, and
 * openScoreCard ends the round once and passes the results to MatchScoreCardActivity.
 */
package app.guessword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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

import analytics.AnalyticsTracker;
import app.config.LanguageConstants;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import hints.HintBuilder;
import model.WordPair;
import sound.SoundPlayer;
import ui.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

/**
 * "Word Match Game" fragment
 *
 */
public class WordMatchChallengeFragment extends Fragment {
	
	public RelativeLayout matchList;
	public Activity activity;
	public ArrayList<WordPair> wordPairs = null;
	/**
	 * Label texts keyed by name, such as lblResume, taken from ActionBarHomeActivity.
	 */
	public HashMap labels;
	public Timer countdownTimer; // timer for timing the quiz
	public Button resumeButton, soundButton;
	public ImageView transparentView;
	/**
	 * correctCount, wrongAttempts and totalAttempts start at zero and go to the score card
	 * unchanged. totalQuestions and level are read from the intent in onActivityCreated.
	 */
	public int correctCount = 0, totalTime, totalQuestions = 0, level,
			leftTime, wrongAttempts = 0, totalAttempts = 0,
			lastSelectedViewId, selectedViewId;
	public String selectedWord;
	public TextView[] wordViews, optionViews;
	public TextView scoreView, timeView, wrongAttemptsView,hintView;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * skipFirstResume makes the first onResume skip the pause overlay. finished stops
	 * openScoreCard from finishing the activity twice. When optionsLocked is set, the next
	 * enabling pass of setOptionsEnabled keeps unmatched options disabled and then clears it.
	 */
	public boolean paused = false,skipFirstResume=true, finished = false,
			optionsLocked=false,awaitingAnswer=false,answerPending=false;
	/**
	 * levelLowerLimit and levelUpperLimit stay 0 when no level is selected; otherwise they hold
	 * the easy or hard resource limits.
	 */
	public int levelLowerLimit = 0, levelUpperLimit = 0,selectedIndex,
			selectedGame = 0,unusedCounter=0;
	public ArrayList<FloatRect> selectedCategories;
	public ArrayList categoryList;
	/**
	 * Category names as a quoted, comma-separated upper-case list built in onActivityCreated.
	 */
	public StringBuffer selectedCategoriesText ;
	public ProgressDialog progressDialog;
	public SoundPlayer soundPlayer;

	/**
	 * Its non-negative count, rounded, becomes the score sent to the score card.
	 */
	public StackTraceFilter scoreTracker;
	public final int mode = 1;

	public HintBuilder hintBuilder;
	public float posX, posY,startX,
			startY,slotRight,slotTop,slotWidth,slotHeight;
	public int spareA,spareB,spareC;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = getActivity();
		AnalyticsTracker.getInstance(activity).logScreen("word_match_challenge_page");
		labels = ActionBarHomeActivity.getLabels();
		scoreTracker = new StackTraceFilter(1);
		soundPlayer = new SoundPlayer(getContext(),0);

		// prefsEditor exists only after onCreateView, which the framework calls before
		// onActivityCreated.
		prefsEditor.putBoolean("FROM_TEXT_MATCH_CHALLENGE", true).apply();
		AnimationUtils.loadAnimation(activity, R.anim.zoomout);

        // retrieve the selected game
		selectedGame = activity.getIntent().getIntExtra("selGame", 10);

		selectedCategories = new ArrayList();
		categoryList = new ArrayList();

		// The empty list created just above is replaced at once by the database's selected
		// category names.
		categoryList = WordDatabase.getInstance(activity).getSelectedCategoryNames();

		System.out.println("category list size before :- "+categoryList.size());
		// Only the first three entries of ancientLanguages are checked. A match on either the
		// base language or the target language can swap in the full category list.
		for(int i =0;i<3;i++){
			if((LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName)) || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)){
				// The full category list replaces the selection only when 76 or more categories
				// are selected; with fewer, the selection stays as it is.
				if(categoryList.size() >= 76){
					categoryList = WordDatabase.getInstance(activity).getCategoryNames(activity);
				}
			}
		}
		System.out.println("category list size after :- "+categoryList.size());
		selectedCategoriesText = new StringBuffer();
		// Each name is wrapped in single quotes and upper-cased with the English locale, with
		// commas only between entries. For example, fruit and bird give 'FRUIT','BIRD', and an
		// empty list leaves the buffer empty.
		for(int i = 0; i < categoryList.size();i++){
			if(i != (categoryList.size()-1)){
				selectedCategoriesText.append("'"+((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)+"',");
			}else{
				selectedCategoriesText.append("'"+((String) categoryList.get(i)).toUpperCase(Locale.ENGLISH)+"'");
			}
		}
		System.out.println("selected categories : = "+selectedCategoriesText);
		// retrieve the level and number of questions, and sets the level
		// limits accordingly
		totalQuestions = ActivityUtils.getIntExtra(activity, R.integer.default_questions, activity.getIntent(), "totalQuestions");
		level = ActivityUtils.getIntExtra(activity, R.integer.default_level, activity.getIntent(), "level");

		// Branches are tested in order, so level 1 or 2 wins even if no_level_selected holds the
		// same number. Any other unknown level falls back to the easy limits.
		if (level == 1) {
			levelLowerLimit = activity.getResources().getInteger(
					R.integer.easy_lower_limit);
			levelUpperLimit = activity.getResources().getInteger(
					R.integer.easy_upper_limit);

		} else if (level == 2) {
			levelLowerLimit = activity.getResources().getInteger(
					R.integer.hard_lower_limit);
			levelUpperLimit = activity.getResources().getInteger(
					R.integer.hard_upper_limit);
			
		} else if (level == activity.getResources().getInteger(
				R.integer.no_level_selected)){
			levelLowerLimit = 0;
			levelUpperLimit = 0;
			
		} else {
			levelLowerLimit = activity.getResources().getInteger(
					R.integer.easy_lower_limit);
			levelUpperLimit = activity.getResources().getInteger(
					R.integer.easy_upper_limit);

		}
		System.out.println("level : " + level);

		// map all the views
		wordViews = new TextView[5];
		// There are six option views against five word views. setOptionsEnabled reads wordPairs at
		// each option's index, so it needs at least six pairs.
		optionViews = new TextView[6];

		matchList = (RelativeLayout) getView().findViewById(R.id.match_list);
		transparentView = (ImageView) getView().findViewById(R.id.iv_transparent);
		wordViews[0] = (TextView) getView().findViewById(R.id.image1);
		wordViews[1] = (TextView) getView().findViewById(R.id.image2);
		wordViews[2] = (TextView) getView().findViewById(R.id.image3);
		wordViews[3] = (TextView) getView().findViewById(R.id.image4);
		wordViews[4] = (TextView) getView().findViewById(R.id.image5);
		
		optionViews[0] = (TextView) getView().findViewById(R.id.tv_option_a);
		optionViews[1] = (TextView) getView().findViewById(R.id.tv_option_b);
		optionViews[2] = (TextView) getView().findViewById(R.id.tv_option_c);
		optionViews[3] = (TextView) getView().findViewById(R.id.tv_option_d);
		optionViews[4] = (TextView) getView().findViewById(R.id.tv_option_e);
		optionViews[5] = (TextView) getView().findViewById(R.id.tv_option_f);

        wrongAttemptsView = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        wrongAttemptsView.setText(wrongAttempts + "");

		timeView = (TextView) getView().findViewById(R.id.tv_time);
		scoreView = (TextView) getView().findViewById(R.id.tv_score);

		resumeButton = (Button) getView().findViewById(R.id.btn_resume);
		soundButton = (Button) getView().findViewById(R.id.btn_sound);

		ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
		resumeButton.setText((CharSequence) labels.get("lblResume"));
		// Scrolling movement lets text longer than a view scroll within it.
		for (int i = 0; i < this.wordViews.length; i++){
			this.wordViews[i].setMovementMethod(new ScrollingMovementMethod());
		}
		for (int i = 0; i < this.optionViews.length; i++){
			this.optionViews[i].setMovementMethod(new ScrollingMovementMethod());
		}
		// The stored game-sound preference, which defaults to on, sets soundOn and the matching
		// button image. The score-card check below can override it.
		if(prefs.getBoolean("sp_set_game_sound", true)){
			soundOn = true;
			soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
		}else{
			soundOn = false;
			soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
		}

		// when coming back from the score card, the sound setting of that game is used
		if(prefs.getBoolean("activity_call_by_scorecard", false)){
			prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
			if(activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)){
				soundOn = true;
				soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
			}else{
				soundOn = false;
				soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
			}
		}
		// Both buttons share one listener class and are told apart by the integer code.
		resumeButton.setOnClickListener(new AnswerClickListener(this, 0));
		soundButton.setOnClickListener(new AnswerClickListener(this, 1));

 		// create a new load task
		loadTask = new LoadTask(this);
		loadTask.execute();

		// progressDialog is not assigned in this class, so a dialog must already be in place when
		// this line runs.
		progressDialog.setOnCancelListener(new DialogCancelListener(this, 15));
	}


	@Override
	public final void onAttach(Context activity) {
		super.onAttach(activity);
		// The activity is kept this early because onCreateView opens the preferences through it
		// before onActivityCreated reassigns the same field.
		this.activity = (Activity) activity;
	}

	/**
	 * resetOnResume makes onResume clear the pause overlay and re-enable the options. soundOn is
	 * set from the preferences in onActivityCreated and is sent to the score card.
	 */
	public boolean resetOnResume = false, soundOn = true;
	public LoadTask loadTask = null;

    @Override
    public final View onCreateView(LayoutInflater infl, ViewGroup c, Bundle savedInstanceState) {

        View v = infl.inflate(R.layout.fragment_match_text_game, c, false);
	    prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
	    prefsEditor = prefs.edit();

        return v;
    }


	@Override
	public final void onDestroy() {

        super.onDestroy();

        // cancel the timer
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	@Override
	public final void onPause() {

        super.onPause();
		// onResume clears paused only when resetOnResume is set.
		paused = true;
	}

	@Override
	public final void onResume() {
		// the first call only clears the flag; later calls show the resume overlay
		if(skipFirstResume){
			skipFirstResume = false;
		}else {
			transparentView.setVisibility(View.VISIBLE);
			resumeButton.setVisibility(View.VISIBLE);
			// Disabling matchList blocks taps behind the overlay until the resume path enables it
			// again.
			AppDataManager.disableViews(matchList);
		}
		// This runs after the overlay step, so when resetOnResume is set it hides the overlay
		// again in the same call and unpauses the game.
		if(resetOnResume){
			transparentView.setVisibility(View.INVISIBLE);
			resumeButton.setVisibility(View.INVISIBLE);
			paused = false;
			setOptionsEnabled(true);
			AppDataManager.enableViews(matchList);
		}

		super.onResume();
    }

	@Override
	public final void onStart() {
		// matchList is assigned in onActivityCreated, which runs before onStart.
		AppDataManager.enableViews(matchList);
        super.onStart();

		}

	/**
	 * With true, an option stays disabled when the pair at its index in wordPairs is matched. An
	 * unmatched option gets a fresh listener unless optionsLocked is set, and the lock is then
	 * cleared, so it affects one pass only. With false, all six options are disabled. For example,
	 * with optionsLocked true and no pairs matched, all six options end up disabled and the lock
	 * is cleared.
	 */
	public final void setOptionsEnabled(boolean b){
		if(b){
			for(int i = 0 ;i< optionViews.length;i++){
				if(!((WordPair) wordPairs.get(i)).matched){
					if(!optionsLocked) {
						optionViews[i].setEnabled(true);
						optionViews[i].setOnClickListener(new AnswerClickListener(this, 2, 0));
					}else{
						optionViews[i].setEnabled(false);
						optionViews[i].setClickable(false);
					}
				}else{
					System.out.println("baseWord checked index :- "+i);
					optionViews[i].setEnabled(false);
					optionViews[i].setClickable(false);
				}
			}
			optionsLocked = false;
		}else{
			for(int i = 0 ;i< optionViews.length;i++){
				optionViews[i].setEnabled(false);
				optionViews[i].setClickable(false);
			}
		}
	}

	/**
	 * Cancels the timer and copies the game results into the intent, then finishes the activity
	 * and calls startActivity.
	 */
	public static void openScoreCard(WordMatchChallengeFragment fragment) {
		if (fragment.countdownTimer != null) {
			fragment.countdownTimer.cancel();
		}

        // getNonNegativeCount is rounded to the nearest int, so 7.5 becomes 8.
        final int finalScore = Math.round(fragment.scoreTracker.getNonNegativeCount());

        Intent intent = new Intent(fragment.activity,
				MatchScoreCardActivity.class);
		intent.putExtra("totalQuestions", fragment.totalQuestions);
		intent.putExtra("level", fragment.level);
		intent.putExtra("totalTime", fragment.totalTime);
		intent.putExtra("score", finalScore);
		intent.putExtra("praticular_game_sound_set", fragment.soundOn);
		intent.putExtra("leftTime", fragment.leftTime);
		intent.putExtra("wrongAttempts", fragment.wrongAttempts);
		intent.putExtra("totalAttempts", fragment.totalAttempts);
		// The category is copied straight from the incoming intent and defaults to 0.
		intent.putExtra("selCategory", fragment.activity.getIntent().getIntExtra("selCategory", 0));
		intent.putExtra("selGame", fragment.selectedGame);



		// The finished flag lets only the first call finish and call startActivity; later calls build the
		// intent and do nothing with it.
		if (!fragment.finished) {
			fragment.finished = true;
			fragment.activity.finish();
			fragment.startActivity(intent);
		}
	}
}
