/*
 * Runs a picture-to-word matching round. onActivityCreated reads preferences and intent extras,
 * resolves level bounds and a quoted category list, binds five image slots and six answer labels,
 * wires the buttons and starts LoadTask. startQuiz shuffles questionList and writes its first six
 * answers into the labels by position, so label i and questionList entry i stay paired for
 * setOptionsEnabled. While a one-time preference flag is still set, startQuiz shows a hint instead
 * of starting the repeating UiDelayTask timer. The lifecycle callbacks share paused,
 * skipFirstResume and showHint to decide whether the board is covered by the overlay and resume
 * button.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import analytics.AnalyticsTracker;
import hints.Hint;
import hints.HintBuilder;
import app.config.LanguageConstants;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.UiDelayTask;
import model.WordPair;
import app.quiz.LoadTask;
import sound.SoundPlayer;
import ui.DrawableUtils;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;

public class ImageMatchGameFragment extends Fragment {
    public String answerText;
    public int correctCount;
    public int selectedIndex;
    // hint steps
    public int hintStep;
    public int tappedViewId;
    public Timer timer;
    public TextView tvWrongAttempts;
    public TextView tvTimer;
    public TextView tvQuestionScore;
    public StackTraceFilter gameHelper;
    public Button btnResume;
    public HashMap<String, String> labels;
    public SoundPlayer soundPlayer;
    public Button soundButton;
    public Activity activity;
    public ArrayList<ScreenRect> categoryList;
    public int level;
    public SharedPreferences pref;
    public String voicePath;
    public ImageView[] imageViews;
    public ArrayList<String> optionList;
    public TextView[] tvOptions;
    public RelativeLayout matchListLayout;
    public HintBuilder hintBuilder;
    public int currentRound;
    public SharedPreferences.Editor prefEditor;
    public float touchX;
    public float touchY;
    public float startX;
    public float startY;
    /**
     * Category names for the current language pair; onActivityCreated may swap in the full
     * category list for the three ancient languages.
     */
    public ArrayList WORDList;
    public StringBuffer wordStringBuffer;
    public int slotWidth;
    public int posY;
    public int posX;
    public float dragX;
    public float dragY;
    public float shakeX;
    public float shakeY;
    public ProgressDialog progressDialog;
    public ImageView transparentView;
    public boolean firstTimeExecution = false;
    public int totalQuestions = 0;
    public LoadTask loadTask = null;
    /**
     * Must hold at least six entries before startQuiz or setOptionsEnabled(true) runs, since both
     * index it by label position.
     */
    public ArrayList<WordPair> questionList = null;
    public int totalAttempts = 0;
    public boolean paused = false;
    public int wrongAttempts = 0;
    public int gameStep = 0;
    public boolean scoreCardOpened = false;
    /**
     * True until the first onResume, so the resume that follows initial setup does not show the
     * pause overlay.
     */
    public boolean skipFirstResume = true;
    public boolean soundOn = true;
    public final int REVISE_DIALOG_TYPE = 1;
    public boolean resultPending = false;
    /**
     * Set by the level switch in onActivityCreated; both stay 0 when no level is selected.
     */
    public int jpLevelLimitLowerBound = 0;
    public int jpLevelLimitUpperBound = 0;
    public int selectedGame = 0;
    public int tickCount = 0;
    /**
     * Set once the internet error dialog has been attempted, so showInternetErrorDialog does its
     * work only once until something clears it.
     */
    public boolean dialogShown = false;
    public int soundButtonView = 0;
    /**
     * When true, the next setOptionsEnabled(true) disables every unmatched label instead of
     * enabling it, then clears this flag.
     */
    public boolean answerLocked = false;
    /**
     * Set by startQuiz when the one-time hint is shown; onResume then keeps the board uncovered
     * and the labels enabled.
     */
    public boolean showHint = false;
    public boolean justMatched = false;

    /**
     * Begins a round on the given fragment. It needs questionList with at least six entries and
     * the labels already bound; the shuffle is in place, so the order chosen here is the one
     * setOptionsEnabled later relies on.
     */
    public static void startQuiz(ImageMatchGameFragment fragment) {
        Collections.shuffle(fragment.questionList);
        for (int i = 0; i < fragment.tvOptions.length; i++) {
            WordPair word = (WordPair) fragment.questionList.get(i);
            System.out.println("match quiz question: " + word.answer);
            fragment.tvOptions[i].setText(word.answer);
        }

        fragment.hintStep = 1;

        // The preference defaults to true, so the hint appears on the first call and the flag is
        // written false right away, which keeps it from showing again for this preferences file.
        boolean hintCall = fragment.pref.getBoolean("HINT_CALL_FOR_IMAGE_MATCH_GAME", true);
        if (hintCall) {
            fragment.prefEditor.putBoolean("HINT_CALL_FOR_IMAGE_MATCH_GAME", false).apply();
            fragment.hintBuilder = new HintBuilder(fragment.activity);
            fragment.hintBuilder.text = (String) fragment.labels.get("lblImageHintFirst");
            fragment.hintBuilder.position = 2;
            fragment.hintBuilder.style = 1;
            fragment.hintBuilder.target = fragment.imageViews[0];
            fragment.hintBuilder.listener = new HintTouchListener(fragment);
            Hint hint = fragment.hintBuilder.build();
            hint.show();
            fragment.showHint = true;
        } else {
            // Only this branch creates a timer. After a hint, timer stays null and the cancel in onDestroy
            // is skipped.
            fragment.timer = new Timer();
            // First tick after 500 ms, then every 1000 ms at a fixed rate; java.util.Timer runs
            // the task on its own background thread, not the UI thread.
            fragment.timer.scheduleAtFixedRate(new UiDelayTask(fragment, 8), 500L, 1000L);
        }
    }

    /**
     * Does all setup once the view exists. It relies on onCreateView having already created
     * prefEditor, which the scorecard branch below writes through, and on onAttach having set
     * activity.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity = getActivity();
        AnalyticsTracker.getInstance(activity);
        AnalyticsTracker.logScreen("image_match_practice_page");
        labels = ActionBarHomeActivity.getLabels();

        gameHelper = new StackTraceFilter(1);

        soundPlayer = new SoundPlayer(getContext(), 0);
        AnimationUtils.loadAnimation(activity, R.anim.zoomout);
        selectedGame = activity.getIntent().getIntExtra("selGame", 10);
        categoryList = new ArrayList<>();
        WORDList = new ArrayList<>();
        WordDatabase.getInstance(activity);
        WORDList = WordDatabase.getSelectedCategoryNames();
        System.out.println("category list size before :- " + WORDList.size());
        // for these languages a long category list is loaded again
        for (int k = 0; k < 3; k++) {
            if ((LanguageConstants.ancientLanguages[k].equalsIgnoreCase(AppDataManager.baseLanguageName)
                    || LanguageConstants.ancientLanguages[k].equalsIgnoreCase(AppDataManager.targetLanguageName))
                    && WORDList.size() >= 76) {
                WordDatabase.getInstance(activity);
                WORDList = WordDatabase.getCategoryNames(activity);
            }
        }
        System.out.println("category list size after :- " + WORDList.size());
        wordStringBuffer = new StringBuffer();
        // Example: names Food and animals give 'FOOD','ANIMALS' with no trailing comma, because
        // only the last entry skips the comma; an empty list leaves the buffer empty.
        // Locale.ENGLISH keeps the upper-casing independent of the device locale.
        for (int i = 0; i < WORDList.size(); i++) {
            if (i != WORDList.size() - 1) {
                wordStringBuffer.append("'" + ((String) WORDList.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                wordStringBuffer.append("'" + ((String) WORDList.get(i)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }
        totalQuestions = ActivityUtils.getIntExtra(activity, R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, activity.getIntent(), "level");
        pref = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        voicePath = pref.getString("extractionPath", "") + "voice/";
        // Level 1 takes the easy bounds and 2 the hard bounds; any other value gets 0 and 0 if it
        // equals the no_level_selected resource, or else falls back to the easy bounds. If that
        // resource were 1 or 2, the case labels would win.
        switch (level) {
            case 1:
                jpLevelLimitLowerBound = activity.getResources().getInteger(R.integer.easy_lower_limit);
                jpLevelLimitUpperBound = activity.getResources().getInteger(R.integer.easy_upper_limit);
                break;
            case 2:
                jpLevelLimitLowerBound = activity.getResources().getInteger(R.integer.hard_lower_limit);
                jpLevelLimitUpperBound = activity.getResources().getInteger(R.integer.hard_upper_limit);
                break;
            default:
                if (level == activity.getResources().getInteger(R.integer.no_level_selected)) {
                    jpLevelLimitLowerBound = 0;
                    jpLevelLimitUpperBound = 0;
                } else {
                    jpLevelLimitLowerBound = activity.getResources().getInteger(R.integer.easy_lower_limit);
                    jpLevelLimitUpperBound = activity.getResources().getInteger(R.integer.easy_upper_limit);
                }
                break;
        }
        // Five image slots and six answer labels; startQuiz fills all six labels, which is why
        // questionList needs at least six entries.
        imageViews = new ImageView[5];
        tvOptions = new TextView[6];
        optionList = new ArrayList<>();
        matchListLayout = (RelativeLayout) getView().findViewById(R.id.match_list);
        transparentView = (ImageView) getView().findViewById(R.id.iv_transparent);
        imageViews[0] = (ImageView) getView().findViewById(R.id.image1);
        imageViews[1] = (ImageView) getView().findViewById(R.id.image2);
        imageViews[2] = (ImageView) getView().findViewById(R.id.image3);
        imageViews[3] = (ImageView) getView().findViewById(R.id.image4);
        imageViews[4] = (ImageView) getView().findViewById(R.id.image5);
        tvOptions[0] = (TextView) getView().findViewById(R.id.tv_option_a);
        tvOptions[1] = (TextView) getView().findViewById(R.id.tv_option_b);
        tvOptions[2] = (TextView) getView().findViewById(R.id.tv_option_c);
        tvOptions[3] = (TextView) getView().findViewById(R.id.tv_option_d);
        tvOptions[4] = (TextView) getView().findViewById(R.id.tv_option_e);
        tvOptions[5] = (TextView) getView().findViewById(R.id.tv_option_f);

        tvWrongAttempts = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        tvWrongAttempts.setText("" + wrongAttempts);
        tvTimer = (TextView) getView().findViewById(R.id.tv_time);
        tvQuestionScore = (TextView) getView().findViewById(R.id.tv_score);
        tvQuestionScore.setText("0");

        btnResume = (Button) getView().findViewById(R.id.btn_resume);

        soundButton = (Button) getView().findViewById(R.id.btn_sound);
        ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);

        btnResume.setText((CharSequence) labels.get("lblResume"));

        // ScrollingMovementMethod lets a long answer scroll inside its label instead of being cut
        // off.
        for (int k = 0; k < tvOptions.length; k++) {
            tvOptions[k].setMovementMethod(new ScrollingMovementMethod());
        }

        // The saved game-sound setting is applied first; the scorecard branch below can override
        // it.
        if (pref.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
        } else {
            soundOn = false;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
        }
        // The flag is cleared before the extra is read, so the intent's praticular_game_sound_set
        // value overrides the saved sound setting only on the first setup after the flag was set.
        if (pref.getBoolean("activity_call_by_scorecard", false)) {

            prefEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;

                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
            } else {
                soundOn = false;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
            }
        }
        // Both buttons share WordMatchOptionListener, told apart by mode 0 for resume and mode 1
        // for sound.
        btnResume.setOnClickListener(new WordMatchOptionListener(this, 0));
        soundButton.setOnClickListener(new WordMatchOptionListener(this, 1));
        loadTask = new LoadTask(this);
        loadTask.execute();
        // This runs right after execute() returns, so progressDialog must be non-null by then;
        // nothing in this class assigns it.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 10));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView reads activity before onActivityCreated sets it again, so it has to be set
        // here first.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_match_image_game, container, false);
        pref = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        // prefEditor is created only here and is used by startQuiz and by the scorecard branch of
        // onActivityCreated.
        prefEditor = pref.edit();
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only records the pause; covering the board happens in the next onResume.
        paused = true;
    }

    @Override
    public final void onResume() {
        // The first resume follows initial setup, so nothing is covered; every later resume shows
        // the overlay and resume button and disables the match list until the user resumes.
        if (skipFirstResume) {
            skipFirstResume = false;
        } else {

            transparentView.setVisibility(View.VISIBLE);
            btnResume.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(matchListLayout);
        }
        // While the hint is showing the overlay is removed again. setOptionsEnabled(true) is safe
        // here because showHint becomes true only in startQuiz, after questionList has been filled
        // and indexed.
        if (showHint) {
            transparentView.setVisibility(View.INVISIBLE);
            btnResume.setVisibility(View.INVISIBLE);
            paused = false;
            setOptionsEnabled(true);
            AppDataManager.enableViews(matchListLayout);
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Runs before super.onStart; matchListLayout is bound in onActivityCreated, which precedes
        // onStart.
        AppDataManager.enableViews(matchListLayout);
        super.onStart();
    }

    /**
     * Disabling turns off all six labels and leaves answerLocked alone. Enabling pairs label i
     * with questionList entry i: matched pairs stay off, unmatched ones get a fresh mode-2
     * listener unless answerLocked is set, and answerLocked is then cleared so it blocks only this
     * one pass.
     */
    public final void setOptionsEnabled(boolean enabled) {
        if(!enabled) {
            for (int i = 0; i < tvOptions.length; i++) {
                tvOptions[i].setEnabled(false);
                tvOptions[i].setClickable(false);
            }
        } else {
            for (int i = 0; i < tvOptions.length; i++) {
                // Example: with answerLocked true and entries 0 and 3 matched, all six labels end
                // disabled and answerLocked becomes false.
                WordPair pair = (WordPair) questionList.get(i);
                if(!pair.matched) {
                    if(!answerLocked) {
                        tvOptions[i].setEnabled(true);
                        tvOptions[i].setOnClickListener(new WordMatchOptionListener(this, 2, 0));
                    } else {
                        tvOptions[i].setEnabled(false);
                        tvOptions[i].setClickable(false);
                    }
                } else {
                    tvOptions[i].setEnabled(false);
                    tvOptions[i].setClickable(false);
                }
            }
            answerLocked = false;
        }
    }

    /**
     * Builds an alert with a custom centered header, OK and retry buttons, shown only while the
     * activity is not finishing.
     */
    public final void showInternetErrorDialog() {
        if (dialogShown == false) {
            System.out.print("BMP is null");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            TextView tv_header = new TextView(activity);
            tv_header.setText("HEY !");
            tv_header.setBackgroundColor(activity.getResources().getColor(R.color.bg_action_bar));
            tv_header.setPadding(10, 10, 10, 10);
            tv_header.setGravity(17);
            tv_header.setTextColor(Color.WHITE);
            tv_header.setTextSize(20);
            builder.setCustomTitle(tv_header);
            builder.setMessage((CharSequence) labels.get("msgInternetErrorAlert"));
            // Not cancelable, so the user must pick OK, handled by ConfirmDialogListener mode 1,
            // or retry, handled by mode 0.
            builder.setCancelable(false);
            builder.setNegativeButton((CharSequence) labels.get("lblOkAlert"),
                    new ConfirmDialogListener(this, 1));
            builder.setPositiveButton((CharSequence) labels.get("lblGameScoreCardRetry"),
                    new ConfirmDialogListener(this, 0));
            AlertDialog alert = null;
            if (!activity.isFinishing()) {
                alert = builder.show();
            }
            // Set even when the activity is finishing and no dialog appeared, so no later call
            // tries again.
            dialogShown = true;
            if (alert != null) {
                // The message view exists only after the dialog has been shown, which is why
                // centering comes after builder.show().
                TextView msgTextView = (TextView) alert.findViewById(android.R.id.message);
                msgTextView.setGravity(Gravity.CENTER);
                if (!activity.isFinishing()) {
                    alert.show();
                }
            }
        }
    }
}
