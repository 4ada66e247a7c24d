/*
 * Runs a timed round in which a word is shown and the player picks the matching picture from four
 * images. onActivityCreated reads the launching intent and shared preferences, builds the
 * selected-category list and level limits, binds views, wires GameButtonListener4 instances to the
 * controls and starts a QuizLoadTask; each nextQuestion call then shows one question until
 * questionIndex reaches totalQuestions, when it opens the score card. Listeners and dialogs in the
 * package drive the round by changing the public fields and calling nextQuestion, disableOptions
 * and showErrorDialog, so those fields are state shared among them.
 */
package app.guessword;

import tracking.ImageLoader;
import tracking.ImageRequest;
import games.DelayedAction;
import android.app.Activity;
import android.app.AlertDialog;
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
import app.listeners.DialogCancelListener;
import app.listeners.MultiTaskHandler;
import app.listeners.QuizLoadTask;
import app.listeners.UiDelayTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import model.CorrectWord;
import sound.SoundPlayer;

public class TextImageGameFragment2
        extends Fragment {

    /**
     * Static, so every instance shares it; nextQuestion resets it to 0 and DelayedTextGameTask
     * reads it.
     */
    public static int wrongClicks;
    /**
     * Per-question result strings handed to the score card under the details extra.
     */
    public ArrayList details;
    public Button skipButton;
    /**
     * nextQuestion reads the entry at questionIndex; onActivityCreated only creates the list
     * empty.
     */
    public ArrayList questions;
    public ProgressDialog progressDialog;
    /**
     * When true, the score card opens even if totalQuestions is below minQuestions.
     */
    public boolean insufficientAllowed = false;
    public StringBuffer categoryQuery;
    public int minQuestions = 0;
    public Button soundButton;
    /**
     * Makes the end-of-round branch of nextQuestion act only once, so the score card or the
     * insufficient-questions dialog is not opened twice.
     */
    public boolean finished = false;

    public Button pauseButton;
    public int totalQuestions = 0;
    public TextView questionText;
    public int level = 0;
    public TextView timeText;
    public TextView wrongText;
    public TextView scoreText;
    /**
     * Folder searched first for option images: the stored extractionPath preference followed by
     * voice/, or just voice/ when the preference is absent.
     */
    public String voicePath;
    /**
     * Set from level in onActivityCreated; both stay 0 when no level is selected.
     */
    public int lowerLimit = 0;
    public int upperLimit = 0;
    public int totalTime = 1;
    public CorrectWord currentQuestion;
    public SoundPlayer soundPlayer;
    public LinearLayout gameLayout;
    public int historyCount = -1;
    public ArrayList categories;
    /**
     * Stops showErrorDialog from stacking dialogs; either ErrorDialogListener button clears it.
     */
    public boolean dialogShown = false;
    public Activity activity;
    public int loadState = 1;
    public ImageView transparentView;
    public TextView pausedText;
    public Button resumeButton;
    public int questionState = 1;
    public HashMap labels;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public StackTraceFilter scoreTracker;
    public Timer timer;
    /**
     * Position in questions; nextQuestion ends the round once it reaches totalQuestions.
     */
    public int questionIndex = 0;
    public int correctAnswers = 0;
    public int wrongAttempts = 0;
    public int gameId = 0;
    public int attempts = 0;
    public ArrayList<String> shownOptions;
    /**
     * Set by disableOptions, onPause and showErrorDialog and cleared only by enableOptions.
     */
    public boolean questionLocked = false;
    /**
     * Lets the first onResume after creation pass without showing the pause overlay.
     */
    public boolean skipResumeCheck = true;
    public ImageView[] optionViews;
    /**
     * In onActivityCreated this holds the sound setting, true when sound is on, and it is sent to
     * the score card as praticular_game_sound_set.
     */
    public boolean paused = true;
    public QuizLoadTask loadTask = null;
    public boolean ready = true;
    public boolean scoreSubmitted = false;
    public boolean loading = true;

    /**
     * Shows a non-cancelable dialog whose OK button finishes the activity and whose retry button
     * moves to the next question, via ErrorDialogListener modes 0 and 1; it does nothing while
     * dialogShown is true.
     */
    public static void showErrorDialog(TextImageGameFragment2 fragment) {
        if (!fragment.dialogShown) {
            System.out.print("BMP is null");

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);

            TextView tv2 = new TextView(fragment.activity);
            tv2.setText("HEY !");
            tv2.setBackgroundColor(fragment.activity.getResources().getColor(R.color.bg_action_bar));
            tv2.setPadding(10, 10, 10, 10);
            tv2.setGravity(Gravity.CENTER);
            tv2.setTextColor(Color.WHITE);
            tv2.setTextSize(20);
            builder.setCustomTitle(tv2);

            builder.setMessage((CharSequence) fragment.labels.get("msgInternetErrorAlert"));
            builder.setCancelable(false);
            builder.setNegativeButton((CharSequence) fragment.labels.get("lblOkAlert"),
                    new ErrorDialogListener(fragment, 0));

            builder.setPositiveButton((CharSequence) fragment.labels.get("lblGameScoreCardRetry"),
                    new ErrorDialogListener(fragment, 1));

            // The dialog is not shown while the activity is finishing, yet dialogShown and
            // questionLocked are still set below, so later calls return early until a listener
            // clears the flag.
            AlertDialog imageMissing = null;
            if (!fragment.activity.isFinishing())
                imageMissing = builder.show();
            fragment.dialogShown = true;
            fragment.questionLocked = true;
            if (imageMissing != null) {
                // The message view is looked up only after show, because the dialog builds its
                // views when first displayed.
                TextView messageView = (TextView) imageMissing.findViewById(android.R.id.message);
                messageView.setGravity(Gravity.CENTER);

                if (!fragment.activity.isFinishing()) {
                    imageMissing.show();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Exactly four slots; nextQuestion fills one image per slot.
        optionViews = new ImageView[4];

        this.labels = ActionBarHomeActivity.getLabels();
        new ActionBarHomeActivity();
        this.activity = getActivity();
        questions = new ArrayList();
        scoreTracker = new StackTraceFilter(0);
        details = new ArrayList();

        soundPlayer = new SoundPlayer(activity, 0);

        ActivityUtils.logEvent(activity, "guess_the_visual_for_the_word_challenge_page");

        Intent intent = activity.getIntent();
        // The game id defaults to 0 and is forwarded unchanged to the score card.
        gameId = intent.getIntExtra("selGame", 0);
        prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Both counts are fixed at 25 here, so the insufficient-questions check in nextQuestion
        // fires only if one of them is changed afterwards.
        totalQuestions = 25;
        minQuestions = 25;
        totalTime = 100;
        level = ActivityUtils.getIntExtra(activity, R.integer.default_level, intent, "level");

        String fileBasePath = prefs.getString("extractionPath", "");
        voicePath = fileBasePath + "voice/";

        categories = new ArrayList();

        // Replaces the empty list just created with the database's selected category names.
        categories = WordDatabase.getInstance(activity).getSelectedCategoryNames();

        System.out.println("category list size before :- " + categories.size());

        // Ancient languages switch to the full category list once 76 or more categories are selected
        for (int i = 0; i < 3; i++) {
            String ancientName = LanguageConstants.ancientLanguages[i].toString();
            // Uses the first three ancient language names and compares each with both the base
            // language and the target language.
            if ((ancientName.equalsIgnoreCase(AppDataManager.baseLanguageName) || ancientName.equalsIgnoreCase(AppDataManager.targetLanguageName)) && categories.size() >= 76) {
                categories = WordDatabase.getInstance(activity).getCategoryNames(activity);
            }
        }

        System.out.println("category list size after :- " + categories.size());

        categoryQuery = new StringBuffer();

        // Builds a quoted, comma-separated list: categories food and Animals give
        // 'FOOD','ANIMALS', the last item gets no trailing comma, and an empty list leaves the
        // buffer empty; Locale.ENGLISH keeps upper-casing independent of the device locale.
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1) {
                categoryQuery.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            } else {
                categoryQuery.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
            }
        }
        System.out.println("selected categories: =" + categoryQuery);

        // Level 1 uses the easy limits, 2 the hard ones, the no_level_selected resource value
        // gives 0 and 0, and anything else falls back to easy; 1 and 2 are tested first, so they
        // win even if that resource shares their value.
        if (level == 1) {
            lowerLimit = activity.getResources().getInteger(
                    R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(
                    R.integer.easy_upper_limit);
        } else if (level == 2) {
            lowerLimit = activity.getResources().getInteger(
                    R.integer.hard_lower_limit);
            upperLimit = activity.getResources().getInteger(
                    R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(
                R.integer.no_level_selected)
                ) {
            lowerLimit = 0;
            upperLimit = 0;
        } else {
            //when any other value than 1 or 2
            lowerLimit = activity.getResources().getInteger(
                    R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(
                    R.integer.easy_upper_limit);
        }
        questionText = (TextView) getView().findViewById(R.id.tv_question);
        wrongText = (TextView) getView().findViewById(R.id.tv_wrong_attempts);
        wrongText.setText(correctAnswers + "");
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

        gameLayout = (LinearLayout) getView().findViewById(R.id.ll_parent);
        // Slot order here decides which ImageView gets each shuffled option in nextQuestion.
        optionViews[0] = (ImageView) getView().findViewById(R.id.btn_option0);
        optionViews[1] = (ImageView) getView().findViewById(R.id.btn_option1);
        optionViews[2] = (ImageView) getView().findViewById(R.id.btn_option3);
        optionViews[3] = (ImageView) getView().findViewById(R.id.btn_option4);
        resumeButton.setText((CharSequence) labels.get("lblResume"));
        pausedText.setText((CharSequence) labels.get("lblGamePaused"));
        // Sound defaults to on when the preference has never been stored.
        if (prefs.getBoolean("sp_set_game_sound", true)) {
            paused = true;
            soundButton.setBackground(ui.DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
        } else {
            paused = false;
            soundButton.setBackground(ui.DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
        }
        // When returning from the score card, the one-shot flag is cleared and the intent's sound
        // extra, defaulting to true, overrides the stored preference.
        if (prefs.getBoolean("activity_call_by_scorecard", false)) {
            prefsEditor.putBoolean("activity_call_by_scorecard",
                    false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                paused = true;
                soundButton.setBackground(ui.DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_on));
            } else {
                paused = false;
                soundButton.setBackground(ui.DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_sound_off));
            }
        }
        // Mode numbers 0 to 3 are paired with the sound, pause, resume and skip buttons
        // respectively.
        soundButton.setOnClickListener(new GameButtonListener4(this, 0));
        pauseButton.setOnClickListener(new GameButtonListener4(this, 1));
        resumeButton.setOnClickListener(new GameButtonListener4(this, 2));

        skipButton.setOnClickListener(new GameButtonListener4(this, 3));

        loadTask = new QuizLoadTask(this, 6);
        loadTask.execute(new Void[0]);

        // Cancelling the progress dialog is routed to DialogCancelListener in mode 13.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 13));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is set here as well as in onActivityCreated, so it is available from attachment
        // onward.
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_images_game_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A Timer's thread keeps running scheduled tasks until cancelled, so the per-question
        // ticker is stopped here; timer is still null if no question was ever shown.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        questionLocked = true;
    }

    @Override
    public final void onResume() {

        // Later resumes show the paused overlay and disable the layout, so play waits for the
        // resume button.
        if (skipResumeCheck) {
            skipResumeCheck = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            pausedText.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(gameLayout);
        }
        super.onResume();
    }


    @Override
    public final void onStart() {
        // onStart runs before onResume, so on a return the disableViews call in onResume comes
        // last and the pause state holds.
        AppDataManager.enableViews(gameLayout);
        super.onStart();
    }

    /**
     * Hides the skip button and all option images and disables pause; nextQuestion calls it before
     * loading images so nothing can be tapped meanwhile.
     */
    public final void disableOptions() {
        skipButton.setClickable(false);
        skipButton.setEnabled(false);
        skipButton.setVisibility(View.INVISIBLE);
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.INVISIBLE);
        }
        questionLocked = true;
        pauseButton.setEnabled(false);
    }

    /**
     * Reverses disableOptions and is the only method here that clears questionLocked.
     */
    public final void enableOptions() {
        skipButton.setClickable(true);
        for (int i = 0; i < optionViews.length; i++) {
            optionViews[i].setVisibility(View.VISIBLE);
        }
        questionLocked = false;
        pauseButton.setEnabled(true);
        skipButton.setEnabled(true);
        skipButton.setVisibility(View.VISIBLE);
    }

    /**
     * Either sets up the question at questionIndex, loading four option images and starting a
     * one-second ticker, or, once questionIndex reaches totalQuestions, stops the round and
     * launches ImageScoreCardActivity with the results.
     */
    public final void nextQuestion() {
        if (questionIndex < totalQuestions) {
            disableOptions();
            historyCount = 0;
            wrongClicks = 0;
            attempts = 0;
            for (int i = 0; i < optionViews.length; i++) {
                optionViews[i].setBackgroundResource(R.drawable.custom_border);
            }

            currentQuestion = null;
            // currentQuestion stays null when questions is empty.
            if (questions.size() != 0) {
                currentQuestion = (CorrectWord) questions.get(questionIndex);
            }
            String labelText = (String) labels.get("lblTextImageGameQuestionText");
            System.out.println("lblTextImageGameQuestionText : " + labelText);

            // With questionIndex 2 and word " rain ", the text is "3. " plus the label with the
            // identifier replaced by 'rain' and a closing period; a label without the identifier
            // gives empty text.
            String currentWord = labelText.contains(getString(R.string.translation_identifier)) ? (questionIndex + 1) + ". "
                    + labelText.replace(getString(R.string.translation_identifier), "'" + currentQuestion.word.trim() + "'") + "." : "";
            questionText.setText(currentWord);
            scoreText.setText(Math.round(scoreTracker.getNonNegativeCount()) + "");
            // The correct imageName joins the distractors and the list is shuffled so it lands in
            // a random slot; the loop reads the first four entries, so at least four are needed.
            ArrayList options = new ArrayList();
            options.add(currentQuestion.imageName);
            options.addAll(currentQuestion.options);
            Collections.shuffle(options);
            System.out.println("size of OlOptions " + options.size());
            questionState = 1;
            shownOptions = new ArrayList<>();

            String option;
            for (int optionIndex = 0; optionIndex < optionViews.length; optionIndex++) {
                ImageView imageView = optionViews[optionIndex];
                option = (String) options.get(optionIndex);
                disableOptions();
                loadState = 0;
                shownOptions.add(option);
                // A local copy under voicePath is preferred; otherwise the image is fetched
                // remotely, with only spaces in the name encoded as %20, and the two cases use
                // different completion callbacks.
                File imageFile = new File(voicePath + option);
                if (imageFile.exists()) {
                    ImageRequest imageRequest = ImageLoader.get().loadFile(imageFile);
                    imageRequest.tag("TextImageGametag");
                    imageRequest.into(imageView, new MultiTaskHandler(this, 8));
                } else {
                    ImageRequest imageRequest = ImageLoader.get().loadUrl("https://storage.googleapis.com/quiz-media/" + option.replaceAll(" ", "%20"));
                    imageRequest.tag("TextImageGametag");
                    imageRequest.into(imageView, new MultiTypeDelegate(this, 3));
                }
                // A DelayedAction in mode 1 is posted for each of the four slots, two seconds
                // later on the calling thread's looper.
                new Handler().postDelayed(new DelayedAction(this, 1), 2000);
                optionViews[optionIndex]
                        .setOnClickListener(new GameButtonListener4(this));
            }
            // A new Timer replaces the field on each call, which is why ErrorDialogListener's
            // retry cancels the old one first; UiDelayTask mode 11 first runs after 500 ms and
            // then every 1000 ms.
            timer = new Timer();
            timer.scheduleAtFixedRate(new UiDelayTask(this, 11), 500, 1000);
        } else {
            // With no activity attached the round end is skipped entirely.
            if (activity != null) {
                AppDataManager.disableViews(gameLayout);
                if (timer != null) {
                    timer.cancel();
                }
                wrongText.setText(correctAnswers + "");
                Intent intent = new Intent(activity, ImageScoreCardActivity.class);
                intent.putExtra("totalQuestions", totalQuestions);
                intent.putExtra("level", level);
                intent.putExtra("totalTime", totalTime);
                intent.putExtra("score", scoreTracker.getNonNegativeCount());
                intent.putExtra("wrongAttempts", correctAnswers);
                intent.putExtra("details", details);
                intent.putExtra("praticular_game_sound_set", paused);
                intent.putExtra("selCategory", activity.getIntent().getIntExtra("selCategory", 0));
                intent.putExtra("selGame", gameId);
                if (!finished) {
                    finished = true;
                    // Below the minimum, the player must confirm the insufficient-questions
                    // message, whose button gets the prepared intent through DialogClickListener
                    // mode 6.
                    if (totalQuestions < minQuestions && !insufficientAllowed) {
                        new AlertDialog.Builder(activity)
                                .setMessage(
                                        (CharSequence) labels.get("msgInsufficientQuestionInGame"))
                                .setPositiveButton((CharSequence) labels.get("lblOkAlert"),
                                        new DialogClickListener(this, intent, 6))
                                .setCancelable(false).show();
                    } else {
                        startActivity(intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}
