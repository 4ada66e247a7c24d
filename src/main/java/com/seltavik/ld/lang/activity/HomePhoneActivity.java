/*
 * Runs the phone home screen. On create it either hands off to the splash flow when
 * AppDataManager.launchState is 0, or binds activity_home, sets up the toolbar and menu, and may
 * show a native-language picker built from WordDatabase. It then decides from shared preference
 * flags and network state whether to call checkImageVersion, fills the view pager and starts the
 * in-app purchase check. onStart and onResume read the same preference file to check subscription
 * expiry, collapse or load the banner, and attach appUpdateManager listeners unless
 * skipNextResumeCheck is set. Picking a category opens SecondActivity with its id and name.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.j3_2;
import androidx.databinding.DataBindingUtil;

import app.adapters.HomePagerAdapter;
import app.adapters.WordListAdapter;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import ads.BannerAdListener;
import callbacks.CategorySelectionListener;

import clicks.ViewClickListener;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.google.firebase.auth.FirebaseAuth;

import helpers.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.listeners.FailureHandler;
import app.listeners.FirebaseSuccessListener;

import common.LocaleCompat;

import model.LanguageItem;

import sorting.LanguageComparator;

import ui.ActivityHomeBinding;

import app.words.AppDataManager;
import app.words.WordDatabase;

public class HomePhoneActivity extends HomeActivity implements CategorySelectionListener, SubscriptionListener, BannerAdListener {

    /**
     * When true, the next onResume skips the appUpdateManager listeners and clears the flag, so
     * each set skips only one resume.
     */
    public boolean skipNextResumeCheck = false;

    @Override
    public final void refreshPurchases() {
        // Repeats the same purchase check that ends onCreate.
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    /**
     * LanguageItem entries for the native-language picker; null until onCreate builds it, and
     * replaced by a new list when an entry is moved to the front.
     */
    public ArrayList languageList = null;
    public static boolean languageDialogShown;
    /**
     * Static so it outlives this instance; set only when the picker dialog is built.
     */
    public static ListView listView;
    public static View hiddenView;
    public HashMap labels6;
    public ActivityHomeBinding binding;
    public SharedPreferences.Editor prefsEditor3;
    /**
     * Stored start of the current 30-day audio check window, read in onCreate.
     */
    public long lastLaunchDate;

    public HomePhoneActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // With launchState 0 the activity goes to splash and finishes before any view or
        // preference is touched, so nothing below runs.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE; ImageGame and ImageMatchGame open the same file name.
        sharedPrefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        prefsEditor3 = sharedPrefs.edit();
        binding = (ActivityHomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_home);
        hiddenView = binding.hiddenContainer;
        // 8 is View.GONE, so the container takes no layout space.
        hiddenView.setVisibility(8);
        this.labels6 = getLabels();
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();
        setupToolbar((String) labels.get("lblCategories"), binding.toolbar);

        // Captured once so the 30-day comparison and every stored timestamp below use the same
        // instant.
        long currentDate = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);

        // The first flag defaults to true and is cleared a few lines later on every create, so
        // after the first create the picker reappears only while no language has been selected.
        if (sharedPrefs.getBoolean("switch_lingo_alert_at_homePage", true) ||
                !sharedPrefs.getBoolean("to_check_language_selected", false)) {
            LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
            View view = inflater.inflate(R.layout.alert_choose_native_language, null, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title1);
            tv_title.setText((CharSequence) labels.get("lblSelectNativeLang"));
            View reportView =view;
            // Reads the system configuration rather than the app's resources, so the first device
            // locale is used even if the app overrides its own locale.
            Locale deviceLanguage = LocaleCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

            System.out.println("device language code :- " + deviceLanguage.getLanguage());

            WordDatabase.getInstance(this);
            // A null name, meaning the code has no entry, sends list building to the base-language
            // branch below.
            String deviceLanguageName = WordDatabase.getLanguageName(deviceLanguage.getLanguage());
            DebugLog.log("device language name :- ", deviceLanguageName, System.out);
            boolean existFlag = false;
            // A known, non-English device language builds the list for that language and later
            // moves it to the front. Otherwise the list is built from baseLanguageName.
            if(deviceLanguageName != null && !deviceLanguage.getLanguage().equalsIgnoreCase("en")){
                WordDatabase.getInstance(this);
                languageList = WordDatabase.getLanguages(this, deviceLanguageName);
                existFlag = true;
            }else {
                WordDatabase.getInstance(this);
                languageList = WordDatabase.getLanguages(this, AppDataManager.baseLanguageName);
                existFlag = false;
            }

            // Only names equal to "english" ignoring case are removed; "american english" and
            // "british english" stay for the English-device branch below.
            for (int i = 0; i < languageList.size(); i++){
                if (((LanguageItem) languageList.get(i)).name.equalsIgnoreCase("english")){
                    languageList.remove(i);
                }
            }

            // Drops the saved target language so the picker does not offer the language being
            // learned as the native one.
            for (int i = 0; i < languageList.size(); i++){
                DebugLog.log(new StringBuilder("target lang : "), ((LanguageItem) languageList.get(i)).name, System.out);
                if (((LanguageItem) languageList.get(i)).name.equalsIgnoreCase(sharedPrefs.getString("target_language_name",""))){
                    DebugLog.log(new StringBuilder("target lang : "), ((LanguageItem) languageList.get(i)).name, System.out);
                    languageList.remove(i);
                }
            }

            Collections.sort(this.languageList, new LanguageComparator(4));

            // Moves the entry matching the device language to the front and keeps the sorted order
            // of the rest; for sorted [A, B, C] with B matching, the result is [B, A, C].
            if (existFlag) {
                ArrayList<LanguageItem> reorderedList = new ArrayList<>();
                for (int i = 0; i < languageList.size(); i++){
                    if (((LanguageItem) languageList.get(i)).name.equalsIgnoreCase(deviceLanguageName)){
                        reorderedList.add((LanguageItem) languageList.get(i));
                        languageList.remove(i);
                    }
                }
                for (Object item : languageList){
                    reorderedList.add((LanguageItem) item);
                }
                languageList = reorderedList;
                for (int i = 0; i < languageList.size(); i++){
                    System.out.println("device language base lang list :- "+((LanguageItem) languageList.get(i)).name);
                }
            }
            // For an English device both American and British English entries move to the front in
            // their sorted order, ahead of all other entries.
            if ( deviceLanguage.getLanguage().equalsIgnoreCase("en")){
                ArrayList<LanguageItem> reorderedList = new ArrayList<>();
                for (int i = 0; i < languageList.size(); i++){
                    if (((LanguageItem) languageList.get(i)).name.equalsIgnoreCase("american english") || ((LanguageItem) languageList.get(i)).name.equalsIgnoreCase("british english")){
                        reorderedList.add((LanguageItem) languageList.get(i));
                        languageList.remove(i);
                    }
                }
                for (Object item : languageList){
                    reorderedList.add((LanguageItem) item);
                }
                languageList = reorderedList;
            }

            ProgressBar progressBar;
            System.out.println("base language name : " + AppDataManager.baseLanguageName);
            // Looked up in the inflated dialog view, not the activity layout, because the list
            // lives inside the dialog.
            listView = (ListView) reportView.findViewById(R.id.Base_list1);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            // existFlag tells the adapter whether the device language was moved to the front.
            WordListAdapter adapter = new WordListAdapter(languageList, HomePhoneActivity.this,existFlag);
            listView.setAdapter(adapter);
                // setCancelable(false) after show keeps back and outside taps from dismissing the
                // picker, so it closes only through the item click handler set below.
                new AlertDialog.Builder(HomePhoneActivity.this)
                        .setView(reportView)
                        .show().setCancelable(false);
            listView.setOnItemClickListener(new j3_2(this, 1));
        }
        // Cleared whether or not the picker was shown, so the first-launch condition fires once.
        this.prefsEditor3.putBoolean("switch_lingo_alert_at_homePage", false)
                .apply();

        try {
            if (labels6 != null && labels6.size() > 0) {
                String transTitle = (String) this.labels6.get("lblCategories");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("isCheckForUpdateDialogNotShow in home activity show dialog :- " + isUpdateDialogShown);
        // Update checks run only after a language is selected and at most once per
        // GlobalApplication.flagU, which is cleared at once; if the update dialog was already
        // shown, that flag is reset instead of checking.
        if (sharedPrefs.getBoolean("to_check_language_selected", false)) {
            if (GlobalApplication.flagU) {
                GlobalApplication.flagU = false;
                if (!isUpdateDialogShown) {
                    if (AppDataManager.isNetworkConnected(this)) {

                        // With language downloads pending from SplashActivity, a set
                        // UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW flag suppresses exactly one check and
                        // is then reset to false.
                        if (SplashActivity.langNameListToDownload != null && SplashActivity.langNameListToDownload.size() > 0){
                            if (sharedPrefs.getBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", false)){
                                prefsEditor3.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", false).apply();
                            } else {
                                checkImageVersion();
                            }
                        } else{

                            // No signed-in user, a first install or a deferred image update sends
                            // the decision through the 30-day window below.
                            if (FirebaseAuth.getInstance().getCurrentUser() == null || sharedPrefs.getBoolean("first_time_installed", false) || sharedPrefs.getBoolean(
                                    "IMAGE_UPDATE_LATER", false)) {
                                // A requested package change starts a new window from now without
                                // checking.
                                if (sharedPrefs.getBoolean("toChangeAudioPackage", false)) {
                                    prefsEditor3.putBoolean("toChangeAudioPackage", false).apply();
                                    prefsEditor3.putLong("sp_date_last_lauch_audio_version", currentDate);
                                    prefsEditor3.apply();
                                } else if (sharedPrefs.getLong("sp_date_last_lauch_audio_version", 0) != 0) {
                                    System.out.println("image downloaded");
                                    lastLaunchDate = sharedPrefs.getLong("sp_date_last_lauch_audio_version", 0);
                                    System.out.println("Launch Date :- " + lastLaunchDate + " : " + sdf.format(lastLaunchDate));
                                    // check again once 30 days have passed since the last launch
                                    if (currentDate >= lastLaunchDate + (1000L * 60 * 60 * 24 * 30)) {
                                        // Example: a window stored on day 0 triggers on day 30 or
                                        // later (2,592,000,000 ms); the check runs, the window
                                        // restarts at currentDate and the previous start is kept
                                        // in audio_update_last_days_launch.
                                        checkImageVersion();
                                        prefsEditor3.putLong("sp_date_last_lauch_audio_version", currentDate);
                                        prefsEditor3.putLong("audio_update_last_days_launch", lastLaunchDate);
                                        prefsEditor3.apply();
                                    }
                                }
                            } else {
                                // A signed-in, non-first-install user who did not defer gets a
                                // check on each such create until image_package_downloaded is
                                // true.
                                System.out.println("image not downloaded");
                                if (!sharedPrefs.getBoolean("image_package_downloaded", false)) {
                                    checkImageVersion();
                                }
                            }
                        }



                    }

                } else {
                    // Consumes the shown flag so the next create that sees GlobalApplication.flagU
                    // set can check again.
                    isUpdateDialogShown = false;
                }
            }
        }
        binding.viewPager.setAdapter(new HomePagerAdapter(HomePhoneActivity.this));
        binding.actionButton.setOnClickListener(new ViewClickListener(this, 4));
        if (sharedPrefs.getBoolean("to_check_language_selected", false)) {
            initNavigationMenu();
        }
        // Runs on every create that passed the launchState guard, whatever happened with the
        // picker or update checks.
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    @Override
    public final void onStart() {
        // Registers this screen on the application before the subscription check, so it is current
        // while that check runs.
        GlobalApplication.getInstance().currentActivity = this;

        if (sharedPrefs.getBoolean("to_check_language_selected", false)) {
            System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
            // Skipped until a language is selected, matching the other gates on
            // to_check_language_selected.
            AppDataManager.checkSubscriptionExpiry(this);
        }
        super.onStart();
    }

    @Override
    public final void onItemPicked(int categoryId, String categoryName) {
        Bundle bundle = new Bundle();
        Intent secondActivityIntent = new Intent(HomePhoneActivity.this, SecondActivity.class);
        secondActivityIntent.putExtra("source", "word");
        bundle.putInt("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        secondActivityIntent.putExtras(bundle);
        startActivity(secondActivityIntent);
    }

    @Override
    public final Void refresh() {
        return null;
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // runOnUiThread runs the load at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread( () -> {
            loadBannerAds();
        });
    }

    @Override
    public final void setAllSelected(boolean checked) {
    }

    @Override
    public final void onPurchasesUpdated(ProductInfo productInfo, List invalidProductIds) {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        // Either purchase flag collapses the banner to height 0 and no ads load; without them, ads
        // load only once a language is selected.
        if (sharedPrefs.getBoolean("to_check_remove_ads_inapp",false) || sharedPrefs.getBoolean("subs_for_global_package",false)){
            binding.bannerContainer.getLayoutParams().height = 0;
        } else if (sharedPrefs.getBoolean("to_check_language_selected", false)) {
            System.out.println("call bannerAds from home phone activity on resume");
            loadBannerAds();
        }else {
            System.out.println("call bannerAds not from home phone activity on resume");
        }
        System.out.println("HomePhone Activity onResume method call.");
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();
        // Toolbar and menu are rebuilt on each resume so the flags and title reset after returning
        // from another screen.
        setupToolbar((String) labels.get("lblCategories"), binding.toolbar);

        if (skipNextResumeCheck) {
            skipNextResumeCheck = false;
        } else {
            try {
                if (appUpdateManager != null) {
                    appUpdateManager.getTask().addOnFailureListener(new FailureHandler(this, 1))
                            .addOnSuccessListener(new FirebaseSuccessListener(0));
                }
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
