/*
 * Shows a form for suggesting edits to one word: phonetic, root, opposite and similar words, usage
 * and rendering, plus an optional microphone recording. onCreate loads the localized labels map
 * and takes every title, hint and button text from it. It prefills the word field from the
 * "wordName" extra, seeds a ContributionData with table, timestamp and app identifiers, and hands
 * the four buttons to EditWordClickListener with codes 0 to 3. Recording state is shared through
 * recorder, recordingState and the two toggles: startRecording sets recordingState to 1, and
 * onBackPressed and onDestroy stop the recorder only when it is 1. finish always returns
 * contributionExists to the caller.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import analytics.AnalyticsTracker;

import app.listeners.DialogCancelListener2;
import app.listeners.EditWordClickListener;
import app.listeners.PermissionDialogListener;

import app.words.AppDataManager;
import app.words.WordDatabase;

import com.seltavik.ld.lang.punjabi.R;
import com.google.firebase.auth.FirebaseAuth;

import ui.DrawableUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import model.ContributionData;

import com.google.firebase.auth.FirebaseUser;

public class EditWordDialog extends ActionBarHomeActivity {

    public TextView titleView;

    // controls
    public EditText wordInput, phoneticInput, rootInput, oppositeWordsInput, similarWordsInput, usageInput, renderingInput;
    public Button submitButton, resetButton;

    // data
    public String wordId;
    public String phoneticText = "", rootText = "", oppositeText = "", similarText = "", usageText = "", renderingText = "";
    public static final int defaultValue = 0;
    /**
     * Localized strings keyed by label name, filled by getLabels in onCreate; a missing key yields
     * null, which becomes the text "null" where it is concatenated, as in the phonetic hint.
     */
    public HashMap labels;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Taken from the "wordName" intent extra and written into wordInput, so the screen opens on
     * the word being edited.
     */
    public String wordName2 = "";

    /**
     * Created fresh in each onCreate; its entityId becomes the middle part of the id built by
     * buildContributionId.
     */
    public ContributionData contributionData;
    /**
     * Sent back to the calling screen as the "exist_contribute_counter" extra by finish.
     */
    public boolean contributionExists;
    public String tableName;
    /**
     * Stays null until startRecording creates the output file; on a fresh onCreate it is therefore
     * null and the play toggle starts disabled.
     */
    public File audioFile;

    public MediaRecorder recorder = null;
    public MediaPlayer player = null;
    /**
     * Holds "ldAudio" plus the current millis, then gets ".3gp" appended after the file is
     * created; File.createTempFile puts generated characters between prefix and suffix, so
     * audioFile, not this string, carries the exact file path.
     */
    public String audioFileName;

    public ToggleButton playToggle, recordToggle;

    public Boolean isPlaying = false;
    public Boolean isRecording = false;
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    /**
     * Read from auth.f once when the activity object is constructed; buildContributionId reads it
     * again if it is still null at that point.
     */
    public FirebaseUser currentUser = auth.f;
    // 1 while a recording is running
    public int recordingState = 0;
    public boolean recordingStarted = false;

    /**
     * Builds the contribution id
     *
     * @return String : contribution id
     */
    public final String buildContributionId() {

        // The id has the form userId_entityId_millis; for example uid "u1", entityId 42 and a
        // clock of 1000 ms give "u1_42_1000".
        StringBuilder builder = new StringBuilder();

        if (currentUser == null) {
            currentUser = auth.f;
        }
        // If there is still no user, StringBuilder.append of a null String writes the four letters
        // "null", so the id then starts with "null_".
        String userId = currentUser == null ? null : currentUser.userData.uid;

        builder.append(userId);
        builder.append("_");
        builder.append(contributionData.entityId);
        builder.append("_");
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /** A submit that could not be queued: another submit is allowed. */
    public final void setAfterAdd() {
        recordingStarted = false;
    }

    public final void showThankYouMessage() {
        AppDataManager.showAlertDialog(this, (String) labels.get("msgThankForContribution"));
    }

    /**
     * Called from both denial branches of onRequestPermissionsResult; its Cancel and OK buttons go
     * to PermissionDialogListener with codes 3 and 4.
     */
    public final void showRecordPermissionAlert() {
        new AlertDialog.Builder(this)
                .setTitle((CharSequence) labels.get("lblRecordPermissionTitle"))
                .setMessage((CharSequence) labels.get("lblRecordPermissionMessage"))
                .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new PermissionDialogListener(this, 3))
                .setPositiveButton((CharSequence) labels.get("lblOkAlert"), new PermissionDialogListener(this, 4))
                .show();
    }

    /**
     * MediaRecorder needs this order: audio source, output format, encoder, output file, then
     * prepare and start. An IOException or runtime error from prepare or start propagates to the
     * caller and leaves recordingState at 0.
     */
    public final void startRecording() throws IOException {

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);

        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // getExternalFilesDir gives an app-specific directory that needs no storage permission; if
        // it returns null, createTempFile falls back to the default temporary directory.
        File outFile = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
        audioFileName = "ldAudio" + System.currentTimeMillis();
        // If the file cannot be created the method returns before prepare, leaving a configured
        // but unstarted recorder that onDestroy releases without calling stop.
        try {
            audioFile = File.createTempFile(audioFileName, ".3gp", outFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        audioFileName = audioFileName + ".3gp";
        audioFile.getAbsolutePath();
        recorder.setOutputFile(audioFile.getAbsolutePath());


        recorder.prepare();
        recorder.start();
        // Set only after start succeeds, so the stop calls guarded by this flag run only on a
        // recorder that actually started.
        recordingState = 1;


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lock orientation below o(Oreo) | 26(android version) sdk
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
        AppDataManager.setCrashHandler();
        String screenName = "word_edit_dialog_page";
        AnalyticsTracker.getInstance(this).logScreen(screenName);

        // With launchState 0 the screen redirects to the splash and returns before any view is
        // looked up; the overridden finish still runs and returns a false contributionExists.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(EditWordDialog.this);
            finish();
            return;
        }
        getDelegate().requestWindowFeature(1);
        setContentView(R.layout.dialog_edit_word);
        if (getSupportActionBar() != null) {

            getSupportActionBar().hide();
        }
        labels = getLabels();

        // The same preference file is read by the game and help screens.
        preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        RelativeLayout rl_main_layout = findViewById(R.id.rl_main_layout);
        wordInput = findViewById(R.id.txt_word);
        phoneticInput = findViewById(R.id.txt_phonetic);
        // Phonetic is the required field, marked with "*" in its hint, and it alone decides
        // whether leaving asks for confirmation.
        phoneticInput.requestFocus();
        titleView = findViewById(R.id.tv_title);
        rootInput = findViewById(R.id.txt_root);
        renderingInput = findViewById(R.id.txt_rendering);
        oppositeWordsInput = findViewById(R.id.txt_opposite_words);
        similarWordsInput = findViewById(R.id.txt_similar_words);
        usageInput = findViewById(R.id.txt_usage);
        submitButton = findViewById(R.id.btn_submit);
        playToggle = findViewById(R.id.toggle_btn_play);
        playToggle.setText((CharSequence) labels.get("lblPlay"));
        recordToggle = findViewById(R.id.toggle_btn_record);
        recordToggle.setText((CharSequence) labels.get("lbleditWord/ContributeRecord"));
        submitButton.setTransformationMethod(null);
        resetButton = findViewById(R.id.btn_reset);
        resetButton.setTransformationMethod(null);

        recordToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
        playToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_play));

        wordInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        renderingInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        usageInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        phoneticInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        rootInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        similarWordsInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
        oppositeWordsInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));

        // set title and hints
        titleView.setText((CharSequence) labels.get("lblEditWordTitle"));
        phoneticInput.setHint((String) labels.get("lblPhonetic") + "*");
        rootInput.setHint((CharSequence) labels.get("lblContributeHintRoot"));
        oppositeWordsInput.setHint((CharSequence) labels.get("lblContributeHintOppositeWords"));
        similarWordsInput.setHint((CharSequence) labels.get("lblContributeHintSimilarWords"));
        usageInput.setHint((CharSequence) labels.get("lblContributeHintUsage"));
        // Looks up the name of the target language, shown in the base language, for the rendering
        // hint.
        String rendering = WordDatabase.getInstance(EditWordDialog.this).getLanguageString(AppDataManager.targetLanguageId, AppDataManager.baseLanguageName);
        // The "@" in the label is replaced by that name; for example "Rendering", "in @" and a
        // lookup of "L" give the hint "Rendering (in L)". Because replaceAll is used, a "$" or
        // backslash in the name has special meaning as replacement text.
        renderingInput.setHint((String) labels.get("lblRendering") + " (" + ((String) labels.get("lblEditWordShowTargetLang")).replaceAll("@", rendering) + ")");
        recordToggle.setTextOn((CharSequence) labels.get("lblTurboPlayStop"));
        recordToggle.setTextOff((CharSequence) labels.get("lbleditWord/ContributeRecord"));
        playToggle.setTextOn((CharSequence) labels.get("lblTurboPlayStop"));
        playToggle.setTextOff((CharSequence) labels.get("lblPlay"));
        submitButton.setText((CharSequence) labels.get("lblEditWordSubmit"));
        resetButton.setText((CharSequence) labels.get("lblContributeReset"));


        // When auth.f is null a fixed literal is stored under "user_id_for_contribute", otherwise
        // the uid from userData; apply writes to disk asynchronously.
        if (FirebaseAuth.getInstance().f == null) {

            preferencesEditor.putString("user_id_for_contribute", "abcd").apply();
        } else {

            preferencesEditor.putString("user_id_for_contribute", FirebaseAuth.getInstance().f.userData.uid).apply();
        }


        if (audioFile == null) {
            playToggle.setEnabled(false);
        } else {
            playToggle.setEnabled(true);
        }


        wordName2 = getIntent().getStringExtra("wordName");

        System.out.println("wordId" + getIntent().getStringExtra("wordSetId"));

        contributionData = new ContributionData();

        tableName = "ld_word";

        // The English locale keeps the digits ASCII whatever the device language is; the time is
        // taken when the screen opens, not when it is submitted.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        System.out.println(" Auto complete : Table Name : " + tableName);
        contributionData.tableName = tableName;
        System.out.println(" Auto complete : Date Time : " + dateTime);
        contributionData.dateTime = dateTime;
        System.out.println(" Auto complete : App Name : Speak Punjabi");
        contributionData.appName = "Speak Punjabi";
        System.out.println(" Auto complete : App Id : 158");
        contributionData.appId = "158";


        wordInput.setText(wordName2);


        // All four buttons share one listener class; the second argument selects play (0), record
        // (1), reset (2) or submit (3).
        playToggle.setOnClickListener(new EditWordClickListener(this, 0));
        recordToggle.setOnClickListener(new EditWordClickListener(this, 1));
        resetButton.setOnClickListener(new EditWordClickListener(this, 2));
        submitButton.setOnClickListener(new EditWordClickListener(this, 3));

    }


    @Override
    public final void onStart() {
        super.onStart();

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 720 must equal the request code used when the microphone permission was asked for; other
        // codes are ignored here.
        if (requestCode == 720) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The toggle is switched to its stop look before recording starts, so the button
                // already reflects the running state.
                recordToggle.setBackgroundResource(R.drawable.btn_stop);
                recordToggle.setChecked(true);
                try {
                    startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // commit writes synchronously, so the flag is stored before anything else reads
                // the preferences.
                preferencesEditor.putBoolean("first_time_audio_permission_granted", true).commit();
            } else // permission denied
            {
                int count;
                // From Android Q on, denials are counted in preferences, so the count survives
                // restarts. The first denial (count 1) shows the explanation alert; the second and
                // later (count 2 or more) show the open-settings dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    count = preferences.getInt("location_pernission_deny_count", 0);
                    count++;
                    preferencesEditor.putInt("location_pernission_deny_count", count).apply();
                    System.out.println("Contribute update : fragment : place : denied");
                    recordToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
                    recordToggle.setChecked(false);

                    if (count >= 2) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        TextView title = new TextView(this);
                        title.setText((CharSequence) labels.get("lblPermissionRequired"));
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(Gravity.CENTER);
                        title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                        title.setTextColor(Color.WHITE);
                        title.setTextSize(20);

                        builder.setCancelable(false)
                                .setCustomTitle(title)
                                .setMessage((CharSequence) labels.get("msgNeedRecordPermission"))
                                .setPositiveButton((CharSequence) labels.get("lblOpenSetting"), new PermissionDialogListener(this, 0))
                                .setNegativeButton((CharSequence) labels.get("lblCancelAlert"), new PermissionDialogListener(this, 1));


                        // The standard button and message views exist only once the dialog is
                        // shown, so they are looked up after show; setTransformationMethod(null)
                        // removes the default all-caps button text.
                        Dialog dialog1 = builder.show();
                        Button b = dialog1.findViewById(android.R.id.button1);
                        b.setTransformationMethod(null);
                        Button b2 = dialog1.findViewById(android.R.id.button2);
                        b2.setTransformationMethod(null);
                        TextView textView =
                                dialog1.findViewById(android.R.id.message);
                        textView.setGravity(Gravity.CENTER);
                        dialog1.show();

                    } else // count 1
                    {

                        showRecordPermissionAlert();


                    }
                } else {
                    // Below Q there is no counting, and every denial shows the explanation alert.
                    recordToggle.setBackgroundResource(R.drawable.btn_record);
                    recordToggle.setChecked(false);
                    showRecordPermissionAlert();
                }


            }
        }

    }


    @Override
    public final void finish() {
        // The result is set even when finish comes from the early splash redirect in onCreate.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("exist_contribute_counter", contributionExists);
        setResult(RESULT_OK, returnIntent);
        super.finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A recording still running when the screen goes away is ended and the microphone freed.
        if (recorder != null) {
            try {
                // stop throws on a recorder that never started, so it is guarded by
                // recordingState; release runs either way so the microphone is freed.
                if (recordingState == 1) {
                    recorder.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        recordingState = 0;
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * On back press, the phonetic input is checked; if something is present, an exit/stay alert is shown,
     * otherwise the dialog is closed.
     */
    @Override
    public final void onBackPressed() {

        if (recordingState == 1) {
            try {
                // The recorder is set to null here, so onDestroy skips it later, even though
                // recordingState stays 1.
                if (recorder != null) {
                    recorder.stop();

                    recorder.reset();
                    recorder.release();
                    recorder = null;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Both toggles are reset together so neither keeps its stop look after leaving.
        if (recordToggle.isChecked() || playToggle.isChecked()) {
            recordToggle.setChecked(false);
            playToggle.setChecked(false);
            playToggle.setBackgroundResource(R.drawable.btn_play);
            recordToggle.setBackgroundResource(R.drawable.btn_record);


        }

        // Text in the other fields alone does not trigger the exit confirmation; only the phonetic
        // field is checked.
        if (phoneticInput.getText() != null && phoneticInput.getText().length() > 0)
        {
            new AlertDialog.Builder(this)
                    .setMessage((CharSequence) labels.get("msgExit"))
                    .setPositiveButton((CharSequence) labels.get("lblYesAlert"), new PermissionDialogListener(this, 2))
                    .setNegativeButton((CharSequence) labels.get("lblNoAlert"), new DialogCancelListener2(2)).setCancelable(false).show();
        } else // nothing in text box
        {
            super.onBackPressed(); // closes the dialog
        }
    }

}
