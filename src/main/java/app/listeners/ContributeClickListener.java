/*
 * Handles the clicks of the contribute screen, with the branch chosen by the action code set at
 * construction. Codes 0 and 1 open SelectionDialog for a result, 2 toggles playback of the
 * recorded file, 3 toggles recording, 4 clears the form and deletes the recording, and any other
 * code submits. The listener keeps no state of its own. It reads and writes the ContributeDialog's
 * fields directly, including audioFile, mediaPlayer, audioRecorder, recorderState, isPlaying,
 * isRecording and isSubmitting, so every branch works on one shared screen state. Submission
 * copies the trimmed inputs into the dialog's ContributionData, may start an audio upload, then
 * hands the data to SaveContributionToFirebaseService through static fields and enqueued work.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.SelectionDialog;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.google.firebase.auth.FirebaseAuth;

import analytics.AnalyticsTracker;
import androidx.core.content.ContextCompat;
import app.core.MultiAdapter;
import androidx.core.app.ActivityCompat;
import app.quiz.JobServiceEnqueuer;
import ui.DrawableUtils;
import app.words.AppDataManager;
import helpers.DebugLog;
import model.ContributionData;

import java.io.File;

public final class ContributeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and only read in onClick; values 0 to 4 pick a named case, and every
     * other value, negative ones included, falls to the submit branch.
     */
    public final int action;
    /**
     * The activity whose views, labels and fields each branch reads and mutates; it is also the
     * Context used for intents, drawables, analytics and dialogs.
     */
    public final ContributeDialog dialog;

    public ContributeClickListener(ContributeDialog contributeDialog, int action) {
        this.action = action;
        this.dialog = contributeDialog;
    }

    @Override
    public final void onClick(View view) {
        File file;
        int action = this.action;
        ContributeDialog contributeDialog = this.dialog;
        switch (action) {
            case 0:
                int baseScreenId = ContributeDialog.SCREEN_ID;
                contributeDialog.getClass();
                // The pick comes back to the dialog's onActivityResult with request code 1, not to
                // this listener; the "selector" extra tells SelectionDialog which list to show.
                Intent intent = new Intent(contributeDialog, SelectionDialog.class);
                intent.putExtra("selector", 0);
                contributeDialog.startActivityForResult(intent, 1);
                return;
            case 1:
                int targetScreenId = ContributeDialog.SCREEN_ID;
                contributeDialog.getClass();
                // Same as case 0 but with selector 1 and request code 2, so the result handler can
                // tell the two picks apart.
                Intent selectorIntent = new Intent(contributeDialog, SelectionDialog.class);
                selectorIntent.putExtra("selector", 1);
                contributeDialog.startActivityForResult(selectorIntent, 2);
                return;
            case 2:
                // With nothing recorded, the toggle's text is put back to the play label and an
                // alert is shown instead of playing.
                if (contributeDialog.audioFile == null) {
                    contributeDialog.playButton.setText((CharSequence) contributeDialog.labels.get("lblPlay"));
                    AppDataManager.showAlertDialog(contributeDialog, (String) contributeDialog.labels.get("msgNoAudioRecorded"));
                    return;
                }
                // The view is cast to ToggleButton, so this action must only be set on a toggle;
                // its checked state after the click decides between start and stop.
                boolean playChecked = ((ToggleButton) view).isChecked();
                AnalyticsTracker.getInstance(contributeDialog).getClass();
                AnalyticsTracker.logEvent("contribute_play_button_clicked");
                // isPlaying mirrors the toggle, and the background and label switch between the
                // stop and play forms to match.
                if (playChecked) {
                    contributeDialog.isPlaying = Boolean.TRUE;
                    contributeDialog.playButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_play_stop));
                    contributeDialog.activityHelper.getClass();
                    ActionBarHomeActivity.applyBaseFont(contributeDialog, contributeDialog.playButton, (String) contributeDialog.labels.get("lblTurboPlayStop"));
                } else {
                    contributeDialog.isPlaying = Boolean.FALSE;
                    contributeDialog.playButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_play));
                    contributeDialog.activityHelper.getClass();
                    ActionBarHomeActivity.applyBaseFont(contributeDialog, contributeDialog.playButton, (String) contributeDialog.labels.get("lblPlay"));
                }
                if (contributeDialog.isPlaying.booleanValue()) {
                    // Record stays disabled during playback; it is enabled again only in the stop
                    // path below, and only when a player exists.
                    contributeDialog.recordButton.setEnabled(false);
                    if (contributeDialog.audioFile != null) {
                        // A fresh File is built from the stored path and checked with exists(), so
                        // a recording removed from disk makes the click do nothing.
                        File recordedFile = new File(contributeDialog.audioFile.getAbsolutePath());
                        if (recordedFile.exists()) {
                            Uri audioUri = Uri.fromFile(recordedFile);
                            // Any earlier player is released before a new one is made, so this
                            // path keeps at most one MediaPlayer on the file.
                            MediaPlayer mediaPlayer = contributeDialog.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                contributeDialog.mediaPlayer = null;
                            }
                            // MediaPlayer.create returns null when the URI can't be prepared; in
                            // that case nothing is started.
                            contributeDialog.mediaPlayer = MediaPlayer.create(contributeDialog, audioUri);
                            if (contributeDialog.mediaPlayer != null) {
                                // RecordingPlaybackListener with code 0 is registered before
                                // start(), so it is in place before playback can finish.
                                contributeDialog.mediaPlayer.setOnCompletionListener(new RecordingPlaybackListener(contributeDialog, 0));
                                contributeDialog.mediaPlayer.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Stopping calls stop() but not release(); the old player is released by the next
                // play click, and the clear action drops the reference.
                MediaPlayer activePlayer = contributeDialog.mediaPlayer;
                if (activePlayer != null) {
                    activePlayer.stop();
                    contributeDialog.recordButton.setEnabled(true);
                    contributeDialog.recordButton.setTextOff((CharSequence) contributeDialog.labels.get("lbleditWord/ContributeRecord"));
                    return;
                }
                return;
            case 3:
                int recordScreenId = ContributeDialog.SCREEN_ID;
                contributeDialog.getClass();
                // Same toggle pattern as playback: isRecording follows the checked state, and the
                // background swaps between stop and record.
                boolean recordChecked = ((ToggleButton) view).isChecked();
                AnalyticsTracker.getInstance(contributeDialog).getClass();
                AnalyticsTracker.logEvent("contribute_record_button_clicked");
                if (recordChecked) {
                    contributeDialog.isRecording = Boolean.TRUE;
                    contributeDialog.recordButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_stop));
                } else {
                    contributeDialog.isRecording = Boolean.FALSE;
                    contributeDialog.recordButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_record));
                }
                if (contributeDialog.isRecording.booleanValue()) {
                    // Playback is disabled for as long as recording runs.
                    contributeDialog.playButton.setEnabled(false);
                    // Runtime permission checks exist only from API 23; below that, control falls
                    // straight through to startRecording.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int checkSelfPermission = ContextCompat.checkSelfPermission(contributeDialog, "android.permission.RECORD_AUDIO");
                        // Recording goes ahead when the check returns 0, which is
                        // PERMISSION_GRANTED.
                        if (checkSelfPermission == 0) {
                            // With permission granted, the toggle is set back to the checked stop
                            // look and control falls through to startRecording below.
                            contributeDialog.recordButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_stop));
                            contributeDialog.recordButton.setChecked(true);
                        } else {
                            // Without permission the toggle is reverted to unchecked with the
                            // record look, and the click ends without recording: either the
                            // rationale is shown or the system request is made with request code
                            // 720.
                            contributeDialog.recordButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_record));
                            contributeDialog.recordButton.setChecked(false);
                            if (ActivityCompat.shouldShowRequestPermissionRationale(contributeDialog, "android.permission.RECORD_AUDIO")) {
                                contributeDialog.showPermissionRationale();
                                return;
                            } else {
                                ActivityCompat.requestPermissions(contributeDialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
                                return;
                            }
                        }
                    }
                    // Any exception from startRecording is caught and printed, and the click ends
                    // either way.
                    try {
                        contributeDialog.startRecording();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Turning recording off re-enables play, then stops and releases the recorder
                    // and sets recorderState to 0. The submit path only stops the recorder when
                    // recorderState is 1.
                    contributeDialog.playButton.setEnabled(true);
                    try {
                        // If stop() throws, release() and the state reset are skipped and the
                        // exception is only printed.
                        contributeDialog.audioRecorder.stop();
                        contributeDialog.audioRecorder.release();
                        contributeDialog.recorderState = 0;
                        System.out.println("recorder  stop.");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 4:
                // Clears the inputs; the translation field is cleared only when existingWord is
                // null, so when editing an existing word it keeps its text.
                contributeDialog.wordInput.setText("");
                if (contributeDialog.existingWord == null) {
                    contributeDialog.translationInput.setText("");
                }
                contributeDialog.categoryInput.setText("");
                contributeDialog.meaningInput.setText("");
                contributeDialog.pronunciationInput.setText("");
                contributeDialog.subcategoryInput.setText("");
                contributeDialog.exampleInput.setText("");
                contributeDialog.commentInput.setText("");
                // A recording is deleted from disk and its reference cleared, then both buttons
                // are enabled again and reset to their idle play and record looks and labels.
                if (contributeDialog.audioFile != null) {
                    contributeDialog.audioFile.delete();
                    contributeDialog.audioFile = null;
                    contributeDialog.playButton.setEnabled(true);
                    contributeDialog.recordButton.setEnabled(true);
                    contributeDialog.playButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_play));
                    contributeDialog.activityHelper.getClass();
                    ActionBarHomeActivity.applyBaseFont(contributeDialog, contributeDialog.playButton, (String) contributeDialog.labels.get("lblPlay"));
                    contributeDialog.recordButton.setBackground(DrawableUtils.getDrawable(contributeDialog, R.drawable.btn_record));
                    contributeDialog.recordButton.setText((CharSequence) contributeDialog.labels.get("lbleditWord/ContributeRecord"));
                }
                // Only the reference is cleared, so the next play click starts from a null player
                // and creates a new one.
                if (contributeDialog.mediaPlayer != null) {
                    contributeDialog.mediaPlayer = null;
                    return;
                }
                return;
            default:
                // Submit. The three required fields are read and trimmed first, only for
                // validation; they are read again below once submission goes ahead.
                contributeDialog.word = contributeDialog.wordInput.getText().toString().trim();
                contributeDialog.translation = contributeDialog.translationInput.getText().toString().trim();
                contributeDialog.pronunciation = contributeDialog.pronunciationInput.getText().toString().trim();
                // A new word needs word and translation; editing an existing word also needs
                // pronunciation. Example: existingWord set, word "a", translation "b",
                // pronunciation "" gives the mandatory-field alert.
                if (contributeDialog.existingWord == null ? contributeDialog.word.length() > 0 && contributeDialog.translation.length() > 0 : contributeDialog.word.length() > 0 && contributeDialog.translation.length() > 0 && contributeDialog.pronunciation.length() > 0) {
                    FirebaseAuth firebaseAuth = contributeDialog.firebaseAuth;
                    // Submission needs either f set or a network connection, otherwise the
                    // internet error is shown. Without f the save runs as a guest.
                    if (firebaseAuth.f != null || AppDataManager.isNetworkConnected(contributeDialog)) {
                        if (firebaseAuth.f != null || AppDataManager.isNetworkConnected(contributeDialog)) {
                            // isSubmitting guards against a second submit; while it is true a
                            // click only prints a message. In this listener it is cleared only
                            // when enqueueing the save fails.
                            if (!contributeDialog.isSubmitting) {
                                contributeDialog.isSubmitting = true;
                                AnalyticsTracker.getInstance(contributeDialog).getClass();
                                AnalyticsTracker.logEvent("contribute_submit_button_clicked");
                                // A recorder still running (recorderState 1) is stopped and
                                // released first, so the recording has ended before the file is
                                // attached or uploaded below.
                                if (contributeDialog.recorderState == 1) {
                                    try {
                                        contributeDialog.audioRecorder.stop();
                                        contributeDialog.audioRecorder.release();
                                        contributeDialog.recorderState = 0;
                                        System.out.println("recorder  stop.");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // Each field is copied only when non-empty, so an empty input
                                    // leaves that contribution field with whatever value it
                                    // already had.
                                    contributeDialog.word = contributeDialog.wordInput.getText().toString().trim();
                                    contributeDialog.translation = contributeDialog.translationInput.getText().toString().trim();
                                    contributeDialog.pronunciation = contributeDialog.pronunciationInput.getText().toString().trim();
                                    contributeDialog.meaning = contributeDialog.meaningInput.getText().toString().trim();
                                    contributeDialog.example = contributeDialog.exampleInput.getText().toString().trim();
                                    contributeDialog.category = contributeDialog.categoryInput.getText().toString().trim();
                                    contributeDialog.subcategory = contributeDialog.subcategoryInput.getText().toString().trim();
                                    contributeDialog.comment = contributeDialog.commentInput.getText().toString().trim();
                                    if (!contributeDialog.word.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.entityName = contributeDialog.word;
                                    }
                                    if (!contributeDialog.meaning.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.meaning = contributeDialog.meaning;
                                    }
                                    if (!contributeDialog.translation.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.rendering = contributeDialog.translation;
                                    }
                                    // entityId is 0 for a new entry or when no existing word is
                                    // set. Otherwise it is parsed from the "wordSetId" string
                                    // extra, and a missing or non-numeric extra throws into the
                                    // catch below, skipping the remaining copies and the language
                                    // names.
                                    if (contributeDialog.newEntry != null || contributeDialog.existingWord == null) {
                                        contributeDialog.contribution.entityId = 0;
                                    } else {
                                        System.out.println("word id :- " + Integer.parseInt(contributeDialog.getIntent().getStringExtra("wordSetId")));
                                        contributeDialog.contribution.entityId = Integer.parseInt(contributeDialog.getIntent().getStringExtra("wordSetId"));
                                    }
                                    if (!contributeDialog.pronunciation.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.phonetic = contributeDialog.pronunciation;
                                    }
                                    if (!contributeDialog.example.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.usage = contributeDialog.example;
                                    }
                                    if (!contributeDialog.category.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.category = contributeDialog.category;
                                    }
                                    if (!contributeDialog.subcategory.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.subcategory = contributeDialog.subcategory;
                                    }
                                    if (!contributeDialog.comment.equalsIgnoreCase("")) {
                                        contributeDialog.contribution.comment = contributeDialog.comment;
                                    }
                                    // Language names come from preferences and default to the
                                    // empty string.
                                    contributeDialog.contribution.baseLanguage = contributeDialog.preferences.getString("base_language_name", "");
                                    contributeDialog.contribution.targetLanguage = contributeDialog.preferences.getString("target_language_name", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // With no recording, or no network, no upload happens; a recording
                                // then only gets its generated name in audioUrl and its local path
                                // in audioPath.
                                if (contributeDialog.audioFile == null || !AppDataManager.isNetworkConnected(contributeDialog)) {
                                    if (contributeDialog.audioFile != null) {
                                        contributeDialog.contribution.audioUrl = contributeDialog.createAudioFileName();
                                        contributeDialog.contribution.audioPath = contributeDialog.audioFile.getAbsolutePath();
                                    }
                                } else {
                                    try {
                                        if (contributeDialog.audioFile != null) {
                                            System.out.println("audioFile path uploadAudio: " + contributeDialog.audioFile.getAbsolutePath());
                                            file = new File(contributeDialog.audioFile.getAbsolutePath());
                                        } else {
                                            file = null;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        file = null;
                                    }
                                    // If the file is missing on disk, neither audioUrl nor an
                                    // upload is set, and submission goes on without audio.
                                    if (file != null && file.exists()) {
                                        String audioFileName = contributeDialog.createAudioFileName();
                                        contributeDialog.contribution.audioUrl = audioFileName;
                                        String uploadPath = DebugLog.concat("user_contribution/user_audio/", audioFileName);
                                        // The progress dialog can't be dismissed by a touch
                                        // outside it; it is handed to ActionCallbacks (code 1)
                                        // with the activity for the upload's outcome.
                                        final Dialog progressDialog = new ProgressDialog(contributeDialog);
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setOnCancelListener(new CancelListener(0));
                                        // The upload path is the folder prefix joined with the
                                        // generated file name; this method doesn't wait on the
                                        // callback before enqueueing the save below.
                                        AppDataManager.uploadFile(GlobalApplication.storage, uploadPath, file, new ActionCallbacks(1, contributeDialog, progressDialog));
                                        progressDialog.show();
                                    }
                                }
                                System.out.println("Contribute FireStore : contribute to fireStore");
                                if (firebaseAuth.f != null) {
                                    contributeDialog.contribution.userName = AppDataManager.getUserId();
                                } else {
                                    contributeDialog.contribution.userName = "Guest";
                                }
                                try {
                                    System.out.println("EduBank check : Home Activity : syncFavouriteCall");
                                    // The service takes its input through static fields, not
                                    // intent extras: the context and the ContributionData are set
                                    // before enqueueWork (job id 1006), the MultiAdapter callback
                                    // (code 23) and the key "Language" just after.
                                    Intent serviceIntent = new Intent(contributeDialog, SaveContributionToFirebaseService.class);
                                    MultiAdapter callback = new MultiAdapter(contributeDialog, 23);
                                    ContributionData contributionData = contributeDialog.contribution;
                                    SaveContributionToFirebaseService.appContext = contributeDialog;
                                    SaveContributionToFirebaseService.contributionStore = contributionData;
                                    JobServiceEnqueuer.enqueueWork(contributeDialog, SaveContributionToFirebaseService.class, 1006, serviceIntent);
                                    SaveContributionToFirebaseService.contributionSaver = callback;
                                    SaveContributionToFirebaseService.contributionKey = "Language";
                                    System.out.println("Contribute FireStore : enqueueWork");
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // On failure the submit guard is cleared so the user can try
                                    // again, and the dialog's progress indicator is hidden.
                                    contributeDialog.isSubmitting = false;
                                    contributeDialog.hideProgressDialog();
                                    System.out.println("Progress check : syncFavouriteCall clicked : Catch : Visibility : Gone");
                                    return;
                                }
                            }
                            System.out.println("two times contribute button click.");
                            return;
                        }
                        return;
                    }
                    // Reached when firebaseAuth.f is null and there is no network connection.
                    AppDataManager.showAlertDialog(contributeDialog, (String) contributeDialog.labels.get("msgInternetErrorAlert"));
                    return;
                }
                // Reached when a required field is empty after trimming.
                AppDataManager.showAlertDialog(contributeDialog, (String) contributeDialog.labels.get("msgMandatoryFieldValidationAlert"));
                return;
        }
    }
}
