/*
 * Runs the tablet home screen. While the lingo alert flag is still set, or no language has been
 * chosen, it shows a language dialog that the user cannot dismiss. The dialog lists base languages
 * in sorted order, with the device language or the two English variants moved to the front. After
 * that it decides whether to call checkImageVersion, using pending downloads, a stored timestamp
 * or the sign-in state. It then fills the category list from WordDatabase. onResume rebuilds that
 * list when the categorySelection preference asks for it, shows or collapses the banner, and
 * refreshes labels. onStart records this activity as GlobalApplication.currentActivity.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m2_2;
import androidx.databinding.DataBindingUtil;

import app.words.AppDataManager;
import app.words.WordDatabase;

import app.adapters.LanguageListAdapter2;
import app.adapters.WordListAdapter;
import app.listeners.DelayedTask;
import app.listeners.FirebaseSuccessListener;
import app.listeners.LanguageItemClickListener;
import app.listeners.StyledTypefaceSpan;
import databinding.ExpandableListHolder;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import drawer.FragmentRef;

import common.LocaleCompat;

import sorting.LanguageComparator;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import model.LanguageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ads.BannerAdListener;

/**
 * searchVisible, menuHidden, isUpdateDialogShown, appUpdateManager, initNavigationMenu,
 * setupToolbar and checkImageVersion are inherited members used throughout this class.
 */
public class SingleTabActivity extends HomeActivity implements SubscriptionListener, BannerAdListener {
    public HashMap labels;
    public ArrayList categories;
    public ListView categoryList;
    public LanguageListAdapter2 categoryAdapter;
    /**
     * Static, so one value is shared across instances; it is set only when the language dialog is
     * built.
     */
    public static ListView baseLanguageList;
    public static boolean autoRedirectFlag;
    public ProgressBar progressBar;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Stays null unless the dialog branch runs; after that it holds the ordered list given to
     * WordListAdapter.
     */
    public ArrayList<LanguageItem> languages = null;
    public long lastLaunchDate;
    public FloatingActionButton fab;
    public Toolbar toolbar;
    /**
     * Reset to false at the start of every onResume.
     */
    public boolean pendingRefresh = false;
    /**
     * When true, the next onResume skips the app-update task listener once and clears the flag.
     */
    public boolean suppressSubscriptionCheck = false;
    public ExpandableListHolder binding;

    public SingleTabActivity() {
        super(0);
    }

    @Override
    public final void refreshPurchases() {
        // Makes the same AppDataManager purchase check that ends every full onCreate.
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        // With launchState 0 the activity hands off to the splash screen and returns before prefs,
        // binding or any view is assigned.
        if(AppDataManager.launchState==0){
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        // StaplesActivity reads and writes the same preference file name, so flags such as
        // to_check_remove_ads_inapp are shared between the two screens.
        prefs = getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The data binding is kept because onResume reaches the ad container through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_tab);
        labels = ActionBarHomeActivity.getLabels();
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        // These flags are set before initNavigationMenu runs; onResume sets the same values again
        // before calling it.
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();
        // Captured once and used both for the 30-day comparison and as the new stored launch time.
        long date = System.currentTimeMillis();
        // switch_lingo_alert_at_homePage defaults to true and is cleared after this block, so on
        // later launches the dialog appears only while to_check_language_selected is still false.
        if (prefs.getBoolean("switch_lingo_alert_at_homePage", true) || !prefs.getBoolean("to_check_language_selected", false)) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.alert_choose_native_language, null, false);
            try {

                TextView lblselectnativeLanguge = view.findViewById(R.id.tv_title1);
                lblselectnativeLanguge.setText((CharSequence) ActionBarHomeActivity.labels.get("lblSelectNativeLang"));
                //---------------------------------for device language for list show in base language list-----------------------
                String temp_device_lang = LocaleCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
                // The code comes from the first locale of the system configuration, not the app's
                // own configuration.
                System.out.println("device language code :- " + temp_device_lang);
                String device_lang_name;
                boolean isDeviceLangPresent = false;
                // getInstance is called before each static WordDatabase lookup in this class.
                WordDatabase.getInstance(this).getClass();
                device_lang_name = WordDatabase.getLanguageName(temp_device_lang);
                System.out.println("device language name :- " + device_lang_name);
                // The device language supplies the list only when it maps to a name and is not
                // English. Otherwise the list comes from AppDataManager.baseLanguageName.
                if (device_lang_name != null && !temp_device_lang.equalsIgnoreCase("en")) {
                    isDeviceLangPresent = true;
                    WordDatabase.getInstance(this);
                    languages = WordDatabase.getLanguages(this, device_lang_name);
                } else {

                    WordDatabase.getInstance(this);
                    languages = WordDatabase.getLanguages(this, AppDataManager.baseLanguageName);
                }
                // Removes entries named english, compared without regard to case, so plain English
                // is not offered as a choice.
                for (int i = 0; i < languages.size(); i++) {
                    if (languages.get(i).name.equalsIgnoreCase("english")) {
                        languages.remove(i);
                    }
                }
                for (int i = 0; i < languages.size(); i++) {
                    System.out.println("target lang : " + languages.get(i).name);
                    // Removes the entry matching the saved target language, so the same language
                    // cannot also be picked as the base.
                    if (languages.get(i).name.equalsIgnoreCase(prefs.getString("target_language_name", ""))) {
                        System.out.println("target lang : " + languages.get(i).name);
                        languages.remove(i);
                    }
                }
                // The sort happens before any reordering, so items after the moved head keep this
                // order.
                Collections.sort(languages, new LanguageComparator(4));
                // For example, if the device language name equals the third sorted item, that item
                // is moved into languageItems first and the others are appended after it in sorted
                // order.
                if(isDeviceLangPresent) {
                    ArrayList<LanguageItem> languageItems = new ArrayList<LanguageItem>();
                    for(int i=0;i<languages.size();i++)
                    {
                        System.out.println("device language equal base lang list :- "+languages.get(i).name+"--"+device_lang_name+"--"+languages.get(i).name.equalsIgnoreCase(device_lang_name));
                        if(languages.get(i).name.equalsIgnoreCase(device_lang_name))
                        {
                            System.out.println("device language equal base lang list :- "+languages.get(i).name);
                            languageItems.add(languages.get(i));
                            languages.remove(i);
                        }
                    }
                    // If no entry matched, the device language is not at the head, so it is not
                    // marked as present.
                    if (!languageItems.isEmpty()) {
                        System.out.println("device language base lang list :- "+languageItems.get(0).name);
                    } else {
                        isDeviceLangPresent = false;
                    }
                    for(int i=0;i<languages.size();i++)
                    {
                        languageItems.add(languages.get(i));
                    }
                    // The reordered copy replaces the original list.
                    languages = languageItems;
                    for(int i=0;i<languages.size();i++)
                    {
                        System.out.println("device language base lang list :- "+languages.get(i).id);
                    }
                }

                //------------------------------------list show for english b-english a-english English only in english device-----------------
                if (temp_device_lang.equalsIgnoreCase("en")) {
                    ArrayList<LanguageItem> languageItems = new ArrayList<LanguageItem>();
                    for(int i=0;i<languages.size();i++)
                    {
                        if(languages.get(i).name.equalsIgnoreCase("american english") || languages.get(i).name.equalsIgnoreCase("british english"))
                        {
                            languageItems.add(languages.get(i));
                            languages.remove(i);
                        }
                    }
                    for(int i=0;i<languages.size();i++)
                    {
                        languageItems.add(languages.get(i));
                    }
                    languages = languageItems;
                    for(int i=0;i<languages.size();i++)
                    {
                        System.out.println("device language base lang list :- "+languages.get(i).id);
                    }
                }

                baseLanguageList = (ListView) view.findViewById(R.id.Base_list1);
                // This progress bar is found in the activity layout, not in the dialog view, and
                // is looked up again after this block.
                progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                // isDeviceLangPresent tells the adapter whether the first row is the device
                // language.
                baseLanguageList.setAdapter(new WordListAdapter(languages, this, isDeviceLangPresent));
                AlertDialog alertDialog = new AlertDialog.Builder(SingleTabActivity.this).setView(view).show();
                // Not cancelable, so the dialog stays open until a row is picked; the click is
                // handled by LanguageItemClickListener in mode 0.
                alertDialog.setCancelable(false);
                baseLanguageList.setOnItemClickListener(new LanguageItemClickListener(this,0));
            } catch (Exception e) {
                // Any failure while building the dialog is only printed; the alert flag below is
                // still cleared.
                e.printStackTrace();
            }
            prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            prefsEditor.putBoolean("switch_lingo_alert_at_homePage", false);
            // commit writes synchronously, so the cleared flag is saved before the update checks
            // below run.
            prefsEditor.commit();
        }

        // When the inherited update dialog was shown, the whole check is skipped for this launch
        // and the flag is reset.
        if (!isUpdateDialogShown) {
            if (AppDataManager.isNetworkConnected(this)) {
                // Pending download names trigger the check at once, without reading or updating
                // the stored timestamp.
                if(SplashActivity.langNameListToDownload != null && SplashActivity.langNameListToDownload.size() > 0) {
                     checkImageVersion();
                }else if (prefs.getLong("sp_date_last_lauch_audio_version", 0) != 0) {
                    lastLaunchDate = prefs.getLong("sp_date_last_lauch_audio_version", 0);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date resultdate = new Date(lastLaunchDate);

                    System.out.println("Launch Date :- " +lastLaunchDate+" : "+ sdf.format(resultdate));

                    // 2592000000 ms is 30 days. For example, with a stored time T the check runs
                    // once date reaches T + 2592000000; date is then stored, and T moves to
                    // audio_update_last_days_launch.
                    if (date >= lastLaunchDate + 2592000000L) {
                        checkImageVersion();
                        prefsEditor.putLong("sp_date_last_lauch_audio_version", date);
                        prefsEditor.putLong("audio_update_last_days_launch", lastLaunchDate);
                        prefsEditor.apply();
                    }
                }

                else {
                    // With no stored timestamp, a signed-in Firebase user whose
                    // first_time_installed flag is false triggers the check.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null && !prefs.getBoolean("first_time_installed", false)) {
                        checkImageVersion();
                        prefsEditor.putBoolean("first_time_installed", false);
                        prefsEditor.apply();
                    } else {
                        // Otherwise a set toChangeAudioPackage flag is cleared and the current
                        // time is stored, so later launches take the 30-day branch.
                        if (prefs.getBoolean("toChangeAudioPackage", false)) {
                            prefsEditor.putBoolean("toChangeAudioPackage", false).apply();
                            prefsEditor.putLong("sp_date_last_lauch_audio_version", date);
                            prefsEditor.apply();
                        }
                    }
                }
            }
        } else {
            isUpdateDialogShown = false;
        }

        if (prefs.getBoolean("to_check_language_selected", false)) {
            if(prefs.getBoolean("to_check_ttf_for_base",false)){ //base languages need a special font for Punjabi and Oriya
                Typeface customFont = null;
                // Language id 45 loads the Punjabi asset font, 37 loads the Oriya font, and any
                // other id uses the default typeface.
                if(AppDataManager.languageId==45){
                    customFont = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Punjabi));
                }else if (AppDataManager.languageId == 37) {
                    customFont = Typeface.createFromAsset(getAssets(), getString(R.string.TTF_Oriya));
                }else{
                    customFont = Typeface.DEFAULT;
                }
                SpannableStringBuilder SS = new SpannableStringBuilder((CharSequence) labels.get("lblCategories"));
                SS.setSpan(new StyledTypefaceSpan(customFont), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The toolbar title is set only after a language has been selected.
            setupToolbar((String) labels.get("lblCategories"), toolbar);
        }
        categoryList = (ListView) findViewById(R.id.lv_categories);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // The adapter is built only when a base language name is set; otherwise setAdapter gets null
        // and the list stays empty.
        if (AppDataManager.baseLanguageName != null) {
            WordDatabase.getInstance(this).getClass();
            // The category list is read fresh from WordDatabase for the current base language.
            categories = WordDatabase.getCategoryList(this);
            categoryAdapter = new LanguageListAdapter2(categories, this, false, false);
        }
        categoryList.setAdapter(categoryAdapter);
        // Mode 1 marks category clicks, while the language dialog uses mode 0 of the same listener
        // class.
        categoryList.setOnItemClickListener(new LanguageItemClickListener(this, 1));
        categoryList.setOnScrollListener(new m2_2(this, 1));
        fab.setOnClickListener(new FragmentRef(this, 5));
        if(prefs.getBoolean("to_check_language_selected", false)) {
            // After a language is selected the navigation menu is built a second time, once the
            // toolbar is set up.
            initNavigationMenu();
        }
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }
    @Override
    public final void onResume() {
        super.onResume();
        pendingRefresh = false;
        // Either purchase flag collapses the ad container to zero height. Otherwise a banner loads
        // only once a language has been selected.
        if (prefs.getBoolean("to_check_remove_ads_inapp", false)||prefs.getBoolean("subs_for_global_package",false)) {
            binding.adContainer.getLayoutParams().height = 0;
        }else{
            if(prefs.getBoolean("to_check_language_selected", false)){
                loadBannerAds();
            }
        }
        System.out.println("HomePhone Activity onResume method call.");
        //------Setting dynamic labels-----------------
        searchVisible = true;
        menuHidden = true;
        initNavigationMenu();
        if (prefs.getBoolean("to_check_language_selected", false)) {
            setupToolbar((String) labels.get("lblCategories"), toolbar);
        }
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);

        // A value of 1 asks for a rebuilt category list; resetting it to 0 makes the rebuild
        // happen once per request.
        if (prefs.getInt("categorySelection", 0) == 1) {
            WordDatabase.getInstance(this).getClass();
            categories = WordDatabase.getCategoryList(this);
            categoryAdapter = new LanguageListAdapter2(categories, this, false, false);
            categoryList.setAdapter(categoryAdapter);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("categorySelection", 0);
            editor.apply();
        }
        if (suppressSubscriptionCheck) {
            suppressSubscriptionCheck = false;
        } else {
            try {
                // The app-update task gets FirebaseSuccessListener mode 1 only when
                // appUpdateManager is set; a NullPointerException here is printed and ignored.
                if (appUpdateManager != null) {
                    appUpdateManager.getTask().addOnSuccessListener(new FirebaseSuccessListener(1));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStart() {
        GlobalApplication.getInstance().getClass();
        // The current activity is recorded before super.onStart runs.
        GlobalApplication.currentActivity = this;

        if(prefs.getBoolean("to_check_language_selected", false)) {
            System.out.println("NewSubscriptions call checkSubIsExpireOrNot from homePhoneActivity.");
            // The subscription expiry check runs on every start, but only after a language has
            // been chosen.
            AppDataManager.checkSubscriptionExpiry(this);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // DelayedTask mode 2 is posted to the UI thread, because the callback may arrive on
        // another thread.
        runOnUiThread(new DelayedTask(this,2));
    }

    @Override
    public final void onPurchasesUpdated(ProductInfo productInfo, List list) {

    }
}
