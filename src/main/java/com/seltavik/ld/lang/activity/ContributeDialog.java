/*
 * Collects a word contribution and records or plays an optional pronunciation. onCreate fills the
 * form from the intent, prepares a ContributionData with fixed table and app fields and a
 * timestamp, and wires every button to a ContributeClickListener kind. Recording state lives in
 * audioFile, audioRecorder and recorderState, which startRecording, stopRecording and the
 * permission callback share; both onBackPressed and onDestroy stop a running recording. The picked
 * language and category come back through onActivityResult. The flags isSubmitting, syncRunning
 * and syncSuccessful link the submit click, the progress bar and the result that finish sends.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import analytics.AnalyticsTracker;
import app.listeners.ContributeClickListener;
import app.listeners.ContributeDialogClickListener;
import app.listeners.DialogCancelListener2;
import app.words.AppDataManager;
import model.ContributionData;
import ui.DrawableUtils;

/**
 * The screen for contributing a new word: the word, its translation (the language and the
 * category can be picked from lists), pronunciation, meaning, subcategory, example, a comment and
 * an optional voice recording. Submitting hands the contribution to
 * SaveContributionToFirebaseService; its outcome closes the screen. Whatever way it closes, the
 * caller (request 815) gets RESULT_OK with contribute_counter telling whether a contribution was
 * saved.
 */
public class ContributeDialog extends ActionBarHomeActivity {
    public static final int SCREEN_ID = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * The same object as this, held under the base activity type.
     */
    public final ActionBarHomeActivity activityHelper = this;
    public final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    public HashMap labels;
    public SharedPreferences preferences;

    public EditText wordInput, translationInput, pronunciationInput, meaningInput, categoryInput, subcategoryInput, exampleInput, commentInput;
    public ToggleButton playButton, recordButton;
    public Button languageButton, submitButton;
    public ProgressBar progressBar;

    /** The word searched for and not found, offered as the new word. */
    public String newEntry;
    /** The word being edited; null for a new contribution. */
    public String existingWord;
    public String word, translation, pronunciation, meaning, category, subcategory, example, comment;
    /**
     * Created in onCreate with its fixed fields. createAudioFileName reads its entityId, which
     * onCreate does not set.
     */
    public ContributionData contribution;

    /**
     * Each startRecording replaces this with a newly created file.
     */
    public File audioFile;
    public MediaRecorder audioRecorder;
    public MediaPlayer mediaPlayer;
    /** 1 while a recording is running. */
    public int recorderState = 0;
    public Boolean isPlaying = false;
    public Boolean isRecording = false;

    /**
     * isSubmitting is read right after the submit listener runs. Together with syncRunning it
     * decides whether the progress bar appears, and syncSuccessful becomes the contribute_counter
     * result.
     */
    public boolean isSubmitting;
    public boolean syncRunning;
    public boolean syncSuccessful;
    public boolean contributionExists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        AnalyticsTracker.getInstance(this).logScreen("contribute_dialog_page");
        // This check runs after the screen is logged, so the analytics event fires even when the
        // splash redirect follows.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        // A window feature must be requested before setContentView, or the framework throws; the
        // action bar is hidden separately after the content is set.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contribute);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        labels = getLabels();
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);

        wordInput = (EditText) findViewById(R.id.txt_word);
        translationInput = (EditText) findViewById(R.id.txt_translation);
        pronunciationInput = (EditText) findViewById(R.id.txt_pronunciation);
        meaningInput = (EditText) findViewById(R.id.txt_meaning);
        categoryInput = (EditText) findViewById(R.id.txt_category);
        subcategoryInput = (EditText) findViewById(R.id.txt_subcategory);
        exampleInput = (EditText) findViewById(R.id.txt_example);
        commentInput = (EditText) findViewById(R.id.txt_comment);
        playButton = (ToggleButton) findViewById(R.id.toggle_btn_play);
        recordButton = (ToggleButton) findViewById(R.id.toggle_btn_record);
        languageButton = (Button) findViewById(R.id.btn_language);
        Button categoryButton = (Button) findViewById(R.id.btn_category);
        Button resetButton = (Button) findViewById(R.id.btn_reset);
        submitButton = (Button) findViewById(R.id.btn_submit);
        progressBar = (ProgressBar) findViewById(R.id.pb_contribute);

        applyBaseFont(this, (TextView) findViewById(R.id.tv_title), (String) labels.get("lblContribute"));
        // The asterisk goes on word and translation only; these are also the two fields
        // onBackPressed checks for typed input.
        wordInput.setHint((String) labels.get("lblWord") + "*");
        translationInput.setHint((String) labels.get("lblContributeHintTranslation") + "*");
        pronunciationInput.setHint((String) labels.get("lblPhonetic"));
        meaningInput.setHint((CharSequence) labels.get("lblContributeHintMeaning"));
        categoryInput.setHint((CharSequence) labels.get("lblCategoryName"));
        subcategoryInput.setHint((CharSequence) labels.get("lblContributeHintSubCategory"));
        exampleInput.setHint((CharSequence) labels.get("lblContributeHintUsage"));
        commentInput.setHint((CharSequence) labels.get("lblContributeHintComment"));
        languageButton.setText((CharSequence) labels.get("lblSelectLanguage"));
        categoryButton.setText((CharSequence) labels.get("lblSettingSelectionCategory"));
        // Each toggle shows the stop label while checked and its own label while unchecked.
        // setText sets the label shown before the first toggle.
        recordButton.setTextOn((CharSequence) labels.get("lblTurboPlayStop"));
        recordButton.setTextOff((CharSequence) labels.get("lbleditWord/ContributeRecord"));
        recordButton.setText((CharSequence) labels.get("lbleditWord/ContributeRecord"));
        playButton.setTextOn((CharSequence) labels.get("lblTurboPlayStop"));
        playButton.setTextOff((CharSequence) labels.get("lblPlay"));
        playButton.setText((CharSequence) labels.get("lblPlay"));
        recordButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
        playButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_play));
        resetButton.setText((CharSequence) labels.get("lblContributeReset"));
        submitButton.setText((CharSequence) labels.get("lblEditWordSubmit"));
        // A null transformation method shows the labels in the case they are written, rather than
        // as the button style would transform them.
        resetButton.setTransformationMethod(null);
        submitButton.setTransformationMethod(null);

        newEntry = getIntent().getStringExtra("searchword");
        existingWord = getIntent().getStringExtra("wordName");
        // An edited word takes precedence over the searched one. With neither, setText receives
        // null and the field stays empty.
        wordInput.setText(existingWord != null ? existingWord : newEntry);

        contribution = new ContributionData();
        contribution.tableName = "ld_word";
        // Locale.ENGLISH keeps the digits and field order of the timestamp independent of the
        // device language.
        contribution.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        contribution.appName = "Speak Punjabi";
        contribution.appId = "158";

        // 0 and 1 open the language and category lists, 2 plays, 3 records, 4 resets, 5 submits.
        languageButton.setOnClickListener(new ContributeClickListener(this, 0));
        categoryButton.setOnClickListener(new ContributeClickListener(this, 1));
        playButton.setOnClickListener(new ContributeClickListener(this, 2));
        recordButton.setOnClickListener(new ContributeClickListener(this, 3));
        resetButton.setOnClickListener(new ContributeClickListener(this, 4));
        final ContributeClickListener submit = new ContributeClickListener(this, 5);
        // The wrapper first runs the shared submit listener, then reads the flags it leaves.
        // isSubmitting true with syncRunning false shows the progress bar once, so further taps
        // during the save don't show it again.
        submitButton.setOnClickListener(view -> {
            submit.onClick(view);
            // A submission that started shows the progress until the save reports back.
            if (isSubmitting && !syncRunning) {
                syncRunning = true;
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Records from the microphone into a new file of the app's podcast folder. Throws when the
     * recorder can't be prepared or started; recorderState becomes 1 only once it runs.
     */
    public final void startRecording() throws IOException {
        // createTempFile adds a unique part after the prefix, so every recording gets a new .3gp
        // file in the app's external podcasts folder.
        audioFile = File.createTempFile("ldAudio" + System.currentTimeMillis(), ".3gp",
                getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS));
        audioRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, then prepare and start. Calls out of order throw IllegalStateException.
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        audioRecorder.setOutputFile(audioFile.getAbsolutePath());
        audioRecorder.prepare();
        audioRecorder.start();
        // Set last, so stopRecording never calls stop on a recorder whose prepare or start threw.
        recorderState = 1;
    }

    /**
     * The name the recording is uploaded under: the user's id, the word's id and the time, so
     * that two contributions never share a name. A contribution kept offline is renamed for the
     * user who sends it, which reads these three parts.
     */
    public final String createAudioFileName() {
        // For example, user id u7, entityId 42 and a millisecond time of 5000 give
        // "u7_42_5000.3gp".
        return AppDataManager.getUserId() + "_" + contribution.entityId + "_" + System.currentTimeMillis() + ".3gp";
    }

    /** Ends a running recording; stop() throws when nothing was captured yet. */
    public final void stopRecording() {
        // Does nothing unless a recording runs. recorderState returns to 0 whether or not stop
        // succeeded, so a second call stays a no-op.
        if (recorderState == 1) {
            try {
                audioRecorder.stop();
                audioRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorderState = 0;
        }
    }

    public final void hideProgressDialog() {
        // Only hides the progress bar; syncRunning is left as it is.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Explains why recording needs the microphone: OK asks for it again (720), cancel goes back.
     */
    public final void showPermissionRationale() {
        new AlertDialog.Builder(this)
                .setTitle((CharSequence) labels.get("lblRecordPermissionTitle"))
                .setMessage((CharSequence) labels.get("lblRecordPermissionMessage"))
                .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new ContributeDialogClickListener(this, 4))
                .setPositiveButton((CharSequence) labels.get("lblOkAlert"), new ContributeDialogClickListener(this, 5))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a value, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getStringExtra("value") == null) {
            return;
        }
        String value = data.getStringExtra("value");
        // Request 1 sets the language button and adds the language to the translation hint; for
        // example, picking X gives "<translation label> (X)*". Request 2 fills the category field.
        if (requestCode == 1) {
            // The language the translation is written in.
            languageButton.setText(value);
            translationInput.setHint(labels.get("lblContributeHintTranslation") + " (" + value + ")*");
        } else if (requestCode == 2) {
            categoryInput.setText(value);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes go to super only.
        if (requestCode != 720) {
            return;
        }
        // On a grant the record toggle switches to its checked stop look and recording starts
        // straight away; an exception while starting is only printed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            preferences.edit().putBoolean("first_time_audio_permission_granted", true).commit();
            recordButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_stop));
            recordButton.setChecked(true);
            try {
                startRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // On a denial the toggle goes back to its record look and play is enabled again.
        recordButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
        recordButton.setChecked(false);
        playButton.setEnabled(true);
        // From Android 10 on, denials are counted; from the second one on, the settings screen is
        // offered instead of the explanation.
        int denials = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            denials = preferences.getInt("location_pernission_deny_count", 0) + 1;
            preferences.edit().putInt("location_pernission_deny_count", denials).apply();
        }
        // For example, on Android 10 or later the first denial stores 1 and shows the explanation,
        // and the second stores 2 and offers settings. Below Android 10 denials stays 0, so the
        // explanation always shows.
        if (denials >= 2) {
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle((CharSequence) labels.get("lblPermissionRequired"))
                    .setMessage((CharSequence) labels.get("msgNeedRecordPermission"))
                    .setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new ContributeDialogClickListener(this, 0))
                    .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new ContributeDialogClickListener(this, 1))
                    .show();
        } else {
            showPermissionRationale();
        }
    }

    @Override
    public void onBackPressed() {
        // A running recording is ended first.
        stopRecording();
        // Playback is released too, so no audio keeps playing after the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Text in the word or translation field asks for confirmation first; an empty form closes
        // at once. Either way finish still reports syncSuccessful.
        if (wordInput.getText().length() > 0 || translationInput.getText().length() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage((CharSequence) labels.get("msgExit"))
                    .setPositiveButton((CharSequence) labels.get("lblYesAlert"), new ContributeDialogClickListener(this, 2))
                    .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(2))
                    .setCancelable(false).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // A recording still running when the screen goes away is ended and the microphone freed.
        stopRecording();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Overriding finish sends the result on every way out, including the splash redirect in
        // onCreate, where syncSuccessful is still false.
        setResult(RESULT_OK, new Intent().putExtra("contribute_counter", syncSuccessful));
        super.finish();
    }
}
