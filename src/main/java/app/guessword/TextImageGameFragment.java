/*
 * Runs a practice round in which a word is shown and the player picks one of four images.
 * onActivityCreated reads the intent extras and preferences, builds the quoted category list and
 * the level limits, binds the views and buttons, then starts QuizLoadTask. loadNextQuestion shows
 * the question at questionIndex, shuffles the correct image name in with its options, loads each
 * image from the extracted folder or the network, and starts a fresh once-per-second timer. Once
 * questionIndex reaches questionCount, it sends the totals to ImageScoreCardActivity. Lifecycle
 * callbacks lock input on pause, show a paused overlay on later resumes and cancel the timer on
 * stop.
 */
package app.guessword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

import app.config.LanguageConstants;
import games.DelayedAction;
import app.listeners.ActivityUtils;
import app.listeners.DialogCancelListener;
import app.listeners.MultiTaskHandler;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import ui.DrawableUtils;
import model.CorrectWord;
import sound.SoundPlayer;
import tracking.ImageCallback;
import tracking.ImageLoader;
import tracking.ImageRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class TextImageGameFragment extends Fragment {
    /**
     * Static, so every instance shares it; loadNextQuestion sets it back to 0 at the start of each
     * question.
     */
    public static int selectedIndex;
    public ArrayList details;
    public Button skipButton;
    public Button pauseButton;
    public Button resumeButton;
    public Button soundButton;
    public CorrectWord currentQuestion;
    public ArrayList questions;
    public ProgressDialog progressDialog;
    public Activity activity;
    public HashMap labels;
    public ArrayList optionNames;
    public SharedPreferences.Editor prefsEditor;
    public ArrayList categories;
    public StringBuffer selectedCategories;
    public ImageView[] optionViews;
    public LinearLayout rootLayout;
    public TextView timeText;
    public TextView scoreText;
    public TextView tv_wrong_attempts;
    public TextView pausedText;
    public TextView questionText;
    public Timer timer;
    public SharedPreferences prefs;
    public StackTraceFilter scoreCounter;
    public SoundPlayer audioHelper;
    public ImageView transparentView;
    public String voicePath;
    /**
     * Set to 0 for each option while that question's images are requested.
     */
    public int loadedCount = 1;
    public int timeStep = 1;
    public int questionCount = 0;
    public int level = 0;
    public int lowerLimit = 0;
    public int upperLimit = 0;
    /**
     * Set back to 1 just before each question's timer is scheduled.
     */
    public int elapsedSeconds = 1;
    public int questionIndex = 0;
    /**
     * Starts at -1 before any question is shown; loadNextQuestion sets it to 0 for each new
     * question.
     */
    public int lastAnswer = -1;
    public int wrongAttempts = 0;
    public int totalTime = 0;
    public int selectedGame = 0;
    public int questionTime = 0;
    /**
     * Set true by disableOptions, onPause and the error dialog, and set false again only by
     * enableOptions.
     */
    public boolean inputLocked = false;
    /**
     * Lets onResume tell the resume that follows creation apart from a return after a pause.
     */
    public boolean firstResume = true;
    public boolean soundOn = true;
    public QuizLoadTask loadTask = null;
    public boolean ready = true;
    /**
     * Guards the end-of-game branch so the score card or the shortfall alert is raised at most
     * once.
     */
    public boolean scoreCardShown = false;
    public boolean errorShown = false;
    public int totalQuestions = 0;
    public boolean reserved = false;
    public boolean loading = true;

    /**
     * Runs at most once per fragment because errorShown is never reset here; it also sets
     * inputLocked so option taps are ignored while the alert is up.
     */
    public static void showErrorDialog(TextImageGameFragment fragment) {
        if (!fragment.errorShown) {
            System.out.print("BMP is null");
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            TextView title = new TextView(fragment.activity);
            title.setText("HEY !");
            title.setBackgroundColor(fragment.activity.getResources().getColor(R.color.bg_action_bar));
            title.setPadding(10, 10, 10, 10);
            // Gravity 17 is Gravity.CENTER and text color -1 is opaque white.
            title.setGravity(17);
            title.setTextColor(-1);
            title.setTextSize(20.0f);
            builder.setCustomTitle(title);
            builder.setMessage((CharSequence) fragment.labels.get("msgInternetErrorAlert"));
            builder.setCancelable(false);
            builder.setNegativeButton((CharSequence) fragment.labels.get("lblOkAlert"), new ImageGameExitListener(fragment, 0));
            builder.setPositiveButton((CharSequence) fragment.labels.get("lblGameScoreCardRetry"), new ImageGameExitListener(fragment, 1));
            // No dialog is built while the activity is finishing, yet errorShown and inputLocked
            // are still set on the next lines.
            Dialog show = !fragment.activity.isFinishing() ? builder.show() : null;
            fragment.errorShown = true;
            fragment.inputLocked = true;
            if (show != null) {
                ((TextView) show.findViewById(android.R.id.message)).setGravity(17);
                if (!fragment.activity.isFinishing()) {
                    show.show();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Exactly four option slots; loadNextQuestion fills all four on each question.
        optionViews = new ImageView[4];
        labels = ActionBarHomeActivity.getLabels();
        new ActionBarHomeActivity();
        activity = getActivity();
        questions = new ArrayList();
        scoreCounter = new StackTraceFilter(0);
        details = new ArrayList();
        audioHelper = new SoundPlayer(activity, 0);
        ActivityUtils.logEvent(activity, "guess_the_visual_for_the_word_practice_page");
        selectedGame = activity.getIntent().getIntExtra("selGame", 0);
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor = prefs.edit();
        // Both counts start from the same extra; the end-of-game branch shows an
        // insufficient-questions alert only when questionCount has become smaller than
        // totalQuestions.
        totalQuestions = questionCount = ActivityUtils.getIntExtra(activity, R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, activity.getIntent(), "level");
        voicePath = prefs.getString("extractionPath", "") + "voice/";
        categories = new ArrayList();
        categories = WordDatabase.getInstance(activity).getSelectedCategoryNames();
        System.out.println("category list size before :- " + categories.size());
        // Reads the first three entries of ancientLanguages. If either the base or the target
        // language matches one of them and at least 76 categories are selected, the selection is
        // replaced by the list from getCategoryNames.
        for (int i = 0; i < 3; i++) {
            String[] languages = LanguageConstants.ancientLanguages;
            if ((languages[i].equalsIgnoreCase(AppDataManager.baseLanguageName) || languages[i].equalsIgnoreCase(AppDataManager.targetLanguageName)) && categories.size() >= 76) {
                categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
            }
        }
        System.out.println("category list size after :- " + categories.size());
        // Quoted, upper-cased and comma-separated category names
        selectedCategories = new StringBuffer();
        // For ["fruits", "animals"] the buffer becomes 'FRUITS','ANIMALS'; the last name gets no
        // trailing comma, and an empty list leaves the buffer empty. Locale.ENGLISH keeps the
        // upper-casing the same whatever the device locale is.
        for (int i = 0; i < categories.size(); i++) {
            String name = "'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH);
            if (i != categories.size() - 1) {
                selectedCategories.append(name + "',");
            } else {
                selectedCategories.append(name + "'");
            }
        }
        System.out.println("selected categories : = " + selectedCategories);
        // Level 1 uses the easy limits and level 2 the hard ones. The no-level value gives 0 and
        // 0, and any other value falls back to easy. The no-level test runs after the checks for 1
        // and 2, so those two values always take their own branch.
        if (level == 1) {
            lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        } else if (level == 2) {
            lowerLimit = activity.getResources().getInteger(R.integer.hard_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(R.integer.no_level_selected)) {
            lowerLimit = 0;
            upperLimit = 0;
        } else {
            lowerLimit = activity.getResources().getInteger(R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(R.integer.easy_upper_limit);
        }
        // getView() is usable here because onCreateView has already inflated the layout before
        // onActivityCreated runs.
        questionText = (TextView) getView().findViewById(R.id.tv_question);
        tv_wrong_attempts = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        tv_wrong_attempts.setText("" + wrongAttempts);
        timeText = (TextView) getView().findViewById(R.id.tv_time);
        scoreText = (TextView) getView().findViewById(R.id.tv_score);
        skipButton = (Button) getView().findViewById(R.id.btn_skip);
        soundButton = (Button) getView().findViewById(R.id.btn_sound);
        pauseButton = (Button) getView().findViewById(R.id.btn_pause);
        transparentView = (ImageView) getView().findViewById(R.id.iv_transparent);
        pausedText = (TextView) getView().findViewById(R.id.tv_paused);
        resumeButton = (Button) getView().findViewById(R.id.btn_resume);
        ActivityUtils.setBackground(activity, R.drawable.btn_sound_on, soundButton);
        ActivityUtils.setBackground(activity, R.drawable.skip_audio_button, skipButton);
        ActivityUtils.setBackground(activity, R.drawable.stop_button, pauseButton);
        rootLayout = (LinearLayout) getView().findViewById(R.id.ll_parent);
        optionViews[0] = (ImageView) getView().findViewById(R.id.btn_option0);
        optionViews[1] = (ImageView) getView().findViewById(R.id.btn_option1);
        optionViews[2] = (ImageView) getView().findViewById(R.id.btn_option3);
        optionViews[3] = (ImageView) getView().findViewById(R.id.btn_option4);
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        pausedText.setText((CharSequence) labels.get("lblGamePaused"));
        // The stored sound preference defaults to on when it has never been saved.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
        } else {
            soundOn = false;
            soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
        }
        // When the screen is reopened from the score card, the flag is cleared once and the sound
        // state carried in the intent overrides the stored preference. A missing extra counts as
        // on.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
            } else {
                soundOn = false;
                soundButton.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
            }
        }
        // One listener class serves all four buttons; the int argument 0 to 3 tells the sound,
        // pause, resume and skip buttons apart.
        soundButton.setOnClickListener(new ImageGameClickListener(this, 0));
        pauseButton.setOnClickListener(new ImageGameClickListener(this, 1));
        resumeButton.setOnClickListener(new ImageGameClickListener(this, 2));
        skipButton.setOnClickListener(new ImageGameClickListener(this, 3));
        // Loading starts here; the progress dialog's cancel listener is attached right after the
        // task is started.
        loadTask = new QuizLoadTask(this, 7);
        loadTask.execute(new Void[0]);
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 14));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context as the activity; the cast needs the host to be an Activity.
        // onActivityCreated later replaces it with getActivity().
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.text_images_game_fragment, group, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A cancelled java.util.Timer cannot be scheduled again, which is why loadNextQuestion
        // creates a new Timer for each question.
        Timer timer2 = timer;
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Locks option input as soon as the fragment leaves the foreground.
        inputLocked = true;
    }

    @Override
    public final void onResume() {
        // The resume that follows creation shows nothing. Every later resume shows the transparent
        // overlay, the paused text and the resume button, and disables the layout, so a return to
        // the app always lands in the paused state.
        if (firstResume) {
            firstResume = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(rootLayout);
        }
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        // Disables the layout before the view hierarchy is torn down.
        AppDataManager.disableViews(rootLayout);
        super.onDestroyView();
    }

    /**
     * Paired with enableOptions: this hides the options and the skip button, locks input and
     * disables pause, and enableOptions reverses each of these steps.
     */
    public final void disableOptions() {
        skipButton.setClickable(false);
        skipButton.setEnabled(false);
        skipButton.setVisibility(View.INVISIBLE);
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.INVISIBLE);
        }
        inputLocked = true;
        pauseButton.setEnabled(false);
    }

    public final void enableOptions() {
        skipButton.setClickable(true);
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.VISIBLE);
        }
        inputLocked = false;
        pauseButton.setEnabled(true);
        skipButton.setEnabled(true);
        skipButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the question at questionIndex while one remains, otherwise ends the game; callers
     * advance questionIndex before calling again.
     */
    public final void loadNextQuestion() {
        // questionIndex is zero-based, so with questionCount 10 questions 0 to 9 are shown and
        // index 10 ends the game.
        if (questionIndex < questionCount) {
            disableOptions();
            lastAnswer = 0;
            selectedIndex = 0;
            questionTime = 0;
            // Clears any highlight left on the option borders by the previous question.
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setBackgroundResource(R.drawable.custom_border);
            }
            this.currentQuestion = null;
            if (questions.size() != 0) {
                this.currentQuestion = (CorrectWord) questions.get(questionIndex);
            }
            String str = (String) labels.get("lblTextImageGameQuestionText");
            System.out.println("lblTextImageGameQuestionText : " + str);
            String question;
            // The label must contain the translation placeholder, which is replaced by the quoted
            // word; for questionIndex 2 the text starts with "3. ". Without the placeholder the
            // question line is blank.
            if (str.contains(getString(R.string.translation_identifier))) {
                question = (questionIndex + 1) + ". " + str.replace(getString(R.string.translation_identifier), "'" + this.currentQuestion.word + "'") + ".";
            } else {
                question = "";
            }
            questionText.setText(question);
            scoreText.setText("" + Math.round(scoreCounter.getNonNegativeCount()));
            // The correct image name and the options are shuffled together, and the loop below
            // reads the first four. The question therefore needs at least three options. For
            // example, cat.png with options dog, cow and hen might come out as cow, cat, hen, dog.
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.currentQuestion.imageName);
            arrayList.addAll(this.currentQuestion.options);
            Collections.shuffle(arrayList);
            System.out.println("size of OlOptions " + arrayList.size());
            this.timeStep = 1;
            // Image names are stored in display order, so optionNames.get(i) belongs to
            // optionViews[i].
            optionNames = new ArrayList();
            for (int i = 0; i < 4; i++) {
                ImageView optionView = optionViews[i];
                String str2 = (String) arrayList.get(i);
                // Runs again on each pass so the options stay hidden while the images are still
                // being requested.
                disableOptions();
                this.loadedCount = 0;
                optionNames.add(str2);
                // Use the extracted image when present, otherwise download it
                File file = new File(voicePath + str2);
                ImageRequest request;
                ImageCallback callback;
                // An image already in the extracted voice folder is loaded from disk with one
                // callback. Otherwise it is fetched by URL with another callback, and spaces
                // become %20, so "red apple.png" is requested as red%20apple.png. Both requests
                // share the same tag.
                if (file.exists()) {
                    request = ImageLoader.get().loadFile(file);
                    request.tag("TextImageGametag");
                    callback = new MultiTaskHandler(this, 9);
                } else {
                    request = ImageLoader.get().loadUrl("https://storage.googleapis.com/example_bucket/" + str2.replaceAll(" ", "%20"));
                    request.tag("TextImageGametag");
                    callback = new MultiTypeDelegate(this, 4);
                }
                request.into(optionView, callback);
                // Schedules DelayedAction 2000 ms later on the main thread, once per option, so
                // four are posted for each question.
                new Handler().postDelayed(new DelayedAction(this, 3), 2000L);
                // Every option gets the same listener type, built without an index.
                optionViews[i].setOnClickListener(new ImageGameClickListener(this));
            }
            // The first tick comes 500 ms after scheduling and then one every 1000 ms; TimerTask
            // runs on the Timer's own background thread, not on the UI thread.
            this.elapsedSeconds = 1;
            this.timer = new Timer();
            this.timer.scheduleAtFixedRate(new UiDelayTask(this, 12), 500L, 1000L);
            return;
        }
        // A detached fragment has no activity, so nothing is shown or launched.
        if (activity != null) {
            AppDataManager.disableViews(rootLayout);
            Timer timer2 = this.timer;
            if (timer2 != null) {
                timer2.cancel();
            }
            tv_wrong_attempts.setText("" + wrongAttempts);
            // The score card receives the totals, the per-question details and the chosen category
            // and game, so it can report the results and start another round.
            Intent intent = new Intent(activity, ImageScoreCardActivity.class);
            intent.putExtra("totalQuestions", totalQuestions);
            intent.putExtra("level", level);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("score", scoreCounter.getNonNegativeCount());
            intent.putExtra("wrongAttempts", wrongAttempts);
            intent.putExtra("details", details);
            // Returned under the same key that onActivityCreated reads when the screen is reopened
            // from the score card, so the sound choice carries over.
            intent.putExtra("praticular_game_sound_set", soundOn);
            intent.putExtra("selCategory", activity.getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", selectedGame);
            if (!scoreCardShown) {
                this.scoreCardShown = true;
                // With fewer questions than requested, the alert's OK handler receives the intent.
                // Otherwise the score card opens at once and this activity finishes so it is not
                // left on the back stack.
                if (questionCount < totalQuestions) {
                    new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame")).setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogClickListener(this, intent, 7)).setCancelable(false).show();
                } else {
                    startActivity(intent);
                    activity.finish();
                }
            }
        }
    }
}
