/*
 * Runs the word match practice screen, in which five image text views are matched against six
 * option text views. onAttach stores the host activity, and onCreateView inflates the layout and
 * opens the preferences file. onActivityCreated then reads intent extras and the selected
 * categories, derives the level limits, finds the views, restores the sound setting and starts a
 * LoadTask. onResume and onPause add a pause overlay and the isStopped flag, and setOptionsEnabled
 * switches the option views on or off using the matched state of the parallel wordPairs list.
 */
package app.guessword;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import analytics.AnalyticsTracker;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.quiz.LoadTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import hints.Hint;
import hints.HintBuilder;
import app.config.LanguageConstants;
import model.WordPair;
import sound.SoundPlayer;
import ui.DrawableUtils;

public class WordMatchFragment extends Fragment {

    //The resume button
    public Button resumeButton;

    //The sound button
    public Button soundButton;

    //Layout holding the match views
    public RelativeLayout matchLayout;

    public boolean paused = false;

    //Total number of questions
    public int totalQuestions = 0;

    //Task that loads the game data
    public LoadTask loadTask = null;

    //Word pairs behind the option views
    public ArrayList<WordPair> wordPairs = null;

    public int currentIndex = 0;

    /**
     * Set while the game is paused
     */
    public boolean isStopped = false;

    /**
     * When set, enabling the options keeps them disabled once
     */
    public boolean optionsDisabled = false;

    public final int maxAttempts = 1;

    public int correctCount;
    public int wrongCount;
    /**
     * The wrong attempt number to be displayed on screen
     */
    public int wrongAttempts = 0;

    public int score = 0;

    /**
     * Variable to refer to timer view UI element
     */
    public TextView timeView;
    /**
     * Variable to refer to the view to display score
     */
    public TextView scoreView;
    /**
     * Variable to refer to the view to display wrong attempt number
     */
    public TextView wrongAttemptsView;

    public TextView titleView;

    public boolean scoreCardOpened = false;

    /**
     * Progress dialog
     */
    public ProgressDialog progressDialog;

    public boolean answered = false;

    /**
     * Game level
     */
    public int level;

    /**
     * Dynamic lower limit based on level
     */
    public int lowerLimit = 0;

    /**
     * Dynamic upper limit based on level
     */
    public int upperLimit = 0;

    /**
     * Hash map to hold ui labels
     */
    public HashMap labels;

    /**
     * Selected game index
     */
    public int selectedGame = 0;

    /**
     * Reference to activity
     */
    public Activity activity;

    public StackTraceFilter dataStore;

    public SoundPlayer soundPlayer;

    public Timer countdownTimer;

    public String lastMessage;

    /**
     * flag to prevent first resume executing
     */
    public boolean firstResume = true;

    public float xOffset;

    public float yOffset;

    public ImageView transparentView;

    public Hint hint;

    /**
     * Created empty in onActivityCreated before any item can be selected.
     */
    public ArrayList<ViewBounds> selectedItems;

    //Image text views
    public TextView[] imageViews;

    //Option text views
    public TextView[] optionViews;

    //Whether game sound is on
    public boolean soundEnabled = true;

    public int totalTime;

    public HintBuilder hintBuilder;

    public int pendingIndex;
    //Preferences
    public SharedPreferences preferences;

    //Preference editor
    public SharedPreferences.Editor preferencesEditor;

    public int questionIndex;
    public int rowCount;
    public int columnCount;
    public float startX;
    public float startY;
    public float tileWidth;
    public float tileHeight;
    public int matchedCount;
    public int moveCount;
    public int currentRound;
    public int elapsedSeconds;
    public float endX;
    public float endY;
    /**
     * Read in onResume: when set, the pause overlay is hidden and play resumes at once.
     */
    public boolean wasHidden;

    /**
     * Names returned by WordDatabase, possibly replaced by the full category list for the
     * languages checked in onActivityCreated.
     */
    public ArrayList categories;
    /**
     * Uppercased, single-quoted names joined by commas, e.g. ["fruit","birds"] becomes
     * 'FRUIT','BIRDS'; an empty category list leaves it empty.
     */
    public StringBuffer categoryString;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is hosted by an Activity; any other Context throws
        // ClassCastException.
        activity=(Activity)context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View gang = inflater.inflate(R.layout.fragment_match_text_game,container,false);
        // Opens a private preferences file; the editor created next is reused throughout the
        // fragment.
        preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        return gang;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        AnalyticsTracker.getInstance(activity);
        AnalyticsTracker.logScreen("word_match_practice_page");

        labels = ActionBarHomeActivity.getLabels();
        dataStore = new StackTraceFilter(1);
        soundPlayer = new SoundPlayer(getContext(), 0);

        //Load the zoom out level animation
        AnimationUtils.loadAnimation(activity, R.anim.zoomout);

        // Falls back to 10 when the intent carries no "selGame" extra.
        selectedGame = activity.getIntent().getIntExtra("selGame", 10);

        selectedItems = new ArrayList<>();
        categories = new ArrayList<>();
        // Replaces the empty list created on the line above.
        categories = WordDatabase.getInstance(activity).getSelectedCategoryNames();
        System.out.println("category list size before :- "+ categories.size());

        // Checks the first three entries of ancientLanguages, case-insensitively, against either
        // the base language or the target language. The array must hold at least three
        // entries.
        for (int i = 0; i < 3; i++) {
            if (LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) || LanguageConstants.ancientLanguages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                // With 76 or more selected categories, the selection is replaced by
                // getCategoryNames. Because the loop runs three times, this can happen up to three
                // times, and each later check uses the replaced list's size.
                if (categories.size() >= 76)
                    categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
            }
        }
        System.out.println("category list size after :- "+categories.size());
        categoryString = new StringBuffer();
        for (int i = 0; i < categories.size(); i++) {

            // Only the last name gets no trailing comma. For two names, i=0 appends 'A', and i=1
            // appends 'B'.
            if (i != (categories.size() - 1)) {
                categoryString.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                categoryString.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }
        System.out.println("selected categories : = "+categoryString);
        //get total questions
        totalQuestions = ActivityUtils.getIntExtra(activity,
                R.integer.default_questions,
                activity.getIntent(),
                "totalQuestions");

        //get level
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level,
                activity.getIntent(), "level");

        // Level 1 uses the easy limits and level 2 the hard limits. The no_level_selected value
        // gives 0 and 0, and any other level falls back to the easy limits. Because 1 and 2 are
        // tested first, they win even if no_level_selected equals one of them.
        if (level == 1) {
            lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);

        } else if (level == 2) {
            lowerLimit = activity.getResources().getInteger(R.integer.hard_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
        } else if (level == activity.getResources().
                getInteger(R.integer.no_level_selected)) {
            lowerLimit = 0;
            upperLimit = 0;
        } else {
            lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        }

        // The sizes match the five image and six option view lookups below; setOptionsEnabled
        // loops over all six option slots.
        imageViews = new TextView[5];

        optionViews = new TextView[6];

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        matchLayout = (RelativeLayout) getView().findViewById(R.id.match_list);

        transparentView = (ImageView) getView().findViewById(R.id.iv_transparent);

        imageViews[0] = (TextView) getView().findViewById(R.id.image1);
        imageViews[1] = (TextView) getView().findViewById(R.id.image2);
        imageViews[2] = (TextView) getView().findViewById(R.id.image3);
        imageViews[3] = (TextView) getView().findViewById(R.id.image4);
        imageViews[4] = (TextView) getView().findViewById(R.id.image5);

        optionViews[0] = (TextView) getView().findViewById(R.id.tv_option_a);
        optionViews[1] = (TextView) getView().findViewById(R.id.tv_option_b);
        optionViews[2] = (TextView) getView().findViewById(R.id.tv_option_c);
        optionViews[3] = (TextView) getView().findViewById(R.id.tv_option_d);
        optionViews[4] = (TextView) getView().findViewById(R.id.tv_option_e);
        optionViews[5] = (TextView) getView().findViewById(R.id.tv_option_f);

        //The wrong attempts
        wrongAttemptsView = (TextView)getView().findViewById(R.id.tv_wrong_attempts);
        // Shows the starting count, 0.
        wrongAttemptsView.setText(wrongAttempts + "");

        timeView = (TextView) getView().findViewById(R.id.tv_time);

        scoreView = (TextView) getView().findViewById(R.id.tv_score);

        //The resume button
        resumeButton = (Button) getView().findViewById(R.id.btn_resume);

        //The sound button
        soundButton = (Button) getView().findViewById(R.id.btn_sound);
        ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);

        //Set text for button from labels
        resumeButton.setText((CharSequence) labels.get("lblResume"));

        // Gives every text view a scrolling movement method so that long words can scroll inside a
        // fixed box.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setMovementMethod(new ScrollingMovementMethod());
        }
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setMovementMethod(new ScrollingMovementMethod());
        }

        //see if user want's game sound on or off
        if (preferences.getBoolean("sp_set_game_sound", true)) {
            soundEnabled = true;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
        } else {
            soundEnabled = false;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
        }

        // A one-shot flag: it is cleared with apply() first. The intent's sound extra, which
        // defaults to on, then overrides the saved preference only for this launch.
        if (preferences.getBoolean("activity_call_by_scorecard", false)) {
            preferencesEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundEnabled = true;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
            } else {
                soundEnabled = false;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
            }
        }

        // Both buttons share GameButtonListener, told apart by the code passed in: 0 for resume
        // and 1 for sound.
        resumeButton.setOnClickListener(new GameButtonListener(this, 0));

        soundButton.setOnClickListener(new GameButtonListener(this, 1));

        loadTask = new LoadTask(this);
        loadTask.execute();

        // This line runs after execute(). progressDialog is never assigned in this class, so it
        // must already be set when this line runs, or the call throws NullPointerException.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 16));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timer stays null if it was never started, so it is cancelled only when it exists.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public final void onStart() {
        // Re-enables the match views before the fragment starts, undoing any disabling left from
        // an earlier pause.
        AppDataManager.enableViews(matchLayout);
        super.onStart();
    }

    /**
     * Shows the resume overlay on every resume after the first one
     */
    @Override
    public final void onResume() {
        // The first onResume after creation is skipped. Every later resume shows the transparent
        // overlay and resume button and disables the match views until play resumes.
        if (firstResume) {
            firstResume = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(matchLayout);
        }
        // When wasHidden is set, the overlay shown above is hidden again at once, isStopped is
        // cleared and the options are re-enabled.
        if (wasHidden) {
            transparentView.setVisibility(View.INVISIBLE);
            resumeButton.setVisibility(View.INVISIBLE);
            isStopped = false;
            // This call needs wordPairs to hold at least six entries, because
            // setOptionsEnabled(true) reads one entry per option view.
            setOptionsEnabled(true);
            AppDataManager.enableViews(matchLayout);

        }
        super.onResume();
    }

    /**
     * Marks the game as stopped
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Set after super.onPause(); onResume clears it again only through the wasHidden path.
        isStopped = true;
    }

    /**
     * With false, all six options become unclickable and disabled. With true, each option whose
     * wordPairs entry is unmatched is enabled and gets a code 2 listener, unless optionsDisabled
     * is set, in which case it stays disabled. Matched options are always disabled. wordPairs is
     * indexed in step with optionViews.
     */
    public final void setOptionsEnabled(boolean ope) {
        if (!ope) {
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setClickable(false);
                optionViews[i].setEnabled(false);
            }
        } else {
            for (int i = 0; i < optionViews.length; i++) {
                if (!((WordPair) wordPairs.get(i)).matched) {
                    if (!optionsDisabled) {
                        optionViews[i].setEnabled(true);
                        optionViews[i].setOnClickListener(new GameButtonListener(this, 2, 0));
                    } else {
                        optionViews[i].setEnabled(false);
                        optionViews[i].setClickable(false);
                    }
                } else {
                    optionViews[i].setEnabled(false);
                    optionViews[i].setClickable(false);
                }
            }
            // Cleared only on the enabling path, so a set optionsDisabled blocks exactly one
            // enable call.
            optionsDisabled = false;
        }
    }
}
