/*
 * Shows the quick-list screen. onCreate sends the user to splash when launchState is 0, logs the
 * screen and counts visits in preferences. One counter decides when to ask for an in-app review
 * and another when to preload an interstitial ad. Back press picks the phone or tablet home screen
 * by the saved screen width. When online, without an ad-free purchase and once the counter has
 * reached 3, it shows the interstitial before navigating. Otherwise it starts the home screen
 * directly, and it always finishes itself.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import navigation.PendingNavigation;

import analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.List;

import app.listeners.DelayedTask;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import ads.BannerAdListener;

public class StaplesActivity extends ActionBarWithNavigationActivity implements SubscriptionListener, BannerAdListener {
    public Toolbar toolbar;
    public HashMap labels;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public Intent nextIntent;
    /**
     * Both counters mirror preference values and are re-read after each increment.
     */
    public int appiraterCounter, interstitialCounter = 0;
    public boolean resumeFlag = false;

    public StaplesActivity() {
        super(false);
    }

    @Override
    public final void refreshPurchases() {
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDataManager.setCrashHandler();
        if(AppDataManager.launchState==0){
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }
        try {
            AnalyticsTracker.getInstance(StaplesActivity.this).getClass();
            AnalyticsTracker.logScreen("staples_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        labels = ActionBarHomeActivity.getLabels();
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        //----------appirater counter------------------
        appiraterCounter = prefs.getInt(" SP_QUICKLIST_APPIRATER_COUNTER", 0);
        appiraterCounter++;
        prefsEditor.putInt(" SP_QUICKLIST_APPIRATER_COUNTER", appiraterCounter).apply();
        appiraterCounter = prefs.getInt(" SP_QUICKLIST_APPIRATER_COUNTER", 0);
        Long mDay = AppDataManager.getTodayMillis();
        Long mDayToStop = prefs.getLong("day_to_stop_time", 0);
        // For example, on the fifth visit the counter is 5; if dontShowAgain is false and today is
        // at or past day_to_stop_time, the counter is reset to 0 and a review is requested. At 4
        // nothing happens.
        if (!prefs.getBoolean("dontShowAgain", false) && mDay >= mDayToStop && !(appiraterCounter < 5)) {
            prefsEditor.putInt(" SP_QUICKLIST_APPIRATER_COUNTER", 0);
            prefsEditor.putBoolean("show_appriater", true);
            prefsEditor.apply();
            AppDataManager.requestInAppReview(this);
        }
        //------------Interstitial ads load---------------------------
        interstitialCounter = prefs.getInt("for_staples_interstitial_counter", 0);
        interstitialCounter++;
        prefsEditor.putInt("for_staples_interstitial_counter", interstitialCounter).apply();
        interstitialCounter = prefs.getInt("for_staples_interstitial_counter", 0);
        if (AppDataManager.isNetworkConnected(StaplesActivity.this)) {
            // From the third counted visit on, an interstitial is preloaded whenever the device is
            // online.
            if (interstitialCounter >= 3) {
                loadInterstitialAd();
                System.out.println("Interstitial :call for load interstitial ads on null");
            } else {
                System.out.println("Interstitial : Interstitialcounter :- " + interstitialCounter);
            }

        }


        // The layout is set only after the counters and the ad preload have been handled.
        setContentView(R.layout.activity_staples);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        searchVisible = false;
        menuHidden = true;
        initNavigationMenu();
        refreshActionBar();
        setupToolbar((String) labels.get("lblQuickListIcon"), toolbar);

    }

    @Override
    public final void onResume() {
        loadBannerAds();
        searchVisible = false;
        menuHidden = true;
        refreshActionBar();
        setupToolbar((String) labels.get("lblQuickListIcon"), toolbar);
        if (resumeFlag) {
            resumeFlag = false;
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        System.out.println("call checkSubIsExpireOrNot from StaplesActivity.");
        AppDataManager.checkSubscriptionExpiry(this);
        GlobalApplication.getInstance().getClass();
        GlobalApplication.currentActivity = this;
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }


    @Override
    public final void onBackPressed() {
         // A width below 600 goes to HomePhoneActivity; a missing value reads as 0 and also picks
         // the phone screen.
         if(prefs.getInt("screenWidth", 0) < 600) {
            nextIntent = new Intent(this, HomePhoneActivity.class);
        }else{
             nextIntent = new Intent(this, SingleTabActivity.class);
         }
        // CLEAR_TOP with SINGLE_TOP returns to an existing home instance instead of stacking a new
        // one.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This repeats the preload condition, adding the two ad-free purchase flags, so an ad is
        // shown only when one could have been loaded.
        if (AppDataManager.isNetworkConnected(StaplesActivity.this) && !prefs.getBoolean("to_check_remove_ads_inapp", false)
                &&!prefs.getBoolean("subs_for_global_package", false) && interstitialCounter >= 3) {
            try {
                showInterstitialAd(new PendingNavigation(this,5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivity(nextIntent);
        }
        // finish runs on both paths, so this screen never stays in the back stack.
        this.finish();
    }

    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // DelayedTask mode 5 is posted to the UI thread.
        runOnUiThread(new DelayedTask(this, 5));
    }

    @Override
    public final void onPurchasesUpdated(ProductInfo productInfo, List list) {

    }
}
