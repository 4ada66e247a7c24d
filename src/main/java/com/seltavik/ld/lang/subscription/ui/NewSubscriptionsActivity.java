/*
 * Shows the purchase screen for the app's two one-time in-app products and ties a data-bound
 * layout to a SubscriptionViewModel and the application's shared billing lifecycle. onCreate reads
 * preferences and labels, fills the layout, and computes fallback prices from a stored currency
 * rate. It then counts visits for interstitial ads and registers three observers on the view
 * model's billing data. buildSkuItems turns store price groups into list items with remove-ads
 * first, while buildProductList builds the same pair from the locally computed prices. Leaving by
 * back or destruction runs restorePreviousSettings, which writes saved previous language choices
 * back as current settings and may reopen the splash screen.
 */
package com.seltavik.ld.lang.subscription.ui;

import app.billing.PurchaseEventObserver;
import app.billing.UpgradeCardAdapter;
import billing.PurchaseHost;
import app.billing.SubscriptionHost;
import app.billing.SubscriptionViewModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import tasks.SubscriptionCheckTask;

import app.words.AppDataManager;
import app.words.SubscriptionItem;
import app.words.WordDatabase;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;

import ui.DrawableUtils;

import androidx.appcompat.app.ActionBar;
import app.multiplex.MultiHolder;

import java.util.Objects;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import playbilling.PriceGroup;
import billing.SubscriptionListener;
import playbilling.ProductInfo;
import playbilling.PriceText;

import app.ui.binding.SubscriptionScreenBinding;
import app.ui.binding.SubscriptionScreenBindingBase;

import ads.BannerAdListener;

public class NewSubscriptionsActivity extends ActionBarHomeActivity implements SubscriptionHost, PurchaseHost, BannerAdListener, SubscriptionListener {
    private static final String TAG = "NewSubscriptions";
    /**
     * Compared with AppDataManager.launchState in onCreate; a match sends the user to the splash
     * screen and finishes this activity.
     */
    public static final int DEFAULT_STATE = 0;
    /** Set when the screen is opened from the settings screen. */
    public static boolean callFromSetting;
    /**
     * Price strings shown on the two items; onCreate sets them from the stored currency rate, and
     * buildSkuItems overwrites them with the store's one-time price text.
     */
    public String removeAdsPrice, adsFreePrice;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SubscriptionScreenBindingBase binding;
    /**
     * Persisted under "for_inapp_interstitial_counter" and raised by one on each onCreate; at 3 or
     * more, onCreate loads an interstitial and onBackPressed may show one.
     */
    public int interstitialCounter;
    /**
     * Taken from the "fromPage" intent extra; when it matches the dialog_sub_expire string
     * ignoring case, restorePreviousSettings starts the splash screen.
     */
    public String fromPage;
    public NewBillingClientLifecycle billingLifecycle;
    public SubscriptionViewModel subscriptionViewModel;

    /**
     * Builds the fixed remove-ads then ads pair with no store details (last argument null), so it
     * depends on the prices set in onCreate.
     */
    public final ArrayList<SubscriptionItem> buildProductList() {
        final List<SubscriptionItem> skuList = new ArrayList<>();

        SubscriptionItem item = new SubscriptionItem(
                "com.seltavik.ld.lang.removeads",
                "com.seltavik.ld.lang.removeads",
                (String) labels.get("lblFullAppInappTitle"),
                (String) labels.get("lblWordsInappMsg"),
                this.removeAdsPrice,
                null
        );
        skuList.add(item);

        SubscriptionItem item1 = new SubscriptionItem(
                "com.seltavik.ld.lang.ads",
                "com.seltavik.ld.lang.ads",
                (String) labels.get("lblAdsFreeTitle"),
                (String) labels.get("lblAdsFreeMsg"),
                this.adsFreePrice,
                null
        );

        skuList.add(item1);


        return (ArrayList<SubscriptionItem>) skuList;

    }

    /**
     * Copies the "previous_selected_*" values from the preference file back into the current
     * language keys through the given editor, then clears the flags that asked for it. A second
     * call in one exit finds both flags already cleared and skips both restores.
     */
    public final void restorePreviousSettings(SharedPreferences.Editor prefsEditor) {
        SharedPreferences prefsOnCrash = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);

        // Cleared on every path that reaches this method, so the next opening starts with
        // callFromSetting false unless it is set again.
        callFromSetting = false;

        // targetLanguageChanged is reset before the writes; restored values fall back to an empty
        // name and id 0 when nothing was saved.
        if (targetLanguageChanged) {
            targetLanguageChanged = false;

            prefsEditor.putString("target_language_name", prefsOnCrash.getString("previous_selected_target_language", ""));
            prefsEditor.putInt("target_language_id", prefsOnCrash.getInt("previous_selected_target_language_id", 0));
            prefsEditor.putBoolean("calling_for_target_language", true);
            prefsEditor.apply();
        }
        // The base-language restore also resets the word database: setDefaultLanguage with the
        // previous id, then loadDefaultLanguage, after logging the restored name to analytics.
        if (prefsOnCrash.getBoolean("IS_CHANGE_BASE_LANG", false)) {
            prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
            prefsEditor.putString("base_language_name", prefsOnCrash.getString("previous_selected_base_language", null));
            prefsEditor.putInt("base_language_id", prefsOnCrash.getInt("previous_selected_base_language_id", 0));
            prefsEditor.putBoolean("calling for base language", true);
            prefsEditor.putString("base_language_translation_name", prefsOnCrash.getString("previous_selected_base_language_name_translation", null));
            prefsEditor.apply();
            AnalyticsTracker.getInstance(instance).logEvent("language_selection", "Current_Base_Language", prefsOnCrash.getString("previous_selected_base_language", null));
            WordDatabase.getInstance(instance).setDefaultLanguage(instance, prefsOnCrash.getInt("previous_selected_base_language_id", 0));
            WordDatabase.getInstance(instance).loadDefaultLanguage(instance, "");
            Log.i(TAG, "previous target : " + prefsOnCrash.getString("target_language_name", ""));
        }

        System.out.println("splash call from back method." + fromPage);
        // Starts the splash screen without finishing this activity; callers such as onBackPressed
        // finish it themselves.
        if (fromPage.equalsIgnoreCase(getString(R.string.dialog_sub_expire))) {
            System.out.println("splash call from back method.");
            Intent intent = new Intent().setClass(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Same splash intent as in restorePreviousSettings, but this activity also finishes.
     */
    public final void returnToSplash() {
        Intent intent = new Intent().setClass(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Only price groups whose sku equals one of the two product ids become items, each with its
     * one-time price text and the group attached; other skus are logged and dropped. A repeated
     * sku yields a repeated item.
     */
    public final ArrayList<SubscriptionItem> buildSkuItems(List<PriceGroup> list) {
        final List<SubscriptionItem> skuList = new ArrayList<>();
        for (PriceGroup ee : list) {
            Log.i(TAG, "Found sku: " + ee);
            String sku = ee.sku;
            System.out.println("sku: " + sku);
            SubscriptionItem item = null;

            if ("com.seltavik.ld.lang.removeads".equals(sku)) {
                PriceText priceDetails = ee.getOneTimePrice();
                removeAdsPrice = priceDetails.text;

                item = new SubscriptionItem(
                        "com.seltavik.ld.lang.removeads",
                        "com.seltavik.ld.lang.removeads",
                        (String) labels.get("lblFullAppInappTitle"),
                        (String) labels.get("lblWordsInappMsg"),
                        removeAdsPrice,
                        ee
                );
            } else if ("com.seltavik.ld.lang.ads".equals(sku)) {
                PriceText priceDetails = ee.getOneTimePrice();
                adsFreePrice = priceDetails.text;

                item = new SubscriptionItem(
                        "com.seltavik.ld.lang.ads",
                        "com.seltavik.ld.lang.ads",
                        (String) labels.get("lblAdsFreeTitle"),
                        (String) labels.get("lblAdsFreeMsg"),
                        adsFreePrice,
                        ee
                );

            }

            if (item != null) {
                skuList.add(item);
            }
        }
        // Keep the remove-ads item first and the ads item second
        for (int i = 0; i < skuList.size(); i++) {
            // Trace for store order [ads, removeads]: at i=0 the ads item is not at index 1, so
            // indexes 0 and 1 swap to give [removeads, ads]; at i=1 the ads item is already in
            // place.
            if ("com.seltavik.ld.lang.removeads".equals(skuList.get(i).productId)) {
                if (i != 0) {
                    SubscriptionItem item = skuList.get(i);
                    skuList.set(i, skuList.get(0));
                    skuList.set(0, item);
                }
            } else if ("com.seltavik.ld.lang.ads".equals(skuList.get(i).productId)) {
                if (i != 1) {
                    SubscriptionItem item = skuList.get(i);
                    skuList.set(i, skuList.get(1));
                    skuList.set(1, item);
                }
            }

        }

        return (ArrayList<SubscriptionItem>) skuList;
    }

    /**
     * True shows the transparent overlay and progress bar and hides the plan views and note; false
     * does the reverse. onCreate starts in the loading state.
     */
    public final void setPlansVisible(boolean isVoucherCheck) {
        if (isVoucherCheck) {
            this.binding.transparentImage.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.binding.rlInAppSubs.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.txtSubsNote.setVisibility(View.GONE);
            return;
        }

        this.binding.transparentImage.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.rlInAppSubs.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.txtSubsNote.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing with the reported purchases.
     */
    @Override
    public final void onPurchasesUpdated(ProductInfo result, List list) {
    }

    /**
     * Checks in-app purchases through AppDataManager, then passes the view model's inAppsData to
     * addPurchasedLanguages, in that order.
     */
    @Override
    public final void refreshPurchases() {
        AppDataManager.getSingletonInstance().checkInAppPurchases(this);
        subscriptionViewModel.addPurchasedLanguages(subscriptionViewModel.inAppsData);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crash handler is installed before any other setup.
        AppDataManager.setCrashHandler();
        if (AppDataManager.launchState == DEFAULT_STATE) {
            AppDataManager.navigateToSplash(this);
            finish();
        } else {
            //Analytics
            try {
                // Analytics failures are caught and printed so screen setup continues.
                AnalyticsTracker.getInstance(this).logScreen("premium_page");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //Analytics end
            this.prefs = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
            this.prefsEditor = this.prefs.edit();

            // Both flags are normalised: IS_CHANGE_TARGET_LANG back to false, go_for_purchase back
            // to true, which is also its default.
            if (this.prefs.getBoolean("IS_CHANGE_TARGET_LANG", false)) {
                this.prefsEditor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
            }

            if (!this.prefs.getBoolean("go_for_purchase", true)) {
                this.prefsEditor.putBoolean("go_for_purchase", true).apply();
            }

            labels = getLabels();
            fromPage = getIntent().getStringExtra("fromPage");

            System.out.println("check GET_PURCHASED_INAPP_BILLING_CLIENT NewSubscriptionsActivity :- " + this.prefs.getBoolean("get_purchased_inapp_billing_client", false));
        }
        // Held as the base binding type; it is cast to SubscriptionScreenBinding below to attach
        // the view model.
        this.binding = (SubscriptionScreenBindingBase) DataBindingUtil.setContentView(this, R.layout.new_temp_new_sub_activity_upgrade_language);
        setPlansVisible(true);

        // Base language id 54 uses the txtsize5 dimension, in pixels, for the restore text.
        if (this.prefs.getInt("base_language_id", 0) == 54) {
            binding.txtRestore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txtsize5));
        }
        binding.txtRestore.setText((CharSequence) labels.get("lblRestoreInApp"));
        binding.txtInApp.setText((CharSequence) labels.get("lblOneTimePurchaseTitle"));
        binding.txtSubs.setText((CharSequence) labels.get("lblPrepaidSubscription"));

        // Periods are stripped from the one-month label before display.
        String oneMonthAccess = ((String) labels.get("lblOneMonthAccess")).replace(".", "");
        binding.txtSubsMonth.setText(oneMonthAccess);
        binding.txtSubsBuy.setText((CharSequence) labels.get("lblBuy"));

        binding.txtSubsTitle.setText((CharSequence) labels.get("lblFullAppInappTitle"));

        binding.txtPurchased.setText((CharSequence) labels.get("lblPurchased"));
        binding.txtAutoRenew.setText((CharSequence) labels.get("lblNoAutoRenewal"));
        binding.txtSubsNote.setText("* " + (String) labels.get("lblMsgNewPurcha"));
        binding.txtTopUp.setText((CharSequence) labels.get("lblTopUp"));

        binding.rlSubs.setBackground(DrawableUtils.getDrawable(this, R.drawable.monthly_subscription_bg));
        binding.txtSubsBuy.setBackground(DrawableUtils.getDrawable(this, R.drawable.bepro_button));
        binding.txtTopUp.setBackground(DrawableUtils.getDrawable(this, R.drawable.bepro_button));
        binding.transparentImage.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_transparent));

        setSupportActionBar(binding.customToolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws if no action bar exists after setSupportActionBar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        this.binding.txtToolbarTitle.setText(AppDataManager.capitalizeFirstLetter((String) labels.get("lblPremium")));
        this.binding.txtRestore.setSelected(true);
        this.binding.rlSubsPurchasedTopUp.setVisibility(View.GONE);

        // After the view model is assigned, bit 1 of the dirty flags is set under the binding's
        // lock, then notify and rebind are requested so the layout picks up the new view model.
        subscriptionViewModel = (SubscriptionViewModel) new MultiHolder(this).getViewModel(SubscriptionViewModel.class);
        SubscriptionScreenBinding screenBinding = (SubscriptionScreenBinding) binding;
        screenBinding.viewModel = subscriptionViewModel;
        synchronized (screenBinding) {
            screenBinding.dirtyFlags |= 1L;
        }
        screenBinding.notifyViewModelChanged();
        screenBinding.scheduleRebind();

        this.fromPage = getIntent().getStringExtra("fromPage");
        // The view model gets this activity, the preferences, its own fresh editor, labels,
        // fromPage and a navigator; all are set before the billing observers are registered
        // further down.
        subscriptionViewModel.prefs = this.prefs;
        subscriptionViewModel.activity = this;
        subscriptionViewModel.prefsEditor = this.prefs.edit();
        subscriptionViewModel.context = this;
        subscriptionViewModel.labels = labels;
        subscriptionViewModel.fromPage = fromPage;
        subscriptionViewModel.navigator = new UpgradeCardAdapter(subscriptionViewModel, this);
        // Target code is the language name lowercased and trimmed, with spaces turned into
        // underscores, e.g. "Brazilian Portuguese" becomes "brazilian_portuguese"; a null name
        // gives "urdu".
        String targetLanguage = WordDatabase.getInstance(this).getLanguageName(this.prefs.getInt("target_language_id", 0));
        subscriptionViewModel.targetLanguageCode = targetLanguage;
        if (targetLanguage != null) {
            subscriptionViewModel.targetLanguageCode = targetLanguage.toLowerCase().trim();
            if (subscriptionViewModel.targetLanguageCode.contains(" ")) {
                subscriptionViewModel.targetLanguageCode = subscriptionViewModel.targetLanguageCode.replaceAll(" ", "_");
            }
        } else {
            subscriptionViewModel.targetLanguageCode = "urdu";
        }
        subscriptionViewModel.prefsEditor.putInt("all_languages_count", subscriptionViewModel.languageList.size()).apply();

        // A missing or non-positive rate falls back to 1 and "$". With rate 10 and "₹", the
        // "###.##" pattern gives removeAdsPrice "₹24.9" and adsFreePrice "₹14.9", since trailing
        // zeros are dropped; rate 1 gives "$2.49" and "$1.49".
        float currencyPrice = this.prefs.getFloat("currencyPrice", 0.0f);
        String currencySymbol = this.prefs.getString("currencySymbol", "");
        if (currencyPrice <= 0.0f) {
            currencyPrice = (float) 1;
            currencySymbol = "$";
        }
        DecimalFormat decimalFormat = new DecimalFormat("###.##");

        decimalFormat.format(((double) currencyPrice) * 1.49d);
        this.removeAdsPrice = currencySymbol + decimalFormat.format(((double) currencyPrice) * 2.49d);
        decimalFormat.format(((double) currencyPrice) * 9.99d);
        this.adsFreePrice = currencySymbol + decimalFormat.format(((double) currencyPrice) * 1.49d);
        this.interstitialCounter = this.prefs.getInt("for_inapp_interstitial_counter", 0);

        // apply() updates the in-memory preferences at once, so the re-read returns the
        // incremented value.
        this.interstitialCounter++;
        this.prefsEditor.putInt("for_inapp_interstitial_counter", this.interstitialCounter).apply();
        this.interstitialCounter = this.prefs.getInt("for_inapp_interstitial_counter", 0);
        // An interstitial loads only when a network is connected and this screen has been opened
        // at least three times.
        if (AppDataManager.isNetworkConnected(this)) {
            if (this.interstitialCounter >= 3) {
                loadInterstitialAd();
                System.out.println("Interstitial :call for load interstitial ads on null");
            } else {
                System.out.println("Interstitial : Interstitialcounter :- " + this.interstitialCounter);
            }
        }

        // The application-wide billing lifecycle gets this view model and observes this activity's
        // lifecycle. The number given to each PurchaseEventObserver tells the three data sources
        // apart.
        NewBillingClientLifecycle billingClientLifecycle = ((GlobalApplication) getApplication()).getBillingLifecycle();
        this.billingLifecycle = billingClientLifecycle;
        billingClientLifecycle.subscriptionViewModel = subscriptionViewModel;

        getLifecycle().addObserver(this.billingLifecycle);
        subscriptionViewModel.billingFlow.observe(this, new PurchaseEventObserver(this, 0));
        subscriptionViewModel.pendingStatus.observe(this, new PurchaseEventObserver(this, 1));
        subscriptionViewModel.pendingMessage.observe(this, new PurchaseEventObserver(this, 2));
    }


    /**
     * Restores previous settings with a fresh editor unless the view model reports a restore in
     * progress; on the back path this is the second call, and the flags cleared by the first call
     * keep the language writes from repeating.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor prefsEditor = this.getApplicationContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
        System.out.println("splash call from onDestroy." + fromPage);
        if (!((SubscriptionViewModel) this.subscriptionViewModel).restoreInProgress) {
            restorePreviousSettings(prefsEditor);
        }

        Log.d(TAG, "call for purchase on destroy");
    }

    @Override
    public final void onStart() {
        // Registers this screen as the application's current activity before the superclass start
        // runs.
        GlobalApplication.getInstance().currentActivity = this;
        super.onStart();
    }

    /**
     * Reloads the banner into the ad container, posted to the UI thread because the caller's
     * thread is not fixed.
     */
    @Override
    public final void refreshBannerAds() {
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from NewSubscriptionsActivity");
        runOnUiThread(() -> this.refreshBannerAdsLoad(this.binding.adView.adContainerView));
    }


    /**
     * An interstitial is shown only when a network is connected, the remove-ads and global-package
     * flags are off, and the counter is at least 3. Otherwise settings are restored and the screen
     * finishes; if showing the ad throws, the error is printed and the screen stays open.
     */
    @Override
    public final void onBackPressed() {
        SharedPreferences.Editor prefsOnCrash = this.prefs.edit();
        Log.d(TAG, "call for purchase onBackPress");
        if (AppDataManager.isNetworkConnected(this)
                && !this.prefs.getBoolean("to_check_remove_ads_inapp", false)
                && this.interstitialCounter >= 3
                && !this.prefs.getBoolean("subs_for_global_package", false)) {
            try {
                this.showInterstitialAd(new SubscriptionCheckTask(3, this, prefsOnCrash));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            restorePreviousSettings(prefsOnCrash);
            finish();
        }
    }

    /**
     * Only logs callFromSetting; the flag itself is reset in restorePreviousSettings.
     */
    @Override
    public final void onPause() {
        super.onPause();
        System.out.println("value of = " + callFromSetting);
    }

    /**
     * Logs callFromSetting after the superclass resume and changes no state.
     */
    @Override
    public final void onResume() {
        Log.d(TAG, "call for purchase resume");
        super.onResume();
        Log.i(TAG, "value of call from setting = " + callFromSetting);
    }

    /**
     * Adds nothing beyond the superclass stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }
}
