/*
 * Shows the user's favourite words as a list that is rebuilt from the word database each time the
 * screen resumes, with turbo-play audio, spoken pronunciation checks and an optional background
 * sync. onCreate wires the views, the labels from labels2 and the speech recognizer. onResume
 * reads the favourite ids from AppDataManager and queries masterword for each one. It then drops
 * duplicate and blank entries, sorts the result and hands it to WordsAdapter and
 * TurboPlayActivity. Voice input runs through askInputToUserAudio, startSpeechListening and the
 * RecognitionListener callbacks, and ends in checkSpokenAnswer and showPronounceDialog. The static
 * flags isListening and isSpeakDialogShowing, the shared preferences, and the pronounceDialog and
 * micImage fields carry state between those steps and the pause and cancel paths.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import prefs.PreferenceHelper;

import app.words.AppDataManager;
import app.words.TurboPlayActivity;
import app.words.WordDatabase;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;

import analytics.AnalyticsTracker;

import app.adapters.WordsAdapter;

import app.core.MultiAdapter;

import app.listeners.DialogDismissClickListener;
import app.listeners.FavouriteDialogListener;
import app.listeners.PermissionDialogListener2;
import app.listeners.TimerDismissListener;

import app.quiz.JobServiceEnqueuer;
import androidx.core.app.ActivityCompat;

import app.config.LanguageConstants;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import model.WordEntry;

import androidx.core.content.ContextCompat;

import sorting.ListComparator;

import com.google.android.material.snackbar.Snackbar;

import callbacks.AudioPlayerController;
import ads.BannerAdListener;
import callbacks.SyncListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavouriteActivity extends ActionBarWithNavigationActivity implements RecognitionListener, SubscriptionListener, BannerAdListener, AudioPlayerController{

    /**
     * Holds the WordEntry items built in onResume after duplicate and blank removal and sorting.
     * The adapter, the turbo player and updateTurboVisibility all read this same list object.
     */
    public ArrayList favouriteWords;
    /**
     * Maps label keys to display strings, filled from ActionBarHomeActivity.getLabels(). Every
     * visible text on this screen is looked up here by key and cast to String.
     */
    public HashMap labels2;
    /**
     * Static, so its value is shared by every instance. It is set true only in
     * startSpeechListening and cleared by each recognizer callback that touches it, by
     * cancelListener and by onResume. onPause tears the recognizer down only while this is false.
     */
    public static boolean isListening;
    /**
     * Static guard that keeps startSpeechListening from opening a second session while one is in
     * progress. It is cleared on stopping errors, in checkSpokenAnswer, in cancelListener and in
     * onPause.
     */
    public static boolean isSpeakDialogShowing;
    public WordsAdapter wordAdapter;
    /**
     * A private preferences file, read and written throughout for permission flags, listener
     * state, review counters and purchase flags.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor2;
    public AppBarLayout appBarLayout;
    public RelativeLayout repeatTimesLayout;
    /**
     * Built in startSpeechListening and reused by onError to restart listening with the same
     * language settings.
     */
    public Intent recognizerIntent = null;
    /**
     * Created in onCreate. startSpeechListening creates it again when onPause or cancelListener
     * has destroyed it and set it to null.
     */
    public SpeechRecognizer speechRecognizer = null;

    /**
     * Filled only on a network recognition error, to build the text of the settings hint dialog.
     */
    public String voiceMatchTag = null;
    public String voiceMatchMsg = null;

    /**
     * Copy of the stored SP_CONTRIBUTE_APPIRATER_COUNTER, read in onActivityResult to decide
     * whether to request an in-app review.
     */
    public int contributeCounter;

    public Toolbar customToolbar;
    /**
     * True when the last rewarded video was watched less than an hour ago. It is passed to both
     * WordsAdapter and TurboPlayActivity.
     */
    public boolean isRewardedActive;
    /**
     * Raw favourite list from AppDataManager. Only each item's wordId is used, as the set_id in
     * the database query.
     */
    public ArrayList favouriteSets;

    /**
     * Dialog for the current pronunciation attempt. Each showPronounceDialog call replaces it with
     * a new Dialog.
     */
    public Dialog pronounceDialog;
    /**
     * Mic icon passed in by askInputToUserAudio. Its animation is cleared when listening ends or
     * is cancelled.
     */
    public ImageView micImage;
    /**
     * The expected word for the current attempt. askInputToUserAudio sets it, and
     * checkSpokenAnswer normalizes it in place.
     */
    public String recognizedText;

    /**
     * Recomputed from scratch on every updateTurboVisibility call.
     */
    public boolean isLanguageSupported = false;

    /**
     * When true, onResume rebuilds the navigation menu and toolbar once and then clears it.
     */
    public boolean needsRefresh = false;
    public LinearLayout syncProgressLayout;
    public TextView syncProgressText;
    public TextView phoneticText;

    public TextView audioText;
    public TextView wordText;

    public View dividerView;
    public RecyclerView wordsList;
    public View turboPlayView;

    /**
     * Turbo playback controller. onResume creates it only when the list is not empty, so otherwise
     * it stays null. setMediaPlayer, onPause and onBackPressed read it.
     */
    public TurboPlayActivity wordPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // A launch state of 0 sends the user to the splash screen and closes this activity before
        // any view is inflated, so none of the fields below are set on that path.
        if(AppDataManager.launchState == 0){

            AppDataManager.navigateToSplash(FavouriteActivity.this);
            finish();

        }else {

            // Analytics failures are caught and printed, so they cannot stop the screen from
            // opening.
            try {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
                tracker.getClass();
                AnalyticsTracker.logEvent("favorite_detail_page");
            } catch (Exception e) {
                e.printStackTrace();
            }

            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                    Context.MODE_PRIVATE);
            prefsEditor2 = prefs.edit();

            setContentView(R.layout.activity_words);

            labels2 = ActionBarHomeActivity.getLabels();
            getIntent().getStringExtra("fromPage");

            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            syncProgressLayout = findViewById(R.id.ll_show_sync_progress);
            syncProgressText = findViewById(R.id.tv_sync_in_progress);
            ProgressBar syncProgressBar = findViewById(R.id.sync_progress_bar);

            phoneticText = findViewById(R.id.tv_render_phonetic_text);
            audioText = findViewById(R.id.tv_audio_text);
            wordText = findViewById(R.id.tv_word_txt);

            RelativeLayout rewardLayout = findViewById(R.id.rewardedLayout);
            rewardLayout.setVisibility(View.GONE);

            turboPlayView = findViewById(R.id.turbo_play);

            repeatTimesLayout = findViewById(R.id.rl_times_repeat);

            customToolbar = findViewById(R.id.custom_toolbar);
            wordsList = findViewById(R.id.lv_words);

            dividerView = findViewById(R.id.view_div);

            syncProgressText.setText((String) labels2.get("lblSyncingInProgress"));

            String phoneticMsg = (String) labels2.get("lblRendering");
            // Joins the rendering and phonetic labels across two lines; for example "Rendering"
            // and "Phonetic" become "Rendering\r\n Phonetic".
            phoneticMsg = phoneticMsg + "\r\n " + (String) labels2.get("lblPhonetic");

            phoneticText.setText(phoneticMsg);
            audioText.setText((String) labels2.get("lblAudio"));
            wordText.setText((String) labels2.get("lblWords"));

            // menuHidden is set before initNavigationMenu runs. onResume repeats the same order
            // when needsRefresh is set.
            menuHidden = true;
            initNavigationMenu();
            setupToolbar((String) labels2.get("lblFavouriteIcon"), customToolbar);

            // A one-column grid behaves as a vertical list, and its orientation also sets the
            // direction of the divider below.
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
            wordsList.setLayoutManager(layoutManager);

            // The divider and the scroll listener are added only on API level 25 and up. Older
            // devices get neither.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

                // add divider
                DividerItemDecoration itemDecoration = new DividerItemDecoration(wordsList.getContext(), layoutManager.getOrientation());
                Drawable horizontalDivider = getDrawable(R.drawable.divider_horizontal);

                // A missing divider drawable throws here, before setDrawable is reached.
                if (horizontalDivider == null) {
                    throw new IllegalArgumentException("Drawable cannot be null.");
                }

                itemDecoration.setDrawable(horizontalDivider);
                wordsList.addItemDecoration(itemDecoration);

                wordsList.addOnScrollListener(new m_2(FavouriteActivity.this, 1));

            }

            // The recognizer is created once here with this activity as its listener. Later
            // sessions reuse it unless it has been destroyed and nulled.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(FavouriteActivity.this);

            long rewardedTime = prefs.getLong("rewarded_video_watch_time", 0);
            // Adds one hour (60 × 60 × 1000 = 3,600,000 ms) to the stored watch time. For example,
            // a video watched at time T keeps isRewardedActive true until T + 3,600,000. A missing
            // key reads as 0, which lies far in the past, so the flag stays false.
            rewardedTime = rewardedTime + (60 * 60 * 1000);
            if (rewardedTime > System.currentTimeMillis()) {
                isRewardedActive = true;
            }

            // The sync progress layout starts hidden, and no branch in this method makes it
            // visible.
            syncProgressLayout.setVisibility(View.GONE);
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // Sync is enqueued only when a user is signed in, GlobalApplication.flag is false
                // and the network is connected.
                if (!GlobalApplication.flag && AppDataManager.isNetworkConnected(FavouriteActivity.this)) {
                    GlobalApplication.flag = false;

                    Intent intent = new Intent(this, SyncEdubankWithFirebaseService.class);
                    SyncListener syncListener1 = new MultiAdapter(this, 24);
                    SyncListener syncListener2 = SyncEdubankWithFirebaseService.syncListener;
                    // The work is queued with job id 7651. Only after that are the service's
                    // static syncListener replaced with a MultiAdapter for this activity and its
                    // static activity field set to this activity.
                    JobServiceEnqueuer.enqueueWork(FavouriteActivity.this, SyncEdubankWithFirebaseService.class, 7651, intent);
                    SyncEdubankWithFirebaseService.syncListener = syncListener1;
                    SyncEdubankWithFirebaseService.activity = FavouriteActivity.this;
                } else {
                    syncProgressLayout.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public int getMode() {
        return 0;
    }

    /**
     * Most errors restart listening with the same intent, so recognition keeps retrying until a
     * stopping error arrives. Network, busy, speech-timeout and permission errors are the ones
     * that stop it.
     * isListening is cleared on every path.
     */
    @Override
    public void onError(int errorCode) {
        String errorMessage;

        // Audio, client, network-timeout, no-match and server errors, plus any unlisted code, call
        // startListening again with the same recognizerIntent.
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = (String) labels2.get("msgError");
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = (String) labels2.get("msgError");
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage = "Insufficient permissions";
                // Acts only while a pronounce session is marked active. The flag is cleared first,
                // so a repeated stopping error skips this block.
                if(isSpeakDialogShowing){
                    isSpeakDialogShowing = false;
                    micImage.clearAnimation();
                    speechRecognizer.cancel();
                }
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = (String) labels2.get("msgInternetErrorAlert");
                if(isSpeakDialogShowing){
                    isSpeakDialogShowing = false;
                    micImage.clearAnimation();
                    // The @ placeholder in the tag label becomes "Voice Match", and the @ in the
                    // message becomes that tag in single quotes. For example, if the tag label is
                    // just "@" and the message is "Turn on @", the text shown is "Turn on 'Voice
                    // Match'".
                    voiceMatchTag = (String) labels2.get("lblAccessWithVoiceMatchTag");
                    voiceMatchTag = voiceMatchTag.replace("@", "Voice Match");
                    voiceMatchMsg = (String) labels2.get("lblAccessWithVoiceMatchMsg");
                    voiceMatchMsg = voiceMatchMsg.replace("@", "'" + voiceMatchTag + "'");
                    System.out.println("errorNetworkMsg : "+voiceMatchMsg);
                    // Opens a non-cancelable dialog with the settings path appended. Its two
                    // buttons go to FavouriteDialogListener with modes 1 and 0.
                    new AlertDialog.Builder(this)
                            .setMessage(voiceMatchMsg + "\n" + "Google > Search,Assistant & Voice > Voice > Voice Match")
                            .setPositiveButton((String) labels2.get("lblOkAlert"),new FavouriteDialogListener(FavouriteActivity.this, 1))
                            .setNegativeButton((String) labels2.get("lblCancelAlert"),new FavouriteDialogListener(FavouriteActivity.this, 0))
                            .setCancelable(false)
                            .show();
                }
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorMessage = "Network timeout";
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = (String) labels2.get("lblNoMatchMsg");
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = (String) labels2.get("lblAlreadyBusy");
                if(isSpeakDialogShowing){
                    isSpeakDialogShowing = false;
                    micImage.clearAnimation();
                    speechRecognizer.cancel();
                }
                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorMessage = "error from server";
                speechRecognizer.startListening(recognizerIntent);
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = (String) labels2.get("lblNoVoiceInPut");
                if(isSpeakDialogShowing){
                    isSpeakDialogShowing = false;
                    micImage.clearAnimation();
                    speechRecognizer.cancel();
                }
                break;
            default:
                errorMessage = "Didn't understand, please try again.";
                speechRecognizer.startListening(recognizerIntent);
                break;
        }
        // errorMessage is only printed; nothing in this method shows it to the user.
        isListening = false;

        System.out.println("error msg"+errorMessage);
    }

    @Override
    public void onResults(Bundle results) {
        if (results == null) {
            System.out.println("SpeechRecognizer is result null");
        } else {
            try {
                // "results_recognition" is the value of SpeechRecognizer.RESULTS_RECOGNITION, and
                // index 0 holds the best match.
                List results2 = results.getStringArrayList("results_recognition");
                if (results2 == null || results2.size() <= 0) {
                    System.out.println("SpeechRecognizer result null");
                } else {
                    for (int i = 0; i < results2.size(); i++) {
                        System.out.println("SpeechRecognizer result :- " + ((String) results2.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer result not null");
                    checkSpokenAnswer((String) results2.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isListening = false;
        // The stored call-to-listener flag is cleared before PreferenceHelper.notifyListener is
        // called.
        PreferenceHelper.setCallToListener(this, false);
        PreferenceHelper.notifyListener(this);
        micImage.clearAnimation();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        String result;
        if (partialResults.getStringArrayList("results_recognition") != null && partialResults.getStringArrayList("results_recognition").size() > 0) {
            result = partialResults.getStringArrayList("results_recognition").get(0);
            System.out.println("SpeechRecognizer onPartialResults" + result);
            try {
                List results2 = partialResults.getStringArrayList("results_recognition");
                if (results2 != null && results2.size() > 0) {
                    for (int i = 0; i < results2.size(); i++) {
                        System.out.println("SpeechRecognizer partialResult :- " + ((String) results2.get(i)) + " -- " + i);
                    }
                    System.out.println("SpeechRecognizer partialResult not null");
                    checkSpokenAnswer((String) results2.get(0));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        isListening = false;
        PreferenceHelper.setCallToListener(this, false);
        PreferenceHelper.notifyListener(this);
        micImage.clearAnimation();
    }

    /**
     * Compares a recognized phrase with recognizedText while ignoring punctuation, spaces and
     * case, then shows the result dialog in its correct or try-again form. recognizedText must
     * already have been set by askInputToUserAudio.
     */
    public void checkSpokenAnswer(String tempResult) {
        String result = tempResult;
        System.out.println("result of speech :- "+tempResult);

        if(isSpeakDialogShowing){
            isSpeakDialogShowing = false;
        }

        // Strips the ellipsis, ?, comma, brackets, period, slash and ! from the expected word and
        // turns hyphens into spaces. The field itself is overwritten, so later calls in the same
        // session see the cleaned text. The spoken phrase only has its spaces removed.
        recognizedText = recognizedText.replaceAll("\\u2026", "");
        recognizedText = recognizedText.replace("?", "");
        recognizedText = recognizedText.replace(",", "");
        recognizedText = recognizedText.replace("(", "");
        recognizedText = recognizedText.replace(")", "");
        recognizedText = recognizedText.replace("-"," ");
        recognizedText = recognizedText.replace(".","");
        recognizedText = recognizedText.replace("/","");
        recognizedText = recognizedText.replace("!","");
        recognizedText = recognizedText.trim();

        System.out.println("result of speech :- "+tempResult + ", check :- " + recognizedText);

                // Worked example: the expected "Good-bye!" becomes "Good bye" and then "Goodbye";
                // the spoken "good bye" becomes "goodbye"; equalsIgnoreCase matches, so the
                // correct form is shown. The dialog displays the uncleaned phrase kept in result.
                tempResult = tempResult.replace(" ", "");
                String checkText = recognizedText.replace(" ", "");

                System.out.println("temp result of speech :-" + tempResult + ", check :-" + checkText + ".");

                if (tempResult.equalsIgnoreCase(checkText)) {

                    showPronounceDialog(result,false,true);

                } else {
                    showPronounceDialog(result,false,false);
                }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // Both start callbacks clear isListening, so once speech input has begun, onPause will
        // tear the recognizer down.
        isListening = false;
    }

    @Override
    public void onBeginningOfSpeech() {
        isListening = false;
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // called when user speaks
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRequestPermissionsResult( int requestCode,  String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 503:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The tap-the-mic hint toast appears only on the first grant, because the flag
                    // is set right after it. commit writes each flag synchronously.
                    if (!prefs.getBoolean("is_premission_record_audio", false)) {
                        AppDataManager.showCenteredToast(FavouriteActivity.this, (String) this.labels2.get("lblClickMikemsg"));
                    }
                    this.prefsEditor2.putBoolean("is_premission_record_audio", true).commit();
                    this.prefsEditor2.putBoolean("first_time_audio_permission_granted", true).commit();
                    this.prefsEditor2.putBoolean("call_to_listener", false).commit();
                } else {
                    // On Android 10 and up, each denial is counted under the stored key. The first
                    // denial counts 1, shows the toast and finishes; the next counts 2 and shows
                    // the settings dialog instead. Below Android 10, every denial goes straight to
                    // the toast and finish.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int permission_denied_count = prefs.getInt("location_pernission_deny_count", 0);
                        permission_denied_count++;
                        prefsEditor2.putInt("location_pernission_deny_count", permission_denied_count).apply();
                        System.out.println("Contribute update : fragment : place : denied");

                        if (permission_denied_count>=2) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(FavouriteActivity.this);
                            TextView title = new TextView(FavouriteActivity.this);
                            title.setText((String) labels2.get("lblPermissionRequired"));
                            title.setPadding(10, 10, 10, 10);
                            title.setGravity(Gravity.CENTER);
                            title.setBackgroundColor(getResources().getColor(R.color.title_bg));
                            title.setTextColor(Color.WHITE);
                            title.setTextSize(20);

                            dialog.setCancelable(false)
                                    .setCustomTitle(title)
                                    .setMessage((String) labels2.get("msgNeedRecordPermission"))
                                    .setPositiveButton((String) labels2.get("lblOpenSetting"), new PermissionDialogListener2(FavouriteActivity.this, 0))
                                    .setNegativeButton((String) labels2.get("lblCancelAlert"), new PermissionDialogListener2(FavouriteActivity.this, 1));
                            final AlertDialog alert = dialog.show();
                            // The buttons keep their label case because the transformation method
                            // is removed. The message is centered after show, since AlertDialog
                            // creates these views only when it is shown.
                            Button btn1 = (Button) alert.findViewById(android.R.id.button1);
                            btn1.setTransformationMethod(null);
                            Button btn2 = (Button) alert.findViewById(android.R.id.button2);
                            btn2.setTransformationMethod(null);
                            TextView msgTxt = alert.findViewById(android.R.id.message);
                            msgTxt.setGravity(Gravity.CENTER);
                            alert.show();
                            return;
                        }
                    }
                    AppDataManager.showLongToast(FavouriteActivity.this, (String) this.labels2.get("lblRecordPermissionMessage"));
                    finish();
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        refreshActionBar();
        if(needsRefresh){
            menuHidden = true;
            initNavigationMenu();
            setupToolbar((String) labels2.get("lblFavouriteIcon"), customToolbar);
            needsRefresh = false;
        }

        AppDataManager.getInstance(getApplicationContext()).getClass();
        ArrayList wordEntries = AppDataManager.getFavouriteWords();
        this.favouriteSets = wordEntries;

        WordDatabase wordDatabase = WordDatabase.getInstance(this);
        ArrayList mWordDetailList = favouriteSets;
        wordDatabase.getClass();
        ArrayList<WordEntry> mWordDetailList2 = new ArrayList();
        Cursor returnCursor;

        // One query per favourite id; each favourite yields at most one WordEntry.
        for (int i = 0; i < mWordDetailList.size(); i++) {
            WordDatabase wordDatabase2 = WordDatabase.getInstance(this);
            WordEntry mWordEntry = (WordEntry) mWordDetailList.get(i);
            wordDatabase2.getClass();
            getSharedPreferences("com.seltavik.ld.lang.german.myPref",
                    Context.MODE_PRIVATE);
            WordEntry wordEntry = new WordEntry();

            String words_by;
            String selectedLangName = AppDataManager.targetLanguageName;

            // The column names come from the base language and target language names, wrapped
            // in brackets, and the row is chosen by the favourite's field a. If several rows
            // match, the last one overwrites the same entry. If none match, or no base text is
            // found, no entry is added.
            String word = "select set_id, is_sample , ["+AppDataManager.baseLanguageName+"] , ["+selectedLangName+"] , image , new_word_status from masterword where set_id =  "+mWordEntry.wordId;

            SQLiteDatabase db = WordDatabase.database;
            returnCursor = db.rawQuery(word, null);

            // On an empty cursor, isAfterLast is true at once, so the loop body never runs,
            // baseWord stays null and no entry is added.
            returnCursor.moveToFirst();

            String baseWord = null, targetWord = null, targetAudio = null, baseAudio = null, targetPhonetic = null, basePhonetic = null;
            while (!returnCursor.isAfterLast()) {
                // The base column holds |-separated key=value parts: part 0 gives the word and
                // part 2 the base phonetic, each taken as the piece after the first =. For example
                // "x=Cat|y=k|z=kat" gives the word Cat and the base phonetic kat. Text without |
                // skips this step and leaves the earlier values in place.
                if(returnCursor.getString(2).contains("|")){
                    words_by = returnCursor.getString(2);
                    String[] split = words_by.split( "\\|" );
                    if(split[0] != null){
                        baseWord = split[0].split( "=" )[1];
                    }
                    if(split[2] != null){
                        basePhonetic = split[2].split( "\\=" )[1];
                    }
                }

                // The target column uses the same layout, with part 0 the rendering, part 1 the
                // phonetic and part 2 the audio name.
                if(returnCursor.getString(3).contains("|")) {
                    words_by = returnCursor.getString(3);
                    String[] split = words_by.split( "\\|" );
                    if(split[0] != null){
                        targetWord = split[0].split( "\\=" )[1];
                    }
                    if(split[1] != null){
                        targetPhonetic = split[1].split( "\\=" )[1];
                    }
                    if(split[2] != null){
                        targetAudio = split[2].split( "\\=" )[1];
                    }

                }
                wordEntry.wordId = (returnCursor.getInt(0));
                wordEntry.isSample = (returnCursor.getInt(1));
                wordEntry.imageName =(returnCursor.getString(4));
                wordEntry.newWordStatus = (returnCursor.getInt(5));
                wordEntry.rendering = targetWord;
                wordEntry.phonetic = targetPhonetic;
                wordEntry.audioName = targetAudio;
                wordEntry.word = baseWord;
                wordEntry.basePhonetic = basePhonetic;
                returnCursor.moveToNext();
            }

            returnCursor.close();

            // An entry is kept only when a base word was parsed, so favourites whose base text
            // never contained | drop out.
            if (baseWord != null) {
                mWordDetailList2.add(wordEntry);
            }
        }
        System.out.println("size of word detail "+ mWordDetailList2.size());

        // Duplicate pass: when a base word has been seen before (compared lower-cased and
        // trimmed), the entry is checked against earlier entries for the first one with the same
        // rendering, ignoring case. checkList receives every entry in order, so its index j is
        // also the entry's index in mWordDetailList2.
        Set<String> baseWordSet = new HashSet<String>();
        ArrayList<WordEntry> checkList = new ArrayList<>();
        ArrayList<Integer> removeIndex = new ArrayList<>();
        for(int i=0; i<mWordDetailList2.size(); i++){
            System.out.println("duplicate  base word:- "+mWordDetailList2.get(i).word.toLowerCase().trim());
            if(baseWordSet.add(mWordDetailList2.get(i).word.toLowerCase().trim())){
                System.out.println("duplicate not contain :- "+mWordDetailList2.get(i).word.toLowerCase().trim());

                baseWordSet.add(mWordDetailList2.get(i).word.toLowerCase().trim());
            }else{
                System.out.println("duplicate base word :- "+mWordDetailList2.get(i).word.toLowerCase().trim()+" is duplicated");
                for(int j =0; j < checkList.size(); j++){
                    System.out.println("duplicate :- "+mWordDetailList2.get(i).rendering.trim()+" _ "+checkList.get(j).rendering.trim());
                    if(mWordDetailList2.get(i).rendering.trim().equalsIgnoreCase(checkList.get(j).rendering.trim())){
                        System.out.println("dublicate :- "+mWordDetailList2.get(i).rendering+" is duplicated");

                        // Decides which copy goes. If the current entry has isSample 1, the
                        // earlier one at j is marked; otherwise the current one at i is marked.
                        // For example, entries 0 and 3 that both read "cat"/"gato", with isSample
                        // 0 and 1, mark index 0.
                        if(mWordDetailList2.get(i).isSample == 1){
                            removeIndex.add(j);
                            System.out.println("duplicate :- removing index is k ="+j);
                            break;
                        }else if(checkList.get(j).isSample == 1){
                            removeIndex.add(i);
                            System.out.println("duplicate :- removing index is j ="+i);
                            break;
                        }else{
                            removeIndex.add(i);
                            System.out.println("duplicate :- not opened removing index is j ="+i);
                            break;
                        }

                    }
                }
            }

            checkList.add(mWordDetailList2.get(i));
        }

        // Indices are removed from highest to lowest, so each removal leaves the remaining lower
        // indices valid. di is an int, so List.remove(int) removes by position, not by value.
        Collections.sort(removeIndex, Collections.<Integer>reverseOrder());
        for (int di : removeIndex){
            mWordDetailList2.remove(di);
        }
        removeIndex.clear();

        for(int i=0; i<mWordDetailList2.size(); i++){
            // Drops entries whose word or rendering is the literal text "null".
            if(mWordDetailList2.get(i).word.equalsIgnoreCase("null") || mWordDetailList2.get(i).rendering.equalsIgnoreCase("null") ){
                removeIndex.add(i);
            }
        }
        Collections.sort(removeIndex, Collections.<Integer>reverseOrder());
        for (int di : removeIndex){
            mWordDetailList2.remove(di);
        }

        this.favouriteWords = mWordDetailList2;

        // Sorts in place; favouriteWords and mWordDetailList2 are the same list object.
        Collections.sort(this.favouriteWords, new ListComparator(FavouriteActivity.this, 2));
        try {

            if (!isFinishing()) {
                // An empty list shows the empty-favourites toast and closes the screen, so no
                // adapter or player is created.
                if (this.favouriteWords.size() <= 0) {
                    AppDataManager.showLongToast(FavouriteActivity.this, (String) this.labels2.get("msgFavoriteEmptyAlert"));
                    finish();
                } else {

                    updateTurboVisibility(favouriteWords);

                    getIntent().getStringExtra("language");

                    this.wordAdapter = new WordsAdapter(this.favouriteWords, FavouriteActivity.this, false, 0, true,
                            this.labels2, isRewardedActive, true, FavouriteActivity.this);

                    wordsList.setAdapter(this.wordAdapter);

                    // The turbo player gets the same list, RecyclerView and adapter, and bindViews
                    // attaches it to its views. The surrounding catch prints any failure in this
                    // block instead of letting onResume throw.
                    wordPlayer = new TurboPlayActivity(FavouriteActivity.this, favouriteWords, wordsList, wordAdapter, true, appBarLayout, isRewardedActive, repeatTimesLayout);
                    wordPlayer.bindViews();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears any listening flag left over from before the pause.
        if (isListening) {
            isListening = false;
        }
        super.onResume();
    }

    @Override
    public void refreshPurchases(){
        // Rechecks in-app purchases through the AppDataManager singleton.
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    @Override
    public void onStart() {
        GlobalApplication app = GlobalApplication.getInstance();
        app.getClass();
        // Records this activity as the application's current activity on every start, before
        // super.onStart runs.
        GlobalApplication.currentActivity = FavouriteActivity.this;

        super.onStart();
    }

    @Override
    public void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");

        // Posts the banner refresh to the UI thread as an e_2 runnable built with this activity
        // and 21.
        runOnUiThread(new androidx.activity.e_2(FavouriteActivity.this, 21));
    }

    @Override
    public void onListChanged() {
        if(!isFinishing()){
            System.out.println("FavouriteActivity : call setTurboplayVisibility activity is not finishing");

            updateTurboVisibility(favouriteWords);
        }else{
            System.out.println("FavouriteActivity : call setTurboplayVisibility activity is finishing");
        }
    }

    @Override
    public void onPurchasesUpdated(ProductInfo info, List newInfo) {

    }

    @Override
    public void cancelListener() {
        if(!isFinishing()){
            System.out.println("FavouriteActivity : call cancelListener activity is not finishing");

            try {
                if (speechRecognizer != null) {
                    speechRecognizer.cancel();
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            if(prefs.getBoolean("call_to_listener", false)){
                prefsEditor2.putBoolean("call_to_listener", false).commit();
            }

            isSpeakDialogShowing = false;
            isListening = false;
            prefsEditor2.putBoolean("is_listener_on", false).commit();

            if(micImage!= null) {
                micImage.clearAnimation();
            }
        }else{
            System.out.println("FavouriteActivity : call cancelListener activity is finishing");
        }
    }

    @Override
    public void removeItem(int position) {
    }

    public void startSpeechListening(){
        // Opens one listening session unless isSpeakDialogShowing marks one as already in
        // progress.
        if(!FavouriteActivity.isSpeakDialogShowing){

            if(speechRecognizer == null) {
                System.out.println("error msg isRecognitionAvailable is false");
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer( FavouriteActivity.this );
                speechRecognizer.setRecognitionListener(FavouriteActivity.this);
            }
            System.out.println("error msg isSpeakDialogShow false");
            FavouriteActivity.isSpeakDialogShowing = true;

            WordDatabase db = WordDatabase.getInstance(this);
            // The recognition language is the ISO code looked up for the stored
            // target_language_id, which falls back to 0 when the key is unset.
            int languageId = prefs.getInt("target_language_id", 0);
            String langCode = db.getLanguageIsoCode(languageId);
            System.out.println("lang code : "+langCode);

            recognizerIntent = new Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(
                    android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, langCode);

            // Specify the calling package to identify your application
            recognizerIntent.putExtra(android.speech.RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());

            // This key is the value of RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS;
            // it asks for at least 2000 ms of input.
            recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 2000);

            // The flags are set and the listening dialog is shown before startListening, so
            // callbacks that arrive straight away find both in place.
            isListening = true;
            prefsEditor2.putBoolean("is_listener_on", true ).commit();
            showPronounceDialog(null, true, false);

            try {
                speechRecognizer.startListening(recognizerIntent);

            } catch ( ActivityNotFoundException a) {
                System.out.println("exception : "+a);
            }
        }
    }

    /**
     * Builds a new pronounce dialog in one of three forms: listening (firstListen), correct, or
     * try again. When firstListen is false, the previous dialog is dismissed first, so that path
     * needs pronounceDialog to have been set by an earlier call.
     */
    public void showPronounceDialog(String result, boolean firstListen, boolean isResultCorrect) {

        if(firstListen){

        }else{
            if (pronounceDialog.isShowing()) {
                pronounceDialog.dismiss();
            }
        }

        pronounceDialog = new Dialog(new ContextThemeWrapper(FavouriteActivity.this, R.style.MyCustomDialogTheme));
        // Set the layout
        pronounceDialog.setContentView(R.layout.dialog_pronounce);

        TextView speakNowTxt = pronounceDialog.findViewById(R.id.speak_now);
        TextView resultTxt = pronounceDialog.findViewById(R.id.result);
        TextView cancelBtn = pronounceDialog.findViewById(R.id.cancel_btn);
        TextView correctBtn = pronounceDialog.findViewById(R.id.correct_btn);
        TextView tryAgainBtn = pronounceDialog.findViewById(R.id.try_again_btn);
        TextView justTryTxt = pronounceDialog.findViewById(R.id.txt_try_again);
        ImageView insideImage = pronounceDialog.findViewById(R.id.inside_imageview);

        RelativeLayout btnLayout = pronounceDialog.findViewById(R.id.rl_result_btn);
        RelativeLayout micLayout = pronounceDialog.findViewById(R.id.rl_txt_mic);

        String tryAgainTxt = (String) labels2.get("lblTryAgain");
        // Exclamation marks are removed from the try-again label; for example "Try again!" becomes
        // "Try again".
        tryAgainTxt = tryAgainTxt.replace("!","");
        justTryTxt.setText((String) labels2.get("lblJustTryAgain"));
        speakNowTxt.setText((String) labels2.get("lblSpeakNowMsg"));
        correctBtn.setText((String)labels2.get("lblAudioGameRightAnswer"));
        tryAgainBtn.setText(tryAgainTxt);

        Animation animation = AnimationUtils.loadAnimation(FavouriteActivity.this, R.anim.blink);

        // The listening form shows the mic area with a blinking inner image and hides the result
        // buttons and hint.
        if(firstListen){
            micLayout.setVisibility(View.VISIBLE);
            justTryTxt.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
            insideImage.startAnimation(animation);
        }else{
            micLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
            insideImage.clearAnimation();

            if(isResultCorrect){
                justTryTxt.setVisibility(View.GONE);
                correctBtn.setVisibility(View.VISIBLE);
                tryAgainBtn.setVisibility(View.GONE);
            }else{
                correctBtn.setVisibility(View.GONE);
                justTryTxt.setVisibility(View.VISIBLE);
                tryAgainBtn.setVisibility(View.VISIBLE);
            }

            if (result != null) {
                resultTxt.setText(result);
            }

            // The cancel label is underlined across its full length, and only in the two result
            // forms.
            String underLine = (String)labels2.get("lblCancelAlert");
            SpannableString content = new SpannableString(underLine);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            cancelBtn.setText(content);

        }

        // Cancel, try-again and correct clicks go to DialogDismissClickListener with modes 0, 1
        // and 2.
        cancelBtn.setOnClickListener(new DialogDismissClickListener(FavouriteActivity.this,0));
        tryAgainBtn.setOnClickListener(new DialogDismissClickListener(FavouriteActivity.this,1));
        correctBtn.setOnClickListener(new DialogDismissClickListener(FavouriteActivity.this,2));
        pronounceDialog.setCancelable(true);
        // The dialog is not shown while the activity is finishing, though its listeners are still
        // attached.
        if(!isFinishing()) {
            pronounceDialog.show();
        }else{
            System.out.println("home activity is finish.");
        }
        // The dismiss listener is attached after show and receives firstListen.
        pronounceDialog.setOnDismissListener(new TimerDismissListener(FavouriteActivity.this, firstListen, 0));
    }

    /**
     * Hides turbo play, and in some cases the audio label, when a chosen language is in the
     * supported list (or is urdu) and every favourite has newWordStatus 1. Otherwise it leaves the
     * views as they are.
     */
    public void updateTurboVisibility(ArrayList favouriteWords2) {

        String target_lang_name = AppDataManager.targetLanguageName;
        String base_lang_name = "";
        base_lang_name = AppDataManager.baseLanguageName;
        int sampleSize = 0;
        isLanguageSupported = false;
        String sampleLangName1 = null;
        String sampleLangName2 = null;

        // Scans the first 13 supported names. Each name matching either language adds 1 to
        // sampleSize; the second match goes to sampleLangName2 and every other match to
        // sampleLangName1. For example, if both a target A and a base B are listed, sampleSize is
        // 2, with A or B in each name depending on list order.
        for(int i=0; i< 13; i++){
            if(target_lang_name.equalsIgnoreCase(LanguageConstants.supportedLanguages[i]) || base_lang_name.equalsIgnoreCase(LanguageConstants.supportedLanguages[i])){
                isLanguageSupported = true;
                if(sampleSize == 1){
                    sampleLangName2 = LanguageConstants.supportedLanguages[i];
                }else{
                    sampleLangName1 = LanguageConstants.supportedLanguages[i];
                }
                sampleSize++;
            }
        }
        System.out.println("check size :- "+isLanguageSupported);
        // && binds before ||, so a urdu target always takes this branch, while a urdu base takes
        // it only when no listed name matched. In both cases sampleLangName1 becomes urdu.
        if(target_lang_name.equalsIgnoreCase("urdu")||base_lang_name.equalsIgnoreCase("urdu")&&!isLanguageSupported){
            isLanguageSupported = true;
            sampleLangName1 = "urdu";
        }


        int opend = 0;
        // Counts favourites with newWordStatus 1. Hiding needs this count to equal the list size.
        for(int j=0; j<favouriteWords2.size();j++){
            if(((WordEntry)favouriteWords2.get(j)).newWordStatus == 1){
                opend++;
            }
        }
        System.out.println("check size :- "+opend+" - "+favouriteWords2.size()+" , "+isLanguageSupported);

        // With at most one match, the audio label is hidden when the target is that match or urdu.
        // With two matches, it is hidden when the target is either of them. Three or more matches
        // change nothing.
        if(sampleSize < 2) {
            if (isLanguageSupported && favouriteWords2.size() == opend) {

                turboPlayView.setVisibility(View.GONE);

                findViewById(R.id.turbo_play).setVisibility(View.GONE);
                System.out.println("check lang :- "+sampleLangName1+" - "+target_lang_name+" , "+isLanguageSupported);
                if(!sampleLangName1.equalsIgnoreCase(target_lang_name)&&!target_lang_name.equalsIgnoreCase("urdu")){

                }else{
                    audioText.setVisibility(View.GONE);
                }
            }

        }else if (sampleSize == 2){
            if (isLanguageSupported && favouriteWords2.size() == opend) {

                findViewById(R.id.turbo_play).setVisibility(View.GONE);
                if(!sampleLangName1.equalsIgnoreCase(target_lang_name)&&!target_lang_name.equalsIgnoreCase("urdu")){

                    if(!sampleLangName2.equalsIgnoreCase(target_lang_name)){

                    }else{
                        audioText.setVisibility(View.GONE);
                    }
                }else{
                    audioText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void askInputToUserAudio(ImageView iv, String spokanWord) {

        micImage = iv;
        recognizedText = spokanWord;
        if (AppDataManager.isNetworkConnected(FavouriteActivity.this)) {
            boolean is_premission_allowed = false;
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            // Only the live check decides whether permission is held.
            // When permission is requested instead, listening does not start. The result handler
            // for request code 503 only records the grant, so the user has to start voice input
            // again.
            if (hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED) {
                is_premission_allowed = true;
            } else {//ask for permission
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.RECORD_AUDIO;
                ActivityCompat.requestPermissions(FavouriteActivity.this, permissions, 503);
            }
            if (is_premission_allowed) {
                startSpeechListening();
            }
        } else {
            // When offline, only a toast appears, and permission is not checked.
            AppDataManager.showLongToast(FavouriteActivity.this, (String) labels2.get("msgInternetErrorAlert"));
        }
    }

    @Override
    public void showMessage(String textMsg,boolean appreateTxt){
        if(!isFinishing()){
            System.out.println("FavouriteActivity : call showSnackbar activity is not finishing");

            // When neither the remove-ads flag nor the global subscription flag is set and the
            // device is online, the divider is shown and the snackbar is anchored above it. In
            // every other case the divider is hidden and the snackbar is not anchored.
            if(!prefs.getBoolean("to_check_remove_ads_inapp", false) && !prefs.getBoolean("subs_for_global_package", false)){
                if(AppDataManager.isNetworkConnected(FavouriteActivity.this)) {
                    dividerView.setVisibility(View.VISIBLE);
                    if(appreateTxt){
                        Snackbar.make(findViewById(R.id.main_layout), textMsg, 0).setAnchorView(dividerView).show();
                    }

                }else{
                    dividerView.setVisibility(View.GONE);
                    if(appreateTxt){
                        Snackbar.make(findViewById(R.id.main_layout), textMsg, 0).show();
                    }

                }
            }else{
                dividerView.setVisibility(View.GONE);
                if(appreateTxt){
                    Snackbar.make(findViewById(R.id.main_layout), textMsg, 0).show();
                }

            }
        }else{
            System.out.println("FavouriteActivity : call showSnackbar activity is finishing");
        }
    }

    @Override
    public void setMediaPlayer(MediaPlayer player) {
        if (!isFinishing())
        {

            System.out.println("FavouriteActivity : call setPitch activity is not finishing");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                PlaybackParams params = null;
                try {
                    params = new PlaybackParams();
                    params.setSpeed(wordPlayer.playbackSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                player.setPlaybackParams(params);
            }

        }else{
            System.out.println("FavouriteActivity : call setPitch activity is finishing");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        if(wordPlayer != null){
            wordPlayer.onBackPressed();
        }

        if(!isListening){
            if(speechRecognizer!=null){
                speechRecognizer.cancel();
                speechRecognizer.destroy();
                speechRecognizer = null;
                // The dialog is dismissed only when there was a recognizer to destroy.
                if(pronounceDialog != null) {
                    pronounceDialog.dismiss();
                }
                System.out.println("error msg in pause.");
            }
            if(prefs.getBoolean("call_to_listener", false)){
                prefsEditor2.putBoolean("call_to_listener", false).commit();
            }
            isSpeakDialogShowing = false;
            if(micImage!=null){
                if(micImage.getAnimation()!=null){
                    micImage.clearAnimation();
                }
            }
        }
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 805: {
                if (resultCode == -1) {
                    // The counter goes up by one only when the result carries
                    // exist_contribute_counter set to true.
                    if (data != null && data.getBooleanExtra("exist_contribute_counter", false)) {
                        int contribute_Counter = prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
                        this.prefsEditor2.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", contribute_Counter + 1);
                        this.prefsEditor2.apply();
                    }
                    this.contributeCounter = prefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
                    Long currentTime = AppDataManager.getTodayMillis();
                    Long dayToShowAgain = prefs.getLong("day_to_stop_time", 0);

                    // When prompts are muted (dontShowAgain set, or the current day value still
                    // before day_to_stop_time), the review is requested only the first time the
                    // counter is exactly 1. Otherwise the counter must be 4 or more; for example 3
                    // returns here and 4 continues.
                    if (prefs.getBoolean("dontShowAgain", false) || currentTime < dayToShowAgain) {
                        if (this.contributeCounter == 1 ) {
                            if(prefs.getBoolean("first_time_call_appirater_from_contribute", true)){
                                // This write is persisted by the apply further down, which always
                                // follows on this path.
                                this.prefsEditor2.putBoolean("first_time_call_appirater_from_contribute", false);
                            }else {
                                System.out.println("Appirater first time called from game activity");
                                return;
                            }
                        } else {
                            return;
                        }
                    } else if (this.contributeCounter < 4) {
                        return;
                    }

                    // Marks show_appriater and resets the counter to 0, so the next prompt needs a
                    // new run of contributions, then requests the review.
                    prefsEditor2.putBoolean("show_appriater", true);
                    prefsEditor2.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
                    prefsEditor2.apply();
                    AppDataManager.requestInAppReview(FavouriteActivity.this);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(((LinearLayout) findViewById(R.id.ll_repeat_times)).getVisibility() == View.VISIBLE){
            wordPlayer.stopped = true;
            wordPlayer.turboRepeatLayout.performClick();
            appBarLayout.setExpanded(true);
            repeatTimesLayout.setVisibility(View.GONE);

            System.out.println("onBackPress time repeat visibility is visible.");
        }else if(((LinearLayout) findViewById(R.id.ll_pitch)).getVisibility() == View.VISIBLE){
            wordPlayer.paused = true;
            wordPlayer.pitchButton.performClick();
            appBarLayout.setExpanded(true);
            repeatTimesLayout.setVisibility(View.GONE);

            System.out.println("onBackPress time repeat ll_pitch visibility is visible.");
        }else {
            System.out.println("onBackPress time repeat visibility is not visible.");
            super.onBackPressed();
        }
    }
}
