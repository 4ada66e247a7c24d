/*
 * Runs an image quiz in which each question shows one picture and four word buttons.
 * onActivityCreated reads the intent and preferences for question count, level and sound, builds
 * the quoted category list, binds the views, attaches listeners and starts a QuizLoadTask.
 * nextQuestion moves from one question to the next: it resets per-question counters, shuffles the
 * options, loads the picture from disk or the network and starts a timer. Once questionIndex
 * reaches questionCount, it sends score, time, wrong attempts and details to
 * ImageScoreCardActivity. State lives in public fields, and listener, task and callback objects
 * all receive this fragment.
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
import app.listeners.UiDelayTask;
import app.words.AppDataManager;
import app.words.StackTraceFilter;
import app.words.WordDatabase;
import sound.SoundPlayer;
import model.CorrectWord;
import tracking.ImageLoader;
import ui.DrawableUtils;

public class ImageQuizFragment2 extends Fragment {
    public ImageView transparentView;
    public Activity activity;
    public LinearLayout parentLayout;
    public StringBuffer selectedCategoryName;
    public StackTraceFilter tracker;
    public HashMap labels;
    public Button btn_sound;
    public Button btnSkip;
    public Button btn_stop;
    public Button btn_resume;
    public TextView tv_paused;
    public TextView tv_question;
    public TextView tv_wrong_attempts;

    public ProgressDialog progressDialog;
    public TextView timeText;
    public TextView tv_score;
    public ArrayList details;
    public ArrayList questions;
    public Timer timer;
    public String voicePath;
    public SoundPlayer soundPlayer;
    public ArrayList categories;
    public ActionBarHomeActivity game;
    public int questionCount = 0;
    public int totalQuestions = 0;
    public int level = 0;
    public int selectedGame;
    public int lowerLimit = 0;
    public int upperLimit = 0;
    public int questionNumber = 1;
    public int questionIndex = 0;
    /**
     * Starts at -1 and is reset to 0 by each nextQuestion. totalWrongAttempts is the count that is
     * displayed and sent to the score card.
     */
    public int wrongAttempts = -1;
    public int totalWrongAttempts = 0;
    public int elapsedTime = 0;
    public int questionElapsed = 0;
    public int questionActive = 1;
    public int pendingOptions = 1;
    /**
     * Makes the end of nextQuestion launch the score card, or the insufficient-questions dialog,
     * at most once.
     */
    public boolean scoreCardLaunched;
    public boolean finished;
    /**
     * Lets onResume skip the pause overlay the first time the fragment is shown.
     */
    public boolean firstResume = true;
    public boolean soundOn = true;
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public QuizLoadTask imageGameLoadTask = null;
    public boolean active = true;
    public boolean paused = false;
    public boolean imageMissing = false;
    public boolean loading = true;

    /**
     * Shows at most one connection-error dialog. Once imageMissing is true, later calls return
     * without doing anything. The quiz is also marked paused.
     */
    public static void showErrorDialog(ImageQuizFragment2 fr) {
        if (!fr.imageMissing) {
            System.out.print("BMP is null");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fr.activity);
            TextView title = new TextView(fr.activity);
            title.setText("HEY !");
            title.setBackgroundColor(fr.activity.getResources().getColor(com.seltavik.ld.lang.punjabi.R.color.bg_action_bar));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            alertDialogBuilder.setCustomTitle(title);
            alertDialogBuilder.setMessage((CharSequence) fr.labels.get("msgInternetErrorAlert"));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setNegativeButton((CharSequence) fr.labels.get("lblOkAlert"), new QuitDialogListener(fr, 0));
            alertDialogBuilder.setPositiveButton((CharSequence) fr.labels.get("lblGameScoreCardRetry"), new QuitDialogListener(fr, 1));
            // show() is called only while the activity is not finishing, and alert stays null
            // otherwise. imageMissing and paused are set either way.
            AlertDialog alert = !fr.activity.isFinishing() ? alertDialogBuilder.show() : null;
            fr.imageMissing = true;
            fr.paused = true;
            if (alert != null) {
                ((TextView) alert.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                if (!fr.activity.isFinishing()) {
                    alert.show();
                }
            }
        }
    }

    /**
     * Static, so every instance shares it. nextQuestion resets it to 0 for each question.
     */
    public static int selectedIndex = 0;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Allocated here, before the four findViewById calls below fill it. disableOptions,
        // enableOptions and nextQuestion index it 0 to 3.
        optionButtons = new Button[4];
        labels = ActionBarHomeActivity.getLabels();
        // Used only to call applyTargetFont on the option buttons in nextQuestion.
        game = new ActionBarHomeActivity();
        activity = getActivity();
        questions = new ArrayList();
        tracker = new StackTraceFilter(0);
        details = new ArrayList();
        soundPlayer = new SoundPlayer(activity, 0);
        ActivityUtils.logEvent(activity, "visual_round_practice_page");
        // The game number defaults to 10 when the intent has no "selGame", and it is passed on to
        // the score card unchanged.
        selectedGame = activity.getIntent().getIntExtra("selGame", 10);
        preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();
        categories = new ArrayList();
        WordDatabase.getInstance(activity);
        categories = WordDatabase.getSelectedCategoryNames();
        System.out.println("category list size before :- " + categories.size());
        // For the listed languages a large selection is replaced by the database's category list
        for (int w = 0; w < 3; w++) {
            // Three entries of ancientLanguages are read, so that array needs at least
            // three. The list is swapped only when 76 or more names are selected; smaller
            // selections are kept.
            if (LanguageConstants.ancientLanguages[w].equalsIgnoreCase(AppDataManager.baseLanguageName) || LanguageConstants.ancientLanguages[w].equalsIgnoreCase(AppDataManager.targetLanguageName)) {
                if (categories.size() >= 76) {
                    WordDatabase.getInstance(activity);
                    categories = WordDatabase.getCategoryNames(activity);
                }
            }
        }
        System.out.println("category list size after :- " + categories.size());
        // Quoted, comma-separated, upper-case category names
        selectedCategoryName = new StringBuffer();
        // For example, ["Food", "Body"] gives 'FOOD','BODY'. The last name gets no trailing comma,
        // and an empty list leaves the buffer empty.
        for (int i = 0; i < categories.size(); i++) {
            if (i != categories.size() - 1)
                selectedCategoryName.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "',");
            else selectedCategoryName.append("'" + ((String) categories.get(i)).toUpperCase(Locale.ENGLISH) + "'");
        }
        System.out.println("selected categories : " + selectedCategoryName);
        // questionCount and totalQuestions start equal. The end of nextQuestion compares them to
        // tell whether fewer questions were run than requested.
        totalQuestions = questionCount = ActivityUtils.getIntExtra(activity, com.seltavik.ld.lang.punjabi.R.integer.default_questions, activity.getIntent(), "totalQuestions");
        level = ActivityUtils.getIntExtra(activity, com.seltavik.ld.lang.punjabi.R.integer.default_level, activity.getIntent(), "level");
        String appDirectoryPath = preferences.getString("extractionPath", "");
        // nextQuestion looks for each question's image file under this directory before it falls
        // back to the download URL.
        voicePath = appDirectoryPath + "voice/";

        // Level 1 uses the easy limits and level 2 the hard ones. The no_level_selected resource
        // value gives 0 and 0, and any other level falls back to the easy limits.
        if (level == 1) {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
        } else if (level == 2) {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.hard_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.hard_upper_limit);
        } else if (level == activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.no_level_selected)) {
            lowerLimit = 0;
            upperLimit = 0;
        } else {
            lowerLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_lower_limit);
            upperLimit = activity.getResources().getInteger(com.seltavik.ld.lang.punjabi.R.integer.easy_upper_limit);
        }

        tv_question = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_question);
        tv_wrong_attempts = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_wrong_attempts);
        tv_wrong_attempts.setText(totalWrongAttempts + "");
        timeText = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_time);
        tv_score = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_score);
        btnSkip = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_skip);
        btn_sound = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_sound);
        btn_stop = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_pause);
        transparentView = (ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.iv_transparent);
        tv_paused = (TextView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_paused);
        btn_resume = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_resume);
        imageView = (ImageView) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.image_word);

        ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on, btn_sound);
        ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.skip_audio_button, btnSkip);
        ActivityUtils.setBackground(activity, com.seltavik.ld.lang.punjabi.R.drawable.stop_button, btn_stop);

        parentLayout = (LinearLayout) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_parent);
        // Positions 0 to 3 of this array pair with the shuffled options in nextQuestion, whatever
        // the layout ids are named.
        optionButtons[0] = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_option0);
        optionButtons[1] = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_option1);
        optionButtons[2] = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_option3);
        optionButtons[3] = (Button) getView().findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_option4);

        btn_resume.setText((CharSequence) labels.get("lblResume"));
        tv_paused.setText((CharSequence) labels.get("lblGamePaused"));


        // The saved sound preference defaults to on, and the button drawable is set to match
        // soundOn.
        if (preferences.getBoolean("sp_set_game_sound", true)) {
            soundOn = true;
            btn_sound.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on));
        } else {
            soundOn = false;
            btn_sound.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off));
        }

        // Coming back from the score card, the sound setting of that game takes over
        if (preferences.getBoolean("activity_call_by_scorecard", false)) {
            // The flag is cleared at once, so only the first creation after the score card reads
            // the intent extra.
            prefsEditor.putBoolean("activity_call_by_scorecard", false).apply();
            if (activity.getIntent().getBooleanExtra("praticular_game_sound_set", true)) {
                soundOn = true;
                btn_sound.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_on));
            } else {
                soundOn = false;
                btn_sound.setBackground(DrawableUtils.getDrawable(activity.getBaseContext(), com.seltavik.ld.lang.punjabi.R.drawable.btn_sound_off));
            }
        }

        // Each control gets its own listener, told apart by mode numbers 0 to 3.
        btn_sound.setOnClickListener(new ImageGameButtonListener(this, 0));
        btn_stop.setOnClickListener(new ImageGameButtonListener(this, 1));
        btn_resume.setOnClickListener(new ImageGameButtonListener(this, 2));
        btnSkip.setOnClickListener(new ImageGameButtonListener(this, 3));
        imageGameLoadTask = new QuizLoadTask(this, 5);
        imageGameLoadTask.execute();
        // This line dereferences progressDialog, so it must already be set when execute returns.
        // Cancelling that dialog goes to DialogCancelListener mode 8.
        progressDialog.setOnCancelListener(new DialogCancelListener(this, 8));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is set here first and set again from getActivity in onActivityCreated.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it. Its views are looked up later through
        // getView in onActivityCreated.
        return layoutInflater.inflate(com.seltavik.ld.lang.punjabi.R.layout.fragment_image, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timer stays null until the first question starts, hence the check.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // paused is also set by disableOptions and showErrorDialog, and enableOptions clears it.
        paused = true;
    }

    @Override
    public final void onResume() {
        // The first onResume follows creation and changes nothing. Every later resume covers the
        // quiz with the paused overlay and disables the views, so play continues only through the
        // resume button.
        if (firstResume) {
            firstResume = false;
        } else {
            transparentView.setVisibility(View.VISIBLE);
            tv_paused.setVisibility(View.VISIBLE);
            btn_resume.setVisibility(View.VISIBLE);
            AppDataManager.disableViews(parentLayout);
        }
        super.onResume();
    }

    /**
     * Re-enables the views under parentLayout.
     */
    @Override
    public final void onStart() {

        // onStart runs before onResume, so on a return to the fragment, onResume disables these
        // views again. They stay enabled only on the first start.
        AppDataManager.enableViews(parentLayout);
        super.onStart();
    }

    public Button[] optionButtons;

    /**
     * Hides the skip button, the four options and the picture, and disables pause, so none of
     * these can be tapped between questions or while a picture loads.
     */
    public final void disableOptions() {
        btnSkip.setClickable(false);
        btnSkip.setEnabled(false);
        btnSkip.setVisibility(View.INVISIBLE);
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setVisibility(View.INVISIBLE);
        }
        imageView.setVisibility(View.INVISIBLE);
        paused = true;
        btn_stop.setEnabled(false);

    }

    /**
     * Reverses disableOptions: shows and enables the controls and clears paused.
     */
    public final void enableOptions() {
        btnSkip.setClickable(true);
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setVisibility(View.VISIBLE);

        }
        imageView.setVisibility(View.VISIBLE);
        paused = false;
        btn_stop.setEnabled(true);
        btnSkip.setEnabled(true);
        btnSkip.setVisibility(View.VISIBLE);

    }

    public CorrectWord currentQuestion;
    public ImageView imageView;

    public final void nextQuestion() {
        // While questions remain, this sets up the next one. Otherwise control falls through to
        // the score card launch below.
        if (questionIndex < questionCount) {
            disableOptions();
            // Per-question counters restart here. selectedIndex is the static wrong-tap counter.
            wrongAttempts = 0;
            selectedIndex = 0;
            questionElapsed = 0;
            for (int i = 0; i < optionButtons.length; i++) {
                optionButtons[i].setBackgroundResource(com.seltavik.ld.lang.punjabi.R.drawable.game_button_blue);
            }
            currentQuestion = null;
            currentQuestion = (CorrectWord) questions.get(questionIndex);
            tv_question.setText((questionIndex + 1) + ". " + labels.get("lblImageBasedQuizQuestion"));
            // The score shown is tracker's non-negative count rounded to a whole number.
            tv_score.setText(Math.round(tracker.getNonNegativeCount()) + "");
            ArrayList options = new ArrayList();
            // The correct word and its distractors are shuffled together. The loop below reads
            // indices 0 to 3, so currentQuestion.options needs at least three entries, and any
            // beyond that are never shown.
            options.add(currentQuestion.word);
            options.addAll(currentQuestion.options);
            Collections.shuffle(options);
            System.out.println("size of OlOptions " + options.size());
            pendingOptions = 1;
            for (int i = 0; i < 4; i++) {
                game.applyTargetFont(activity, optionButtons[i], AppDataManager.capitalizeFirstLetter(((String) options.get(i)).toUpperCase(Locale.ENGLISH)));
                // A fresh listener in the default answer mode is attached for each question.
                optionButtons[i].setOnClickListener(new ImageGameButtonListener(this));
            }
            questionNumber = 1;
            // A new Timer is created for each question. onDestroy and the end branch cancel the
            // most recent one.
            timer = new Timer();
            // This runs again after the labels are set, so the buttons stay hidden until something
            // calls enableOptions.
            disableOptions();
            questionActive = 0;

            // A locally stored image is used if present, otherwise it is downloaded
            File file = new File(voicePath + currentQuestion.imageName);

            if (file.exists()) {
                ImageLoader.get().loadFile(file).tag("ImageGametag").into(imageView, new MultiTypeDelegate(this, 1));
            } else {
                // Spaces in the image name are encoded as %20. The file and URL paths report to
                // different callback objects.
                ImageLoader.get().loadUrl("https://storage.googleapis.com/app_media_bucket/" + currentQuestion.imageName.replaceAll(" ", "%20")).tag("ImageGametag").into(imageView, new MultiTaskHandler(this, 5));
            }
            // For each question, one task is posted to run two seconds later, and a timer task
            // first fires after 500 ms and then every 1000 ms.
            new Handler().postDelayed(new DelayedTask(this, 18), 2000);
            timer.scheduleAtFixedRate(new UiDelayTask(this, 6), 500, 1000);
            return;
        }

        // The score card is launched only while an activity is attached.
        if (activity != null) {
            AppDataManager.disableViews(parentLayout);
            if (timer != null)
                timer.cancel();
            tv_wrong_attempts.setText(totalWrongAttempts + "");
            Intent intent = new Intent(activity, ImageScoreCardActivity.class);
            intent.putExtra("totalQuestions", totalQuestions);
            intent.putExtra("level", level);
            intent.putExtra("totalTime", elapsedTime);
            intent.putExtra("score", tracker.getNonNegativeCount());
            intent.putExtra("wrongAttempts", totalWrongAttempts);
            intent.putExtra("details", details);
            intent.putExtra("praticular_game_sound_set", soundOn);
            intent.putExtra("selCategory", activity.getIntent().getIntExtra("selCategory", 0));
            intent.putExtra("selGame", selectedGame);
            // finished makes this block run once, even if nextQuestion is called again after the
            // last question.
            if (!finished) {
                finished = true;
                // The two counts start equal, so this branch runs only when questionCount is below
                // totalQuestions. For example, with totalQuestions 10 and questionCount 7, the
                // message appears after the seventh question and the intent is handed to
                // DialogClickListener.
                if (questionCount < totalQuestions) {
                    new AlertDialog.Builder(activity).setMessage((CharSequence) labels.get("msgInsufficientQuestionInGame"))
                            .setPositiveButton((CharSequence) labels.get("lblOkAlert"), new DialogClickListener(this, intent, 3))
                            .setCancelable(false)
                            .show();
                } else {
                    // With enough questions, the score card opens directly and this activity
                    // finishes.
                    startActivity(intent);
                    activity.finish();
                }

            }
        }
    }

}
