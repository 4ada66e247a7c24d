/*
 * Shows an upgrade screen for switching the learning language, offering either a rewarded video or
 * a premium purchase. onCreate fills the views from the shared label map and hides the video
 * option when the stored play count equals one. It loads a rewarded ad only while that option is
 * visible, and hands the three button clicks to UpgradeLingoClickListener. When the ad reports
 * back through onVideoAdResult, a viewed video commits the pending target language (and any
 * pending base language) to shared preferences, schedules a delayed reward job and restarts the
 * app through the splash screen. onBackPressed instead restores the previously selected languages
 * from preferences and closes the screen.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.words.AppDataManager;
import app.words.WordDatabase;

import analytics.AnalyticsTracker;

import app.listeners.UpgradeDialogClickListener;
import app.listeners.UpgradeLingoClickListener;

import com.seltavik.ld.lang.utils.WatchVideoRewardJobService;

import java.text.DecimalFormat;
import java.util.HashMap;

import rpc.core.ParcelReader;

import callbacks.AdCallbackListener;

public class NewUpgradeSwitchLingoActivity extends ActionBarHomeActivity implements AdCallbackListener {

    /**
     * Label map from ActionBarHomeActivity.getLabels(), read by keys such as "lblWatchNow". Values
     * are cast to String or CharSequence at each use, and replaceAll or replace is called on some
     * of them directly, so those keys must be present.
     */
    public HashMap stringMap;

    /**
     * Separate ActionBarHomeActivity instance made with new in onCreate; it is used only to call
     * showMessage when the native-typeface flag is set.
     */
    public ActionBarHomeActivity homeActivity;
    public SharedPreferences preferences;
    /**
     * Shared editor; onVideoAdResult replaces it with a fresh edit() before writing, so its puts
     * and commits all go through one object.
     */
    public SharedPreferences.Editor editor;
    public ImageView closeButton;
    public Button watchVideoButton,beProButton;
    public LinearLayout watchVideoLayout;
    public TextView watchVideoTextView,beProTextView;
    /**
     * Taken in onCreate when the screen opens and later stored as "lat_day_video_seen", so it
     * records when the screen was opened, not when the video ended.
     */
    public long adStartTime;
    /**
     * Milliseconds passed to JobInfo as the minimum latency of the reward job; onCreate sets it
     * before any ad result can arrive.
     */
    public long jobDelay = 0;
    public float currencyPrice;
    public String languageName = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When AppDataManager.launchState is 0 the user is sent to the splash screen, and the
        // method returns before the layout, preferences or fields are set up.
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(NewUpgradeSwitchLingoActivity.this);
            finish();
            return;
        }
        setContentView(com.seltavik.ld.lang.punjabi.R.layout.activity_switch_lingo_upgrade_watch_vedio);
        // Same preferences file name as PotpurriActivity, so both screens read and write the same
        // keys.
        preferences = getApplicationContext().getSharedPreferences(
                "com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        editor = preferences.edit();
        stringMap = ActionBarHomeActivity.getLabels();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(NewUpgradeSwitchLingoActivity.this);
        analyticsTracker.logScreen("new_upgrade_switch_lingo_page");
        closeButton = (ImageView) findViewById(com.seltavik.ld.lang.punjabi.R.id.btnclose);
        ImageView beProImage = (ImageView) findViewById(com.seltavik.ld.lang.punjabi.R.id.img_bepro);
        ImageView watchVideoImage = (ImageView) findViewById(com.seltavik.ld.lang.punjabi.R.id.img_watch_vedio);

        watchVideoButton = (Button) findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_watch_vedio);
        beProButton = (Button) findViewById(com.seltavik.ld.lang.punjabi.R.id.btn_bepro);
        beProTextView = (TextView) findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_bepro);
        watchVideoTextView = (TextView) findViewById(com.seltavik.ld.lang.punjabi.R.id.tv_watch_vedio);
        LinearLayout beProLayout = (LinearLayout) findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_bepro);
        watchVideoLayout = (LinearLayout) findViewById(com.seltavik.ld.lang.punjabi.R.id.ll_watch_vedio);

        // The watch label is shown with every "@" removed and the premium label with every "!"
        // removed.
        watchVideoButton.setText(((String) stringMap.get("lblWatchNow")).replaceAll("@", ""));
        beProButton.setText(((String) stringMap.get("lblPremium")).replaceAll("!", ""));
        homeActivity = new ActionBarHomeActivity();

        String from = getIntent().getStringExtra("fromPage");

        currencyPrice = preferences.getFloat("currencyPrice", 0);
        String currencySymbol = preferences.getString("currencySymbol", "");

        // A missing or non-positive stored price (default 0) becomes 1, so priceValue below is
        // 1.49 rather than 0.
        if (currencyPrice <= 0) {
            currencyPrice = 1;
        }
        // Delay before the reward video job runs: 48 hours
        jobDelay = 48 * 60 * 60 * 1000;

        DecimalFormat df = new DecimalFormat("###.##");
        float priceValue = (float) (currencyPrice * 1.49);
        df.format(priceValue);
        watchVideoTextView.setText((CharSequence) stringMap.get("lblWatchVideo"));
        beProTextView.setText((CharSequence) stringMap.get("lblProceedToPurchase"));
        // ScrollingMovementMethod lets long label text scroll inside each fixed-size TextView.
        watchVideoTextView.setMovementMethod(new ScrollingMovementMethod());

        beProTextView.setMovementMethod(new ScrollingMovementMethod());

        int callFor = getIntent().getIntExtra("upgradeCallFor", 0);
        adStartTime = System.currentTimeMillis();
        // A count of exactly 1 hides the video option. The visibility check that follows depends
        // on this step, so the ad is not loaded once a video has been counted.
        if (preferences.getInt("no_of_times_video_ad_played", 0) == 1) {
            watchVideoLayout.setVisibility(View.GONE);
        }
        if (watchVideoLayout.getVisibility() == View.VISIBLE) {
            this.loadRewardedAd();
        }
        String id = WordDatabase.getInstance(NewUpgradeSwitchLingoActivity.this).getLanguageName(preferences.getInt("target_language_id", 0)).toLowerCase();

        if (id.contains(" ")) {
            id.replaceAll(" ", "_");
        }

        // Only for stored target language id 15 is a dialog shown. Its OK and Cancel buttons go to
        // UpgradeDialogClickListener with codes 0 and 1.
        if (preferences.getInt("target_language_id",0) == 15){
            AlertDialog.Builder builder = new AlertDialog.Builder(NewUpgradeSwitchLingoActivity.this);
            builder.setMessage((CharSequence) stringMap.get("lblReducePriceMsg"));
            builder.setPositiveButton((CharSequence) stringMap.get("lblOkAlert"), new UpgradeDialogClickListener(this, 0));
            builder.setNegativeButton((CharSequence) stringMap.get("lblCancelAlert"), new UpgradeDialogClickListener(this, 1));
            // builder.show() creates and shows the dialog; the message view and buttons are looked
            // up afterwards because AlertDialog builds them only once it is shown.
            AlertDialog dialog = builder.show();
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            Button yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button noButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // With "to_check_ttf_for_base" set, AppDataManager.languageId 45 or 37 selects the
            // asset font named by a string resource. For any other id tf stays null, and
            // setTypeface then uses the default font.
            if(preferences.getBoolean("to_check_ttf_for_base",false)){
            int languageId = AppDataManager.languageId;
            Typeface tf = null;
            if (languageId == 45) {
                tf = Typeface.createFromAsset(getAssets(), getString(com.seltavik.ld.lang.punjabi.R.string.TTF_Punjabi));
            } else if (languageId == 37) {
                tf = Typeface.createFromAsset(getAssets(), getString(com.seltavik.ld.lang.punjabi.R.string.TTF_Oriya));
            }
            messageText.setTypeface(tf);
            yesButton.setTypeface(tf);
            noButton.setTypeface(tf);
            }else{
                messageText.setTypeface(null, Typeface.NORMAL);
                yesButton.setTypeface(null, Typeface.NORMAL);
                noButton.setTypeface(null, Typeface.NORMAL);

            }

            dialog.show();
        }

        // All three buttons share UpgradeLingoClickListener, told apart by codes 0 (close), 1
        // (watch video) and 2 (premium); the click handling lives in that listener.
        closeButton.setOnClickListener(new UpgradeLingoClickListener(this, 0));
        watchVideoButton.setOnClickListener(new UpgradeLingoClickListener(this, 1));
        beProButton.setOnClickListener(new UpgradeLingoClickListener(this, 2));


    }

    @Override
    public void onBackPressed() {
        // Local editor that shadows the field, so back handling does not disturb edits queued
        // elsewhere.
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
            editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();

        }

        // baseLanguageChanged and targetLanguageChanged come from the superclass and mark a switch
        // still waiting on this screen.
        if (baseLanguageChanged) {
            baseLanguageChanged = false;
        }
        // A pending target switch is reverted by copying the "previous_selected_target_language"
        // name and id back into the current keys and raising calling_for_target_language.
        if (targetLanguageChanged) {
            targetLanguageChanged = false;
            System.out.println("pre target :-"+preferences.getString("previous_selected_target_language",""));
            editor.putString("target_language_name", preferences.getString("previous_selected_target_language", ""));
            editor.putInt("target_language_id", preferences.getInt("previous_selected_target_language_id", 0));
            editor.putBoolean("calling_for_target_language", true);
            editor.apply();
        }

        // A pending base switch is reverted the same way. apply() updates the in-memory
        // preferences at once, so the WordDatabase calls after it already see the restored base
        // id.
        if (preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
            editor.putBoolean("IS_CHANGE_BASE_LANG", false);
            editor.putString("base_language_name", preferences.getString("previous_selected_base_language", null));
            editor.putInt("base_language_id", preferences.getInt("previous_selected_base_language_id",0));
            editor.putBoolean("calling for base language", true);
            editor.putString("base_language_translation_name",
                    preferences.getString("previous_selected_base_language_name_translation", null));
            editor.apply();
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(instance);
            analyticsTracker.logEvent("language_selection", "Current_Base_Language", preferences.getString("previous_selected_base_language",null));
            WordDatabase.getInstance(instance).setDefaultLanguage(instance, preferences.getInt("previous_selected_base_language_id",0));
            WordDatabase.getInstance(instance).loadDefaultLanguage(instance, "");
            WordDatabase.getInstance(instance).getLanguageName(preferences.getInt("previous_selected_base_language_id",0));
            System.out.println("previous target : "+ preferences.getString("target_language_name", ""));
        }
        System.out.println("previous base : "+ preferences.getString("base_language_name", ""));
        // finish() is called directly rather than super.onBackPressed().
        finish();
    }


    @Override
    public void onVideoAdResult(boolean isViewed) {
        if (isViewed) {
            // The button is re-enabled on both outcomes.
            watchVideoButton.setEnabled(true);
            editor = preferences.edit();
            // The count goes from 0 to 1 on a first view, and onCreate then hides the video option
            // on later visits.
            int videoPlayedCount = preferences.getInt("no_of_times_video_ad_played", 0);

            videoPlayedCount++;
            editor.putInt("no_of_times_video_ad_played", videoPlayedCount);
            editor.putLong("lat_day_video_seen", adStartTime);
            editor.putBoolean("to_check_language_unlock_from_ad",true);

           System.out.println("vedio watch target : "+preferences.getInt("target_language_id",0));

            WordDatabase wordDatabase = WordDatabase.getInstance(instance);
            // languageName comes from getLanguageString(target id, base language name). It
            // replaces "@" in the converting message, which goes to showMessage when the
            // native-typeface flag is set and to AppDataManager.showAlertDialog otherwise.
            languageName = wordDatabase.getLanguageString(preferences.getInt("target_language_id", 0), preferences.getString("base_language_name", ""));
            if(preferences.getBoolean("to_check_ttf_for_base",false)){
                homeActivity.showMessage(this, ((String) stringMap.get("msgconvertingAppInNativeLanguage")).replace("@", languageName));
            }else{
                AppDataManager.showAlertDialog(NewUpgradeSwitchLingoActivity.this, ((String) stringMap.get("msgconvertingAppInNativeLanguage")).replace("@", languageName));
            }
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(instance);
            String currentTargetLanguageSelect = WordDatabase.getInstance(instance).getLanguageName(preferences.getInt("target_language_id", 0));
            analyticsTracker.logEvent("language_selection", "current_target_language_select", currentTargetLanguageSelect);

            // The pending base choice in the SELECT_BASE_LANG_* keys becomes the current base, and
            // those keys are cleared. commit() also writes the count and timestamps put above,
            // because they share this editor.
            if (preferences.getBoolean("IS_CHANGE_BASE_LANG", false)) {
                editor.putBoolean("IS_CHANGE_BASE_LANG", false);
                editor.putString("base_language_name", preferences.getString("SELECT_BASE_LANG_NAME", null));
                editor.putInt("base_language_id", preferences.getInt("SELECT_BASE_LANG_ID",0));
                editor.putBoolean("calling for base language", true);
                editor.putString("base_language_translation_name",
                        preferences.getString("SELECT_BASE_LANG_NAME_TRANSLATION", null));

                editor.putInt("SELECT_BASE_LANG_ID", 0);
                editor.putString("SELECT_BASE_LANG_NAME", null);
                editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", null);
                editor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", true);
                editor.commit();
            }
            // Records which target language the video unlocked and when, then switches the
            // database to that target.
            editor.putInt("vedio_watch_target_language_id", preferences.getInt("target_language_id", 0));
            editor.putLong("last_date_vedio_watch_target_language_id", System.currentTimeMillis());
            WordDatabase.getInstance(NewUpgradeSwitchLingoActivity.this).setTargetLanguage(NewUpgradeSwitchLingoActivity.this, preferences.getInt("target_language_id", 0));
            editor.putBoolean("from_switch_lingo_alert",true);
            editor.putBoolean("calling_for_target_language", true);
            editor.putBoolean("calling for base language", true);
            editor.putBoolean("job_schedule_change_target_lang", true);
            editor.commit();
            // Cleared so a later back press does not revert the target that the video just
            // unlocked.
            targetLanguageChanged = false;
            long delay = jobDelay;
            // Schedule the reward job to run after the delay, at most two minutes late
            {
                ComponentName serviceName = new ComponentName(instance,
                        WatchVideoRewardJobService.class);
                JobScheduler jobScheduler = (JobScheduler) instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                int rewardedVideoId = 1005;
                JobInfo.Builder builder = new JobInfo.Builder(rewardedVideoId, serviceName).setMinimumLatency(delay);
                builder.setOverrideDeadline(delay + 2 * 60 * 1000);
                JobInfo myJobInfo = builder.build();
                System.out.println(" job service  schedule " + myJobInfo.getId());
                jobScheduler.schedule(myJobInfo);
            }
            if (preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
            }
            // ParcelReader gets the target name looked up with "english" and the stored base
            // language name.
            ParcelReader.setLanguagePair(WordDatabase.getInstance(instance).getLanguageString(preferences.getInt("target_language_id",0), "english"), preferences.getString("base_language_name",""));

            // The app restarts through SplashActivity with NEW_TASK and SINGLE_TOP. If this
            // throws, the exception is only printed and the screen stays open.
            try {
                Intent intent = new Intent().setClass(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                System.out.print(e);
            }


        } else {
            // When the video was not viewed, nothing in preferences changes; only the button is
            // re-enabled.
            watchVideoButton.setEnabled(true);
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass; onDestroy also writes a debug log
     * line.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("InApp", "Destroying helper.");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
