/*
 * Lists potpourri categories for the user to pick from. onCreate loads a LanguageStore and, when
 * it has entries, registers the languages from getPotpourriLanguages in a ThreadLocalHolder. It
 * then sets up the toolbar and navigation and counts visits toward an in-app review prompt.
 * onResume rebuilds the list unless skipNextResume is set. Users without premium, a rewarded video
 * in the last hour or a target purchase get categories from a raw SQL query that drops empty
 * categories. Everyone else gets WordDatabase.getCategoryList. Back press returns to the phone or
 * tablet home screen, chosen by stored screen width.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.words.AppDataManager;
import app.words.WordDatabase;

import app.adapters.LanguageListAdapter2;

import app.listeners.ItemClickHandler;

import app.multiplex.ThreadLocalHolder;

import analytics.AnalyticsTracker;

import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.LanguageStore;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import model.CategoryItem;

import ads.BannerAdListener;

public class PotpurriActivity extends ActionBarWithNavigationActivity implements SubscriptionListener, BannerAdListener {

    public Toolbar toolbar;
    public ListView categoryListView;
    public static final int BANNER_POSITION = 0;
    public ArrayList categories;
    public LanguageStore languageSource;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public LanguageListAdapter2 categoryAdapter;
    public HashMap stringMap;
    public int appRaterCounter;
    public boolean isPremium, isVideoRewarded, isTargetPurchased;
    /**
     * When true, the next onResume skips the list rebuild once and resets the flag.
     */
    public boolean skipNextResume = false;
    /** Whether the potpourri table shows more than one language. */
    public boolean isMultiLanguage;

    /**
     * Subscription callback: asks the AppDataManager singleton to recheck in-app purchases for
     * this activity.
     */
    @Override
    public void refreshPurchases() {
        AppDataManager.getSingletonInstance().checkInAppPurchases(PotpurriActivity.this);
    }

    @Override
    public void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // The banner reload is posted to the UI thread because it changes views, which must happen
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            PotpurriActivity.this.refreshBannerAdsLoad(ActionBarWithNavigationActivity.appMenuBarRelativeMain);
            }
        });
    }

    public PotpurriActivity() {
        super(false);
        new HashMap<>();
    }

    @Override
    public void onPurchasesUpdated(ProductInfo newPurchase, List allPurchases) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();

        // Same launch guard as the other screens: return to splash and stop before any setup.
        if (AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(PotpurriActivity.this);
            finish();
            return;
        }

        // An analytics failure is caught so that the screen still opens.
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(PotpurriActivity.this);
            analyticsTracker.logScreen("potpurri_selection_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        isMultiLanguage = false;

        // The store is built with argument 3 and loaded before its size is read. More than one
        // entry also sets isMultiLanguage; exactly one registers the same way without the flag;
        // zero skips registration.
        languageSource = new LanguageStore(PotpurriActivity.this, 3);
        languageSource.load(PotpurriActivity.this);
        if (languageSource != null && languageSource.size() > 1) {
            isMultiLanguage = true;
            ThreadLocalHolder holder = new ThreadLocalHolder(PotpurriActivity.this);
            // The holder needs begin before its adds and commit after the last one; each database
            // name from getPotpourriLanguages is added in list order.
            holder.begin(PotpurriActivity.this);
            ArrayList dbs = WordDatabase.getInstance(PotpurriActivity.this).getPotpourriLanguages(languageSource);

            System.out.println("potpurriActivity : " + dbs);
            for (int j = 0; j < dbs.size(); j++) {
                System.out.println("potpurriActivity : " + dbs.get(j));
                holder.add((String) dbs.get(j));
            }
            holder.commit(PotpurriActivity.this);
        } else if (languageSource.size() == 1) {
            ThreadLocalHolder holder = new ThreadLocalHolder(PotpurriActivity.this);
            holder.begin(PotpurriActivity.this);
            ArrayList dbs = WordDatabase.getInstance(PotpurriActivity.this).getPotpourriLanguages(languageSource);

            System.out.println("potpurriActivity : " + dbs);
            for (int j = 0; j < dbs.size(); j++) {
                System.out.println("potpurriActivity : " + dbs.get(j));
                holder.add((String) dbs.get(j));
            }
            holder.commit(PotpurriActivity.this);
        }
        // Preferences are assigned only here, after the language store work, which does not use
        // them.
        preferences = getApplicationContext().getSharedPreferences(
                "com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        editor = preferences.edit();
        setContentView(com.seltavik.ld.lang.punjabi.R.layout.activity_potpurri);

        stringMap = ActionBarHomeActivity.getLabels();
        toolbar = (Toolbar) findViewById(com.seltavik.ld.lang.punjabi.R.id.custom_toolbar);

        // The search and menu flags are set before initNavigationMenu, and onResume repeats all
        // three calls.
        searchVisible = false;
        menuHidden = true;
        initNavigationMenu();
        setupToolbar((String) stringMap.get("lblPotpourriTitle"), toolbar);

        categoryListView = (ListView) findViewById(com.seltavik.ld.lang.punjabi.R.id.lv_categories);
        // The counter key, including its trailing space, is spelled the same in every read and
        // write, and must stay exact for the count to persist.
        if (!this.getIntent().getBooleanExtra("show_potpurri_language_page_from_actionbar", false)) {
            appRaterCounter = preferences.getInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
            editor = preferences.edit();
            appRaterCounter += 1;
            editor.putInt("SP_POTPURRI_APPIRATER_COUNTER ", appRaterCounter);
            editor.apply();

            // Reading the value back right after apply() returns the new count, because apply()
            // updates the in-memory preferences at once.
            appRaterCounter = preferences.getInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
            Long todayMillis = AppDataManager.getTodayMillis();
            Long expiryDay = preferences.getLong("day_to_stop_time", 0);
            boolean dontshowagain = preferences.getBoolean("dontShowAgain", false);
            // The prompt fires when dontShowAgain is false and today is at or past
            // day_to_stop_time (default 0, so it passes when no date is stored). For example, a
            // fifth counted visit takes the counter from 4 to 5, which resets it to 0, sets
            // show_appriater and requests the review.
            if (!dontshowagain && todayMillis >= expiryDay) {
                if (appRaterCounter >= 5) {
                    editor.putInt("SP_POTPURRI_APPIRATER_COUNTER ", 0);
                    editor.putBoolean("show_appriater", true);
                    editor.apply();
                    AppDataManager.requestInAppReview(PotpurriActivity.this);
                }
            }
        } else {
            // When the screen is opened from the action bar, only the matching preference flag is
            // cleared and the visit is not counted.
            editor.putBoolean("show_potpurri_language_page_from_actionbar", false).apply();
        }
        categoryListView.setOnItemClickListener(new ItemClickHandler(this, 0));

    }

    @Override
    public void onResume() {
        // The toolbar and navigation are refreshed on every resume before the optional list
        // rebuild; super.onResume() runs last.
        refreshActionBar();
        setupToolbar((String) stringMap.get("lblPotpourriTitle"), toolbar);

        searchVisible = false;
        menuHidden = true;
        initNavigationMenu();

        if(skipNextResume) {
            skipNextResume = false;
        }else {

            // Only ever set to true in this class, so once a target purchase is seen it stays true
            // for this activity's lifetime.
            if (preferences.getBoolean("isTargetPurchased", false)) {
                isTargetPurchased = true;
            }
            isPremium = preferences.getBoolean("isPremium", false) || preferences.getBoolean("subs_for_global_package", false);
            long currentTimeVideo = System.currentTimeMillis();
            long lastTimeVideo = preferences.getLong("rewarded_video_watch_time", 0);
            System.out.println("Current time video: "+currentTimeVideo+":"+lastTimeVideo);
            // A rewarded video unlocks content for one hour
            if (currentTimeVideo >= lastTimeVideo + 60*60*1000+1) {
                isVideoRewarded = false;
            } else {
                isVideoRewarded = true;
            }

            if ((!isPremium && !isVideoRewarded && !isTargetPurchased)) {
                WordDatabase.getInstance(PotpurriActivity.this);
                SharedPreferences sharedPreferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
                // Image paths are the extraction path plus the database name (with a default),
                // then "/image/", then the image column from each row.
                String resourcePath = sharedPreferences.getString("mainDBextractionPath", "") + sharedPreferences.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/image/";
                categories = new ArrayList();
                CategoryItem categoryTemp;
                // Joins masterword rows to active 'super category' rows whose english name matches
                // case-insensitively, grouped by english and ordered by cat_order. Column 1 reads
                // the bracketed column named by the stored base language.
                String tempSql = "select b.cat_id , b.[" + sharedPreferences.getString("base_language_name", "") + "]"
                        + ", b.image , count(a.set_id) cnt, a.[super_category], sum(a.is_sample) free_cnt "
                        + "from masterword as a, category as b "
                        + " where (a.[super_category]) = (b.english) collate nocase "
                        + "  and b.[is_active]=1 "
                        + " and b.type='super category' group by b.english order by b.cat_order";
                System.out.println("categorylist query :- " + tempSql);
                try {
                    Cursor categoryCursor = null;
                    categoryCursor = WordDatabase.database.rawQuery(tempSql,
                            null);
                    categoryCursor.moveToFirst();
                    while (categoryCursor.isAfterLast() == false) {
                        System.out.println("categorylist query :- " + categoryCursor.getString(1) + " " + categoryCursor.getString(4));
                        categoryTemp = new CategoryItem(categoryCursor.getInt(0),
                                categoryCursor.getString(1), resourcePath
                                + categoryCursor.getString(2));
                        // The word count is looked up by the base-language category name;
                        // categories that count 0 words are left out of the list.
                        categoryTemp.wordCount = WordDatabase.getInstance(PotpurriActivity.this).countWordsInCategoryWithSamples(PotpurriActivity.this, categoryCursor.getString(1));
                        System.out.println(" Words count in category :- " + categoryTemp.wordCount);
                        categoryTemp.superCategory = categoryCursor.getString(4);
                        categoryCursor.getInt(5);
                        if (categoryTemp.wordCount != 0) {
                            categories.add(categoryTemp);
                        }

                        categoryCursor.moveToNext();
                    }

                    categoryCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Users with premium, a recent video or a target purchase get the full list from
                // WordDatabase.
                categories = WordDatabase.getInstance(PotpurriActivity.this).getCategoryList(PotpurriActivity.this);
            }
            // A new adapter is set on every rebuild, so the list always reflects the access checks
            // just made.
            categoryAdapter = new LanguageListAdapter2(categories, PotpurriActivity.this, false, false);
            categoryListView.setAdapter(categoryAdapter);
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        // Registers this screen as the application's current activity and checks subscription
        // expiry before the superclass start.
        GlobalApplication.getInstance().currentActivity = this;
        System.out.println("call checkSubIsExpireOrNot from PotpurriActivity.");
        AppDataManager.checkSubscriptionExpiry(PotpurriActivity.this);
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent =null;
        // A stored width under 600, including the default 0, opens HomePhoneActivity; otherwise
        // SingleTabActivity opens. CLEAR_TOP with SINGLE_TOP reuses an instance already in the
        // stack.
        if(preferences.getInt("screenWidth", 0) < 600){
            intent = new Intent(PotpurriActivity.this, HomePhoneActivity.class);
        }else{
            intent = new Intent(PotpurriActivity.this, SingleTabActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
