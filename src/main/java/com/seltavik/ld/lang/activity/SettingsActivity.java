/*
 * Builds the settings screen for the word-of-the-day notification, game sound, ads, images,
 * account and legal pages, and keeps those views in step with a single private preferences file.
 * onCreate either sends the user back to the splash screen or binds every view, sets its localized
 * text from the shared label map and attaches listener objects that receive this activity; those
 * listeners reach back through its public fields. onResume then re-syncs account visibility,
 * banner ads and the download tick, and finishes a notification-permission check armed by
 * pendingPermissionCheck. Results come back through the permission launcher, onActivityResult for
 * the category picker, the dialog listeners and the subscription and banner callbacks.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.words.WordDatabase;
import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.google.firebase.auth.FirebaseAuth;

import notification.WordOfTheDayNotifier;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import app.listeners.WodNotificationListener;
import app.listeners.SettingsClickListener;
import app.listeners.CheckedChangeDispatcher;
import app.listeners.SettingsCallbackHandler;
import app.listeners.SettingsDialogListener;
import app.listeners.AdsVisibilityRunnable;
import listeners.SettingsItemClickListener;

import ads.BannerAdListener;

/**
 * Besides being an activity, the screen takes two callback roles: subscription updates arrive
 * through refreshPurchases and onPurchasesUpdated, and banner changes through refreshBannerAds.
 * Most fields are public because the listener classes built in onCreate get this instance and work
 * on its views, preferences and flags.
 */
@SuppressWarnings("unused")
public class SettingsActivity extends ActionBarWithNavigationActivity implements SubscriptionListener, BannerAdListener {
    public TextView tvBaseLanguage;

    public TextView tvDisclaimer, tvFaq, tvPrivacy, tvTerms, tvHelp, tvAppName;

    /**
     * Localized strings keyed by names such as "lblSettings"; every visible text on the screen and
     * in the permission dialog is looked up here, so a key absent from the map gives a null
     * lookup.
     */
    public HashMap<String, String> labels;

    public TextView tvLanguageSettings;

    public TextView tvCategorySettings;

    public TextView tvEeaConsent;

    public LinearLayout llLanguageSettings;
    public ImageView ivImageDownloaded;

    public TextView tvSelectedCategory, tvSelectedTime, tvPreferenceSetting, tvInappPackage;

    public TextView tvImagesDownload;



    public SwitchCompat switchNotification;

    public ImageView ivCategoryEdit, ivTimeEdit;
    public ImageView ivGameSound;

    public TextView tvGameSound;

    public SwitchCompat switchSound;


    public RelativeLayout rlSelectedCategoryTime;
    public LinearLayout llInappPackage;
    public TextView tvRemoveAds;
    public LinearLayout llRemoveAds;
    /**
     * Opened in onCreate on the same preferences file that onCreate and onResume also read as
     * appSharedPrefs, so writes through editor are seen by both.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public LinearLayout adViewLayout;
    public LinearLayout llLogout, llAccountControl;
    public RelativeLayout rlUserSetting;
    public TextView txtLogout, txtUserAccount, txtUserSetting ;
    public static String cachedSelection;
    public static final String TAG = "SettingsActivity";

    /**
     * Read in onResume and cleared there before the permission test, so each arming leads to at
     * most one re-evaluation.
     */
    public boolean pendingPermissionCheck = false;
    /** Whether the screen was opened from the splash screen; cleared when it is created. */
    public boolean fromSplash;
    /**
     * Display name for the chosen word-of-the-day category, resolved in onCreate from the stored
     * category name through WordDatabase.
     */
    public String wodCategory;
    /**
     * Result of updateWordOfDayCategory in onCreate; when true, the category text shows the
     * lblNotificationButtonAll label instead of a name.
     */
    public boolean wodUpdated = false;

    /**
     * Registering in the constructor meets the AndroidX rule that result launchers be registered
     * before the activity is started; registering later in the lifecycle throws an
     * IllegalStateException.
     */
    public SettingsActivity() {
        // Register the launcher whose result is handled by SettingsCallbackHandler
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // The granted or refused result of each RequestPermission launch goes to the
        // SettingsCallbackHandler built with this activity.
        permissionLauncher = registerForActivityResult(contract, new SettingsCallbackHandler(this));
    }

    /**
     * Assigned once in the constructor; under the RequestPermission contract it is launched with a
     * permission name and reports a boolean.
     */
    public final ActivityResultLauncher<String> permissionLauncher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        drawerToggleEnabled = false;
        fromSplash = false;

        // Not initialised yet: go back to the splash screen
        if(AppDataManager.launchState == 0) {
            // When finish is called inside onCreate, Android skips onStart and onResume, so the
            // views left null by skipping setup below are never touched there.
            AppDataManager.navigateToSplash(this);
            finish();
        } else {

             // Analytics failures are caught and printed, so a screen-logging error cannot stop
             // the screen from being built.
             try {

                 AnalyticsTracker.getInstance(this).logScreen("setting_page");
             } catch(Exception e) {
                 e.printStackTrace();
             }
            // The same file name is used for appSharedPrefs below and in onResume; changing one
            // without the others splits the stored settings.
            preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
            editor = preferences.edit();

            setContentView(R.layout.activity_settings);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Labels must be loaded before setupToolbar and the setText calls below, which all
            // read from this map.
            labels = ActionBarHomeActivity.getLabels();

            Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
            setupToolbar((String) labels.get("lblSettings"),toolbar);

            tvDisclaimer = (TextView) findViewById(R.id.tv_disclaimer);
            tvFaq = (TextView) findViewById(R.id.tv_faq);
            tvTerms = (TextView) findViewById(R.id.tv_terms);
            tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
            tvHelp = (TextView) findViewById(R.id.tv_help);
            tvAppName = (TextView) findViewById(R.id.tv_app_name);

            tvLanguageSettings = (TextView) findViewById(R.id.tv_language_settings);
            llLanguageSettings = (LinearLayout) findViewById(R.id.ll_language_settings);
            tvImagesDownload = (TextView) findViewById(R.id.images_download);
            ivImageDownloaded = (ImageView) findViewById(R.id.iv_image_downloaded);
            adViewLayout = (LinearLayout) findViewById(R.id.adViewLayout);

            // The language section, the FAQ layout and entry, and the in-app package row are
            // hidden unconditionally, though their texts and listeners are still set below.
            llLanguageSettings.setVisibility(View.GONE);
            tvCategorySettings = (TextView) findViewById(R.id.tv_category_settings);
            tvPreferenceSetting = (TextView) findViewById(R.id.tv_prefrence_setting);
            tvRemoveAds = (TextView) findViewById(R.id.tv_remove_ads);
            llRemoveAds = (LinearLayout) findViewById(R.id.ll_remove_ads);
            tvBaseLanguage = (TextView) findViewById(R.id.tv_base_language);

            tvInappPackage = (TextView) findViewById(R.id.Inapp_package);
            llInappPackage = (LinearLayout) findViewById(R.id.ll_inapp_package);

            switchNotification  = (SwitchCompat) findViewById(R.id.switch_btn_notification);
            tvEeaConsent = findViewById(R.id.tv_EEA_Consent);

            rlSelectedCategoryTime = (RelativeLayout) findViewById(R.id.llselected_category_time);
            ivCategoryEdit = (ImageView) findViewById(R.id.category_edit);
            tvSelectedTime = (TextView) findViewById(R.id.selected_time);
            ivTimeEdit = (ImageView) findViewById(R.id.time_edit);

            LinearLayout faqLayout = (LinearLayout) findViewById(R.id.faq_layout);
            faqLayout.setVisibility(View.GONE);

            LinearLayout factLayout = (LinearLayout) findViewById(R.id.factLayout);

            tvGameSound = findViewById(R.id.tv_game_sound);
            ivGameSound = (ImageView) findViewById(R.id.img_game_sound);
            switchSound = findViewById(R.id.switch_btn_sound);
            tvSelectedCategory = (TextView) findViewById(R.id.selected_category);
            tvInappPackage.setVisibility(View.GONE);
            llInappPackage.setVisibility(View.GONE);

            llLogout = findViewById(R.id.logout_layout);
            llAccountControl = findViewById(R.id.account_control_layout);
            rlUserSetting = (RelativeLayout) findViewById(R.id.rl_user_setting);
            txtLogout = (TextView) findViewById(R.id.txt_logout);
            txtUserAccount = (TextView) findViewById(R.id.txt_user_account);
            txtUserSetting = (TextView) findViewById(R.id.txt_user_setting);

            tvLanguageSettings.setText((String) labels.get("lblSettingsLanguage"));
            tvRemoveAds.setText((String) labels.get("lblPremium"));
            tvCategorySettings.setText((String) labels.get("lblSettingsCategory"));
            tvPreferenceSetting.setText((String) labels.get("lblNotificationtext"));
            tvBaseLanguage.setText((String) labels.get("lblSwitchLanguageIcon"));

            tvDisclaimer.setText((String) labels.get("lblSettingDisclaimer"));

            tvFaq.setText((String) labels.get("lblSettingFAQ"));
            tvFaq.setVisibility(View.GONE);
            tvGameSound.setText((String) labels.get("lblSettingGameSound"));
            tvHelp.setText((String) labels.get("lblSettingInformation&Support"));

            tvPrivacy.setText((String) labels.get("lblSettingPrivacyPolicy"));
            tvTerms.setText((String) labels.get("lblSettingTerms&Condition"));
            tvAppName.setText((String) labels.get("lblSettingAppSettings"));

            txtLogout.setText((String) labels.get("lblSignOut"));
            txtUserAccount.setText((String) labels.get("lblAccountControl"));
            txtUserSetting.setText((String) labels.get("lblUserSetting"));
            tvImagesDownload.setText((String) labels.get("lblDownloadImages"));
            ivImageDownloaded.setVisibility(View.GONE);

            // The category and time row follows "sp_show_wod_notification", which defaults to
            // true, so with nothing stored the row is shown and the notification switch starts
            // checked.
            if(preferences.getBoolean("sp_show_wod_notification",true)) {
                rlSelectedCategoryTime.setVisibility(View.VISIBLE);
            } else {
                rlSelectedCategoryTime.setVisibility(View.GONE);
            }


            wodCategory = WordDatabase.getInstance(this).getSuperCategoryName(preferences.getString("wordOfTheDayCategoryName", ""));
            System.out.println("selected category : "+wodCategory);
            // Example: if the stored name is empty and the lookup gives null or empty,
            // updateWordOfDayCategory runs; a true result shows the lblNotificationButtonAll
            // label, otherwise a name stored meanwhile is looked up and capitalized, and if none
            // resolves the lblPersonalized label is shown.
            if(wodCategory == null || wodCategory.equalsIgnoreCase("")) {

                wodUpdated = AppDataManager.getInstance(this).updateWordOfDayCategory(this);
                // The preference is read again after the update call, so a name written during
                // that call is resolved instead of the empty one read at the start.
                if(preferences.getString("wordOfTheDayCategoryName", "") != null && !preferences.getString("wordOfTheDayCategoryName", "").equalsIgnoreCase("")) {
                    wodCategory = WordDatabase.getInstance(this).getSuperCategoryName(preferences.getString("wordOfTheDayCategoryName", ""));
                }
                if(wodUpdated) {
                    tvSelectedCategory.setText((String) labels.get("lblNotificationButtonAll"));
                } else if(wodCategory != null && !wodCategory.equalsIgnoreCase("")){
                    tvSelectedCategory.setText(AppDataManager.capitalizeWords(wodCategory));
                } else {
                    tvSelectedCategory.setText((String) labels.get("lblPersonalized"));
                }
            } else {
                tvSelectedCategory.setText(AppDataManager.capitalizeWords(wodCategory));
            }

            // The time text is the stored hour plus the stored AM/PM marker. Example: with nothing
            // stored, the flag is false and the text is "7", a space and the lblSettingAM label;
            // with the flag set, a missing hour gives an empty hour. These keys contain leading
            // spaces and are matched exactly.
            if(preferences.getBoolean("  time_seted",false)) {
                tvSelectedTime.setText(preferences.getString(" default_wod_time","")+" "+preferences.getString("wod_set_am_pm",(String)labels.get("lblSettingAM")));
            } else {
                tvSelectedTime.setText(preferences.getString(" default_wod_time","7")+" "+preferences.getString("wod_set_am_pm",(String)labels.get("lblSettingAM")));
            }

            final String fromPage = getIntent().getStringExtra("fromPage");



            tvBaseLanguage.setText((String) labels.get("lblSwitchLanguageIcon"));

            SharedPreferences appSharedPrefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);



            // The "complete" flag turns the download tick on; onResume repeats this check, so a
            // flag set after creation is shown on the next resume.
            if (appSharedPrefs.getBoolean("complete", false)) {
                ivImageDownloaded.setVisibility(View.VISIBLE);
            }

            //check premium and hide the remove ads option
            boolean removeAdsEnabled = appSharedPrefs.getBoolean("subs_for_global_package", false) ?
                    (appSharedPrefs.getBoolean("to_check_remove_ads_inapp", false)) && (appSharedPrefs.getBoolean("isPremium", false)) :
                    (appSharedPrefs.getBoolean("to_check_remove_ads_inapp", false)) && (appSharedPrefs.getBoolean("isPremium", false));

            // Whatever "subs_for_global_package" holds, the remove-ads entry is hidden only when
            // both "to_check_remove_ads_inapp" and "isPremium" are true.
            if (removeAdsEnabled) {
                tvRemoveAds.setVisibility(View.GONE);
                llRemoveAds.setVisibility(View.GONE);
            }
            //disclaimer btn on click
            tvDisclaimer.setOnClickListener(new SettingsItemClickListener(this,0));

            //faq btn on click
            tvFaq.setOnClickListener(new SettingsItemClickListener(this,9));

            // Each SettingsItemClickListener gets this activity and an integer code; codes 0 to 16
            // are each used exactly once on this screen, so a new entry needs an unused code that
            // the listener class handles.
            tvRemoveAds.setOnClickListener(new SettingsItemClickListener(this,10));

            //Terms & Condition btn on click
            tvTerms.setOnClickListener(new SettingsItemClickListener(this,11));

            //Privacy Policy btn on click
            tvPrivacy.setOnClickListener(new SettingsItemClickListener(this,12));

            // SettingsClickListener also receives the preferences file; code 1 serves the image
            // download entry and code 0 the time text further down.
            tvImagesDownload.setOnClickListener(new SettingsClickListener( this,
                    appSharedPrefs, 1) );

            //language settings btn on click
            tvLanguageSettings.setOnClickListener(new SettingsItemClickListener(this,13));

            // Category settings btn on click
            tvCategorySettings.setOnClickListener(new SettingsItemClickListener(this,14));


            // The switch and the icon are set together so they start consistent, and the
            // CheckedChangeDispatcher is attached only afterwards so this initial setChecked does
            // not fire it.
            if (appSharedPrefs.getBoolean("sp_set_game_sound", true)) {
                switchSound.setChecked(true);
                ivGameSound.setImageResource(R.drawable.audio_icon);
            } else {
                switchSound.setChecked(false);
                ivGameSound.setImageResource(R.drawable.ic_audio_disable);
            }

            switchSound.setOnCheckedChangeListener(new CheckedChangeDispatcher(this,0));

            tvGameSound.setOnClickListener(new SettingsItemClickListener(this, 15));


            if (appSharedPrefs.getBoolean("sp_show_wod_notification", true)) {

                switchNotification.setChecked(true);
            } else{
                switchNotification.setChecked(false);
            }
            // Attached after the initial setChecked so loading the saved state does not fire it;
            // the later setChecked calls in onResume and handleNotificationPermissionDenied do
            // fire it whenever they change the state.
            switchNotification.setOnCheckedChangeListener(new WodNotificationListener(this, appSharedPrefs));
            tvSelectedCategory.setOnClickListener(new SettingsItemClickListener(this,1));
            ivCategoryEdit.setOnClickListener(new SettingsItemClickListener(this,2));

            // The consent entry appears, with its click listener, only while neither
            // "is_consent_not_required" nor "IS_CONSENT_ASKED" is set.
            if (!preferences.getBoolean("is_consent_not_required", false) && !preferences.getBoolean("IS_CONSENT_ASKED", false)) {
                tvEeaConsent.setVisibility(View.VISIBLE);
                tvEeaConsent.setOnClickListener(new SettingsItemClickListener(this, 16));
            }
            else {
                tvEeaConsent.setVisibility(View.GONE);
            }

            tvSelectedTime.setOnClickListener(new SettingsClickListener(this,appSharedPrefs,0));
            ivTimeEdit.setOnClickListener(new SettingsItemClickListener(this,3));
            tvPreferenceSetting.setOnClickListener(new SettingsItemClickListener(this,4));
            tvBaseLanguage.setOnClickListener(new SettingsItemClickListener(this,5));
            tvInappPackage.setOnClickListener(new SettingsItemClickListener(this,6));
            llLogout.setOnClickListener(new SettingsItemClickListener(this,7));
            llAccountControl.setOnClickListener(new SettingsItemClickListener(this,8));
        }
    }

    @Override
    public void refreshPurchases() {
        // When subscription status is reported, purchase state is rechecked through the shared
        // AppDataManager instance.
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    @Override
    public void onPurchasesUpdated(ProductInfo productDetailsResult, List unfetchedProductIDList) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 825 with RESULT_OK carries the picked category in "sp_selected_category";
        // no extra is shown as the lblNotificationButtonAll label, and a name is capitalized as in
        // onCreate.
        if (requestCode == 825 && resultCode == Activity.RESULT_OK) {

            String sp_selected_category = data.getStringExtra("sp_selected_category");

            if(sp_selected_category == null) {
                tvSelectedCategory.setText((String) labels.get("lblNotificationButtonAll"));
            } else {
                tvSelectedCategory.setText(AppDataManager.capitalizeWords(sp_selected_category));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.f.j()) {
            rlUserSetting.setVisibility(View.GONE);
        } else {
            rlUserSetting.setVisibility(View.VISIBLE);
        }
        // check if premium or not, then show or hide the ad
        boolean enableAds = (!preferences.getBoolean("to_check_remove_ads_inapp", false)) && (!preferences.getBoolean("subs_for_global_package", false));
        // Banner ads load only when neither "to_check_remove_ads_inapp" nor
        // "subs_for_global_package" is set, a different test from the one that hides the
        // remove-ads entry in onCreate; otherwise AdsVisibilityRunnable with code 0 runs on the UI
        // thread.
        if(enableAds) {
            loadBannerAds();
        } else {
            runOnUiThread(new AdsVisibilityRunnable(this,0));
        }

        SharedPreferences appSharedPrefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        if (appSharedPrefs.getBoolean("complete", false)) {
            ivImageDownloaded.setVisibility(View.VISIBLE);
        }
        if(pendingPermissionCheck) {
            pendingPermissionCheck = false;
            // From API 33, posting notifications needs the runtime POST_NOTIFICATIONS grant; on
            // older versions the armed flag is only cleared and nothing else changes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // The grant is checked against ActionBarHomeActivity.appContext. Granted turns the
                // feature on, marks "wod_call_for_first_time", shows the row, checks the switch
                // and schedules the notifier; refused does the same bookkeeping with the feature
                // off and the row hidden.
                if (ContextCompat.checkSelfPermission(ActionBarHomeActivity.appContext, Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    //permission granted
                    editor.putBoolean("sp_show_wod_notification", true).apply();
                    editor.putBoolean("wod_call_for_first_time", true).apply();
                    rlSelectedCategoryTime.setVisibility(View.VISIBLE);
                    switchNotification.setChecked(true);

                    // apply updates the in-memory preferences at once, so the notifier created
                    // here already sees "sp_show_wod_notification" as true.
                    WordOfTheDayNotifier obj = new WordOfTheDayNotifier(this);
                    obj.schedule();
                } else {
                    //permission denied
                    editor.putBoolean("sp_show_wod_notification", false).apply();
                    editor.putBoolean("wod_call_for_first_time", true).apply();
                    rlSelectedCategoryTime.setVisibility(View.GONE);
                    switchNotification.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // The application's current-activity reference is set before super.onStart, so it already
        // points here while the superclass's start work runs.
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    /**
     * Builds a non-cancelable dialog asking for the notification permission; only its two buttons
     * close it, both handled by SettingsDialogListener, code 0 for the open-settings button and 1
     * for cancel.
     */
    public void showPermissionDialog() {
        String msgText = (String) labels.get("lblSettingNotificationMsg");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        TextView myMsg = new TextView(this);
        myMsg.setText((String) labels.get("lblPermissionRequired"));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setBackgroundColor(getResources().getColor(R.color.title_bg));
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20);

        alertDialogBuilder.setCancelable(false)
                .setCustomTitle(myMsg)
                .setMessage(msgText)
                .setPositiveButton((String)labels.get("lblOpenSetting"), new SettingsDialogListener(
                        SettingsActivity.this,0
                ))
                .setNegativeButton((String) labels.get("lblCancelAlert"), new SettingsDialogListener(
                        SettingsActivity.this,1));

        // The button and message views exist only after the dialog is shown, so they are looked up
        // afterwards; a null transformation method shows the button labels as written instead of
        // in capitals.
        android.app.AlertDialog myDialog = alertDialogBuilder.show();
        ((Button) myDialog.findViewById(android.R.id.button1))
                .setTransformationMethod(null);
        ((Button) myDialog.findViewById(android.R.id.button2))
                .setTransformationMethod(null);
        ((TextView) myDialog.findViewById(android.R.id.message))
                .setGravity(Gravity.CENTER);

        myDialog.show();
    }

    /** The notification prompt was refused: word-of-the-day stays off, as on a denied resume. */
    public void handleNotificationPermissionDenied() {
        // Unlike the denied branch in onResume, this path leaves "wod_call_for_first_time"
        // unchanged.
        editor.putBoolean("sp_show_wod_notification", false).apply();
        rlSelectedCategoryTime.setVisibility(View.GONE);
        switchNotification.setChecked(false);
    }

    @Override
    public void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // runOnUiThread runs the runnable at once when already on the main thread and posts it
        // otherwise, so this callback can arrive from any thread; code 1 selects the refresh case.
        runOnUiThread(new AdsVisibilityRunnable(this,1));
    }
}
