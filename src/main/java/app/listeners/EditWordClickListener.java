/*
 * Handles clicks in the edit-word contribution dialog: mode 0 toggles playback of the recorded
 * clip, 1 toggles recording, 2 clears the form and any recording, and any other value submits the
 * contribution. Every branch reads and writes state held on the shared EditWordDialog, such as its
 * toggles, audioFile, player, recorder, recordingState and recordingStarted flag, so one button's
 * action changes what the others find. Playback and recording each disable the other's toggle
 * while active. Submission validates the word and phonetic fields, fills the dialog's
 * ContributionData and may upload the audio file. It then enqueues
 * SaveContributionToFirebaseService, handing over the data through that service's static fields.
 */
package app.listeners;

import app.quiz.JobServiceEnqueuer;
import androidx.core.app.ActivityCompat;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.google.firebase.auth.FirebaseAuth;
import helpers.DebugLog;
import model.ContributionData;
import tasks.DeferredTask;

import java.io.File;
import java.util.HashMap;

/// A {@link View.OnClickListener} for the play, record, clear and submit buttons of an {@link EditWordDialog}; the button is chosen by [mode].
public final class EditWordClickListener implements View.OnClickListener {
    /**
     * 0 is play, 1 is record and 2 is clear; every other value is the submit button.
     */
    public final int mode;

    /// The dialog whose views and state this listener acts on.
    public final EditWordDialog dialog;

    public EditWordClickListener(EditWordDialog editWordDialog, int i) {
        this.mode = i;
        this.dialog = editWordDialog;
    }

    @Override
    public final void onClick(View v) {
        int buttonMode = this.mode;
        EditWordDialog editWordDialogEditWord = this.dialog;
        switch (buttonMode) {
            case 0:
                // With nothing recorded, the toggle's text is reset to the play label and a toast
                // explains why nothing plays.
                if (editWordDialogEditWord.audioFile == null) {
                    editWordDialogEditWord.playToggle.setText((CharSequence) editWordDialogEditWord.labels.get("lblPlay"));
                    AppDataManager.showLongToast(editWordDialogEditWord, (String) editWordDialogEditWord.labels.get("msgNoAudioRecorded"));
                    return;
                } else {
                    AnalyticsTracker.getInstance(editWordDialogEditWord).getClass();
                    AnalyticsTracker.logEvent("contribute_play_button_clicked");
                    // The toggle's checked state after the click decides the action: checked
                    // starts playback and unchecked stops it.
                    if (((ToggleButton) v).isChecked()) {
                        editWordDialogEditWord.isPlaying = Boolean.TRUE;
                        editWordDialogEditWord.playToggle.setBackgroundResource(R.drawable.btn_play_stop);
                    } else {
                        editWordDialogEditWord.isPlaying = Boolean.FALSE;
                        editWordDialogEditWord.playToggle.setBackgroundResource(R.drawable.btn_play);
                    }
                    if (!editWordDialogEditWord.isPlaying.booleanValue()) {
                        // A player is stopped and the record toggle re-enabled with its record
                        // label only when a player exists; with no player, the record toggle keeps
                        // its current state.
                        MediaPlayer mediaPlayer = editWordDialogEditWord.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            editWordDialogEditWord.recordToggle.setEnabled(true);
                            editWordDialogEditWord.recordToggle.setTextOff((CharSequence) editWordDialogEditWord.labels.get("lbleditWord/ContributeRecord"));
                        }
                    } else {
                        // Recording stays disabled for as long as the clip is playing.
                        editWordDialogEditWord.recordToggle.setEnabled(false);
                        if (editWordDialogEditWord.audioFile != null) {
                            File file = new File(editWordDialogEditWord.audioFile.getAbsolutePath());
                            if (file.exists()) {
                                Uri audioUri = Uri.fromFile(file);
                                MediaPlayer mediaPlayer2 = editWordDialogEditWord.player;
                                // Any earlier player is released before a new one is created, so a
                                // repeated play does not leave the old player holding the file.
                                if (mediaPlayer2 != null) {
                                    mediaPlayer2.release();
                                    editWordDialogEditWord.player = null;
                                }
                                // MediaPlayer.create returns null when the file cannot be
                                // prepared; in that case nothing plays, and the toggle stays
                                // checked with recording disabled.
                                MediaPlayer createdPlayer = MediaPlayer.create(editWordDialogEditWord, audioUri);
                                editWordDialogEditWord.player = createdPlayer;
                                if (createdPlayer != null) {
                                    createdPlayer.setOnCompletionListener(new RecordingPlaybackListener(editWordDialogEditWord, 1));
                                    editWordDialogEditWord.player.start();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                break;
            case 1:
                int defaultValue = EditWordDialog.defaultValue;
                editWordDialogEditWord.getClass();
                AnalyticsTracker.getInstance(editWordDialogEditWord).getClass();
                AnalyticsTracker.logEvent("contribute_record_button_clicked");
                // As with play, the checked state after the click decides: checked starts
                // recording and unchecked stops it.
                if (((ToggleButton) v).isChecked()) {
                    editWordDialogEditWord.isRecording = Boolean.TRUE;
                    editWordDialogEditWord.recordToggle.setBackgroundResource(R.drawable.btn_stop);
                } else {
                    editWordDialogEditWord.isRecording = Boolean.FALSE;
                    editWordDialogEditWord.recordToggle.setBackgroundResource(R.drawable.btn_record);
                }
                // Stopping re-enables play, then stops and releases the recorder and sets
                // recordingState to 0. An exception from stop or release is printed, and
                // recordingState then keeps its old value.
                if (!editWordDialogEditWord.isRecording.booleanValue()) {
                    editWordDialogEditWord.playToggle.setEnabled(true);
                    try {
                        editWordDialogEditWord.recorder.stop();
                        editWordDialogEditWord.recorder.release();
                        editWordDialogEditWord.recordingState = 0;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                editWordDialogEditWord.playToggle.setEnabled(false);
                // Runtime permissions exist from API 23; on older versions the code goes straight
                // to startRecording.
                if (Build.VERSION.SDK_INT >= 23) {
                    // checkSelfPermission returns 0, which is PackageManager.PERMISSION_GRANTED,
                    // when RECORD_AUDIO is held.
                    int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(editWordDialogEditWord, "android.permission.RECORD_AUDIO");
                    // With the permission held, the toggle goes straight to its stop look.
                    if (permissionResult == 0) {
                        editWordDialogEditWord.recordToggle.setBackground(androidx.core.content.ContextCompat.getDrawable(editWordDialogEditWord, R.drawable.btn_stop));
                    } else {
                        if (permissionResult != 0) {
                            // Without the permission, the toggle is put back to its unchecked
                            // record look and the method returns without recording.
                            editWordDialogEditWord.recordToggle.setBackgroundResource(R.drawable.btn_record);
                            editWordDialogEditWord.recordToggle.setChecked(false);
                            String[] permissions = {"android.permission.RECORD_AUDIO"};
                            // Ask for the permission unless a rationale should be shown first
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(editWordDialogEditWord, "android.permission.RECORD_AUDIO")) {
                                // 720 is the request code that comes back to the activity with the
                                // permission result.
                                ActivityCompat.requestPermissions(editWordDialogEditWord, permissions, 720);
                                return;
                            } else {
                                editWordDialogEditWord.showRecordPermissionAlert();
                                return;
                            }
                        }
                        editWordDialogEditWord.recordToggle.setBackgroundResource(R.drawable.btn_stop);
                    }
                    // The toggle is set checked again to match the stop drawable set above.
                    editWordDialogEditWord.recordToggle.setChecked(true);
                }
                try {
                    // Exceptions from startRecording are printed and otherwise ignored.
                    editWordDialogEditWord.startRecording();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                // Clears the six optional text fields and the phonetic field; the word input
                // itself is left as it is.
                editWordDialogEditWord.oppositeWordsInput.setText("");
                editWordDialogEditWord.phoneticInput.setText("");
                editWordDialogEditWord.rootInput.setText("");
                editWordDialogEditWord.similarWordsInput.setText("");
                editWordDialogEditWord.usageInput.setText("");
                editWordDialogEditWord.renderingInput.setText("");
                File file2 = editWordDialogEditWord.audioFile;
                // Only when a recording exists is its file deleted and are both toggles reset to
                // their enabled idle look and labels.
                if (file2 != null) {
                    file2.delete();
                    editWordDialogEditWord.audioFile = null;
                    editWordDialogEditWord.playToggle.setEnabled(true);
                    editWordDialogEditWord.recordToggle.setEnabled(true);
                    editWordDialogEditWord.recordToggle.setBackgroundResource(R.drawable.btn_record);
                    editWordDialogEditWord.playToggle.setBackgroundResource(R.drawable.btn_play);
                    editWordDialogEditWord.playToggle.setText((CharSequence) editWordDialogEditWord.labels.get("lblPlay"));
                    editWordDialogEditWord.recordToggle.setText((CharSequence) editWordDialogEditWord.labels.get("lbleditWord/ContributeRecord"));
                }
                // The player reference is cleared, so the next play creates a new one.
                if (editWordDialogEditWord.player != null) {
                    editWordDialogEditWord.player = null;
                    return;
                }
                return;
            default:
                // Both mandatory fields are trimmed first, so whitespace-only input counts as
                // empty: "  " becomes length 0 and leads to the mandatory-field toast.
                editWordDialogEditWord.phoneticText = editWordDialogEditWord.phoneticInput.getText().toString().trim();
                editWordDialogEditWord.wordId = editWordDialogEditWord.wordInput.getText().toString().trim();
                HashMap map = editWordDialogEditWord.labels;
                // messageKey starts as the mandatory-field alert. It becomes the internet alert
                // only when validation passes but the auth and connectivity check fails, and both
                // paths end at the single toast below.
                String messageKey = "msgMandatoryFieldValidationAlert";
                if (editWordDialogEditWord.wordId.length() <= 0 || editWordDialogEditWord.phoneticText.length() <= 0) {
                    messageKey = "msgMandatoryFieldValidationAlert";
                } else {
                    FirebaseAuth firebaseAuth = editWordDialogEditWord.auth;
                    // The click gets past here only when auth.f is non-null or the network is up.
                    // Without auth.f the save runs as a guest.
                    if (firebaseAuth.f != null || AppDataManager.isNetworkConnected(editWordDialogEditWord)) {
                        if (firebaseAuth.f != null || AppDataManager.isNetworkConnected(editWordDialogEditWord)) {
                            // recordingStarted guards against a second submit while one is in
                            // progress; in this listener it is reset to false only when enqueuing
                            // fails.
                            if (editWordDialogEditWord.recordingStarted) {
                                System.out.println("two times contribute button click.");
                                return;
                            }
                            editWordDialogEditWord.recordingStarted = true;
                            AnalyticsTracker.getInstance(editWordDialogEditWord).getClass();
                            AnalyticsTracker.logEvent("contribute_submit_button_clicked");
                            // A recording still running (state 1) is stopped and released first,
                            // so MediaRecorder finishes writing the file before it is uploaded or
                            // referenced.
                            if (editWordDialogEditWord.recordingState == 1) {
                                try {
                                    editWordDialogEditWord.recorder.stop();
                                    editWordDialogEditWord.recorder.release();
                                    editWordDialogEditWord.recordingState = 0;
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            // The inputs are read again and copied into contributionData; an empty
                            // optional field leaves the matching contributionData value as it was.
                            try {
                                editWordDialogEditWord.wordId = editWordDialogEditWord.wordInput.getText().toString().trim();
                                editWordDialogEditWord.phoneticText = editWordDialogEditWord.phoneticInput.getText().toString().trim();
                                editWordDialogEditWord.similarText = editWordDialogEditWord.similarWordsInput.getText().toString().trim();
                                editWordDialogEditWord.renderingText = editWordDialogEditWord.renderingInput.getText().toString().trim();
                                editWordDialogEditWord.rootText = editWordDialogEditWord.rootInput.getText().toString().trim();
                                editWordDialogEditWord.oppositeText = editWordDialogEditWord.oppositeWordsInput.getText().toString().trim();
                                editWordDialogEditWord.usageText = editWordDialogEditWord.usageInput.getText().toString().trim();
                                // The category comes from the launching intent's
                                // categoryNameBaseLang extra and falls back to "NA".
                                if (editWordDialogEditWord.getIntent().getStringExtra("categoryNameBaseLang") != null) {
                                    editWordDialogEditWord.contributionData.category = editWordDialogEditWord.getIntent().getStringExtra("categoryNameBaseLang");
                                } else {
                                    editWordDialogEditWord.contributionData.category = "NA";
                                }
                                if (!editWordDialogEditWord.phoneticText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.phonetic = editWordDialogEditWord.phoneticText;
                                }
                                if (!editWordDialogEditWord.wordId.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.entityName = editWordDialogEditWord.wordId;
                                }
                                // wordSetId must be a numeric string. A missing or non-numeric
                                // extra throws NumberFormatException; the catch below prints it,
                                // which skips the optional fields and both language names but does
                                // not stop the submission.
                                editWordDialogEditWord.contributionData.entityId = Integer.parseInt(editWordDialogEditWord.getIntent().getStringExtra("wordSetId"));
                                if (!editWordDialogEditWord.similarText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.similarWords = editWordDialogEditWord.similarText;
                                }
                                if (!editWordDialogEditWord.rootText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.root = editWordDialogEditWord.rootText;
                                }
                                if (!editWordDialogEditWord.renderingText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.rendering = editWordDialogEditWord.renderingText;
                                }
                                if (!editWordDialogEditWord.oppositeText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.oppositeWords = editWordDialogEditWord.oppositeText;
                                }
                                if (!editWordDialogEditWord.usageText.equalsIgnoreCase("")) {
                                    editWordDialogEditWord.contributionData.usage = editWordDialogEditWord.usageText;
                                }
                                editWordDialogEditWord.contributionData.baseLanguage = editWordDialogEditWord.preferences.getString("base_language_name", "");
                                editWordDialogEditWord.contributionData.targetLanguage = editWordDialogEditWord.preferences.getString("target_language_name", "");
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                            // Three outcomes: with no audio, no audio reference is set; with audio
                            // while offline, the generated id and local path are recorded; with
                            // audio while online, the file is uploaded now.
                            if (editWordDialogEditWord.audioFile == null || !AppDataManager.isNetworkConnected(editWordDialogEditWord)) {
                                if (editWordDialogEditWord.audioFile != null) {
                                    // Offline, the generated id and the file's absolute path are
                                    // stored together in contributionData.
                                    String audioName = editWordDialogEditWord.buildContributionId();
                                    ContributionData contributionData = editWordDialogEditWord.contributionData;
                                    contributionData.audioUrl = audioName;
                                    contributionData.audioPath = editWordDialogEditWord.audioFile.getAbsolutePath();
                                }
                            } else {
                                File recordedFile = null;
                                try {
                                    if (editWordDialogEditWord.audioFile != null) {
                                        recordedFile = new File(editWordDialogEditWord.audioFile.getAbsolutePath());
                                    }
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                                // The upload is skipped if the file no longer exists on disk, and
                                // audioUrl then stays unset.
                                if (recordedFile != null && recordedFile.exists()) {
                                    String uploadName = editWordDialogEditWord.buildContributionId();
                                    editWordDialogEditWord.contributionData.audioUrl = uploadName;
                                    String uploadPath = DebugLog.concat("user_contribution/user_audio/", uploadName);
                                    // An outside tap cannot dismiss this dialog. ActionCallbacks
                                    // receives it, and it is shown only after the upload has been
                                    // started.
                                    Dialog progressDialog = new ProgressDialog(editWordDialogEditWord);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.setOnCancelListener(new CancelListener(1));
                                    AppDataManager.uploadFile(GlobalApplication.storage, uploadPath, recordedFile, new ActionCallbacks(2, editWordDialogEditWord, progressDialog));
                                    progressDialog.show();
                                }
                            }
                            System.out.println("Contribute FireStore : contribute to fireStore");
                            // A signed-in user without a name (a guest) is recorded as "Guest".
                            if (AppDataManager.getUserDisplayName() != null) {
                                editWordDialogEditWord.contributionData.userName = AppDataManager.getUserDisplayName();
                            } else {
                                editWordDialogEditWord.contributionData.userName = "Guest";
                            }
                            try {
                                System.out.println("EduBank check : Home Activity : syncFavouriteCall");
                                // The service reads its inputs from static fields rather than from
                                // the intent. appContext and contributionStore are set before
                                // enqueueWork, and contributionSaver and contributionKey are set
                                // after it.
                                Intent intent = new Intent(editWordDialogEditWord, SaveContributionToFirebaseService.class);
                                DeferredTask deferredTask = new DeferredTask(editWordDialogEditWord, 28);
                                ContributionData contributionData2 = editWordDialogEditWord.contributionData;
                                SaveContributionToFirebaseService.appContext = editWordDialogEditWord;
                                SaveContributionToFirebaseService.contributionStore = contributionData2;
                                JobServiceEnqueuer.enqueueWork(editWordDialogEditWord, SaveContributionToFirebaseService.class, 1006, intent);
                                SaveContributionToFirebaseService.contributionSaver = deferredTask;
                                SaveContributionToFirebaseService.contributionKey = "Language";
                                System.out.println("Contribute FireStore : enqueueWork");
                                return;
                            } catch (Exception e7) {
                                e7.printStackTrace();
                                // On failure the guard is cleared, so a later click can submit
                                // again, and setAfterAdd is called on the dialog.
                                editWordDialogEditWord.recordingStarted = false;
                                editWordDialogEditWord.setAfterAdd();
                                System.out.println("Progress check : syncFavouriteCall clicked : Catch : Visibility : Gone");
                                return;
                            }
                        }
                        return;
                    }
                    messageKey = "msgInternetErrorAlert";
                }
                // The toast text is looked up in the dialog's labels map under messageKey.
                AppDataManager.showLongToast(editWordDialogEditWord, (String) map.get(messageKey));
                return;
        }
    }
}
