/*
 * Hosts the games section with the shared toolbar and navigation menu, and decides on each resume
 * whether to ask for an in-app review. onCreate redirects to the splash when launchState is 0,
 * otherwise it loads labels and builds the toolbar. onResume either rebuilds the toolbar once when
 * needsRefresh is set, or checks score-card counters in the shared preference file. onStart
 * registers the activity as current and checks subscription expiry, and the billing and banner
 * callbacks re-check purchases and refresh banners on the UI thread.
 */
package com.seltavik.ld.lang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import analytics.AnalyticsTracker;

import androidx.activity.e_2;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ActivityLaunchRunnable;

import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;
import java.util.List;

import playbilling.ProductInfo;
import billing.SubscriptionListener;

import ads.BannerAdListener;

public class GameActivity extends ActionBarWithNavigationActivity implements  SubscriptionListener,BannerAdListener {

    public Toolbar toolbar;
    public HashMap labels3;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Mirrors "counter_for_score_card" as read on the last resume that was not a refresh; the
     * stored value is reset to 0 whenever a review is requested.
     */
    public int scoreCardCounter=0;
    /**
     * When true, back waits 1500 ms before launching the home screen, and the finish is left to
     * ActivityLaunchRunnable.
     */
    public boolean delayedNavigation=false;
    /**
     * When set, the next resume rebuilds the menu and toolbar, skips the review check, and clears
     * the flag.
     */
    public boolean needsRefresh=false;




    public GameActivity() {
        super(false);
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent homeIntent;
        // A missing "screenWidth" reads as 0, which picks the phone home screen; 600 or more picks
        // the tablet layout.
        if(preferences.getInt("screenWidth",0)<600)
        homeIntent=new Intent(this,HomePhoneActivity.class);
        else
        homeIntent=new Intent(this,SingleTabActivity.class);

        // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and drops the activities
        // above it instead of stacking a new one.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(delayedNavigation) {
            Handler handler = new Handler();
            Runnable runnable = new ActivityLaunchRunnable(this, homeIntent);
            handler.postDelayed(runnable, 1500);
        } else {
            startActivity(homeIntent);
            finish();
        }

    }

    // Called when the activity is first created.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDataManager.setCrashHandler();

        if(AppDataManager.launchState == 0) {
            AppDataManager.navigateToSplash(this);
            finish();
            return;
        }

        // Any analytics failure is rethrown unchecked, so onCreate does not continue past it.
        try{
            AnalyticsTracker.getInstance(this).logScreen("game_page");
            //Analytics Ends
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }

        String fromPage=getIntent().getStringExtra("fromPage");

        preferences = getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", MODE_PRIVATE);
        labels3 = getLabels();
        setContentView(R.layout.activity_game);

        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);

        searchVisible = false;;
        menuHidden = true;
        initNavigationMenu();

        setupToolbar(( (String)labels3.get("lblGameIcon")), toolbar);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onResume() {

        // Banners are requested on every resume, before either branch.
        loadBannerAds();



        if(needsRefresh)
        {
            searchVisible = false;;
            menuHidden = true;
            initNavigationMenu();
            setupToolbar(( (String)labels3.get("lblGameIcon")), toolbar);
            needsRefresh=false;
        }
        else {

            preferencesEditor = preferences.edit();


            scoreCardCounter = preferences.getInt("counter_for_score_card", 0);
            Long currentTime = AppDataManager.getTodayMillis();
            Long dayToStopTime = preferences.getLong("day_to_stop_time", 0);
            boolean scoreCardDontShow = preferences.getBoolean("dontShowAgain", false);
            // Review flow, traced: with dontShowAgain false and today at or after
            // "day_to_stop_time", a counter of 3 returns with no review. A counter of 1 with the
            // first-time flag still true clears that flag, resets the counter and requests a
            // review; if the flag is already false it returns. A counter of 5 or more requests a
            // review directly.
            if (!scoreCardDontShow && currentTime >= dayToStopTime) {

                if (scoreCardCounter < 5) {
                    if (scoreCardCounter != 1) {
                        // Each early return calls super.onResume itself, because the framework
                        // requires it on every path.
                        super.onResume();
                        return;
                    }
                    if (!preferences.getBoolean("first_time_call_appirater_from_game", true)) {
                        System.out.println("Appirater first time called from game activity");
                        super.onResume();
                        return;
                    }
                    // This write is only staged; it is saved by the apply below, together with the
                    // counter reset.
                    preferencesEditor.putBoolean("first_time_call_appirater_from_game", false);
                }

                preferencesEditor.putBoolean("show_appriater", true);
                preferencesEditor.putInt("counter_for_score_card", 0);
                preferencesEditor.apply();

                AppDataManager.requestInAppReview(this);

            }
        }
        super.onResume();
    }


    @Override
    public final void onStart() {
        // Register this activity as the current activity.
        GlobalApplication.getInstance().currentActivity = this;
        System.out.println("call checkSubIsExpireOrNot from GameActivity.");
        AppDataManager.checkSubscriptionExpiry(this);
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPurchasesUpdated(ProductInfo pi, List ownedSkus) {

    }

    @Override
    public final void refreshPurchases() {
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
    }

    @Override
    public final void refreshBannerAds() {

        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(new e_2(this, 23));
    }

}
