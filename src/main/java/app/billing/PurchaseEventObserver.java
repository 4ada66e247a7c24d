/*
 * Turns billing events from the subscription screen into purchase flows and granted benefits. One
 * observer class serves three event streams, chosen by the kind passed to its constructor. Kinds 0
 * and 1 receive BillingFlowParams and launch the billing flow on the activity's billingLifecycle
 * when the device is online. Any other kind receives a list of Purchase objects. It maps each
 * purchase's last string in e() to a set of preference flags, language stores, analytics events
 * and stored purchase records. It then returns the activity to its splash screen.
 */
package app.billing;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.words.AppDataManager;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import analytics.AnalyticsTracker;
import app.words.WordDatabase;
import app.multiplex.ArrayStoreWriter;
import app.config.LanguageStore;
import app.model.SubscriptionDetail;
import playbilling.BillingFlowParams;
import rpc.core.ParcelReader;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state of its own beyond the branch selector and the activity, so each instance is bound
 * to exactly one activity and one kind of event for its lifetime.
 */
public final class PurchaseEventObserver implements Observer {
    /**
     * Branch selector read on every onChanged call: 0 means an in-app purchase request, 1 means a
     * subscription purchase request, and every other value means a batch of completed purchases.
     */
    public final int kind;
    /**
     * Target of every side effect: the billing lifecycle, preferences editor and
     * subscriptionViewModel all come from this activity, so it must be fully initialised before
     * the first event arrives.
     */
    public final NewSubscriptionsActivity activity;

    /**
     * The kind is fixed here and never changes, so the caller must pass the value that matches the
     * type of value the observed stream emits; a mismatch fails at the cast inside onChanged.
     */
    public PurchaseEventObserver(NewSubscriptionsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Casts value according to kind. A wrong payload type throws ClassCastException, and a null
     * payload is quietly ignored in every branch.
     */
    @Override 
    public final void onChanged(Object value) {
        NewSubscriptionsActivity activity = this.activity;
        BillingFlowParams params;
        int defaultState;
        // Cases 0 and 1 differ only in the log text and in whether the go_for_purchase flag is
        // written afterwards.
        switch(this.kind) {
            case 0:
                params = (BillingFlowParams)value;
                defaultState = NewSubscriptionsActivity.DEFAULT_STATE;
                activity.getClass();
                Log.d("NewSubscriptions", "buyEvent call for inAPP purchase.");
                // When offline, no billing flow is started and a toast is shown instead. The
                // message comes from the static labels map on ActionBarHomeActivity.
                if (AppDataManager.isNetworkConnected(activity)) {
                    // Null params is treated as no request, so neither the flow nor the flag below
                    // is touched.
                    if (params != null) {
                        activity.billingLifecycle.launchBillingFlow(activity, params);
                        // The go_for_purchase flag is set only for in-app requests and only after
                        // the flow has been launched; the subscription branch never writes it.
                        activity.prefsEditor.putBoolean("go_for_purchase", true).apply();
                    }
                } else {
                    // The label is cast to String without a null check, so a missing
                    // msgInternetErrorAlert key passes null to showStyledToast.
                    AppDataManager.showStyledToast(activity, ((String)ActionBarHomeActivity.labels.get("msgInternetErrorAlert")));
                }
                break;
            case 1:
                params = (BillingFlowParams)value;
                defaultState = NewSubscriptionsActivity.DEFAULT_STATE;
                activity.getClass();
                Log.d("NewSubscriptions", "buyEvent call for subscriptions purchase.");
                if (AppDataManager.isNetworkConnected(activity)) {
                    if (params != null) {
                        activity.billingLifecycle.launchBillingFlow(activity, params);
                    }
                } else {
                    AppDataManager.showStyledToast(activity, ((String)ActionBarHomeActivity.labels.get("msgInternetErrorAlert")));
                }
                break;
            default:
                // Completed purchases arrive as a raw List whose elements are treated as Purchase.
                // A null list skips everything, including the return to splash.
                List purchase = (List)value;
                defaultState = NewSubscriptionsActivity.DEFAULT_STATE;
                activity.getClass();
                Log.d("NewSubscriptions", "AfterPurchaseEvent call for subscription purchase benefits.");
                if (purchase != null) {
                    SubscriptionViewModel model = activity.subscriptionViewModel;
                    // dataLoaded is cleared before any purchase is handled. It stays false even if
                    // no purchase in the list leads to a grant.
                    model.dataLoaded = false;
                    Iterator<Purchase> iterator = purchase.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase2 = iterator.next();
                        String sku = null;
                        // Each string in e() overwrites sku, so only the last one is kept. For
                        // example, a list of two strings leaves sku equal to the second. An empty
                        // e() leaves sku null.
                        for (int i = 0; i < purchase2.e().size(); i++) {
                            sku = (String)purchase2.e().get(i);
                        }
                        // A null sku skips the purchase entirely, with no flags, no shared tail
                        // and no return to splash for that element.
                        if (sku != null) {
                            // Only this product id is compared case-insensitively; every later
                            // branch uses exact equals.
                            if (sku.equalsIgnoreCase("com.seltavik.ld.lang.global_premium")) {
                                AnalyticsTracker tracker = AnalyticsTracker.getInstance(model.context);
                                tracker.getClass();
                                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_global_purchase_success");
                                // If a target-language change was pending when the purchase began,
                                // the stored target id is applied, the pending flag is cleared,
                                // and the language pair is refreshed from the target's
                                // English-form name and the stored base name.
                                if (model.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                    WordDatabase database = WordDatabase.getInstance(model.context);
                                    // A missing target_language_id falls back to 0, which is
                                    // passed on to setTargetLanguage unchanged.
                                    int int1 = model.prefs.getInt("target_language_id", 0);
                                    Context context = model.context;
                                    database.getClass();
                                    WordDatabase.setTargetLanguage(context, int1);
                                    model.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                                    WordDatabase database2 = WordDatabase.getInstance(model.context);
                                    int int2 = model.prefs.getInt("target_language_id", 0);
                                    database2.getClass();
                                    ParcelReader.setLanguagePair(WordDatabase.getLanguageString(int2, "english"), model.prefs.getString("base_language_name", ""));
                                }
                                // The global package switches on every premium flag written by the
                                // other product branches, so it is a superset of the removeads,
                                // target and base-switch grants.
                                model.prefsEditor.putBoolean("to_check_inapp_for_global_package", true);
                                model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                model.prefsEditor.putBoolean("isPremium", true);
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("isTargetPurchased", true);
                                model.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                                model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                model.prefsEditor.commit();
                                // LanguageStore mode 0 receives addLanguage for every entry of
                                // model.languageList, while mode 1 below receives addEntry for the
                                // same list. Each store is loaded before it is added to and saved
                                // after.
                                LanguageStore store = new LanguageStore(model.context, 0);
                                store.load(model.context);
                                for (int k = 0; k < model.languageList.size(); k++) {
                                    store.addLanguage((String)model.languageList.get(k));
                                }
                                store.save(model.context);
                                LanguageStore store2 = new LanguageStore(model.context, 1);
                                store2.load(model.context);
                                for (int j = 0; j < model.languageList.size(); j++) {
                                    store2.addEntry((String)model.languageList.get(j));
                                }
                                store2.save(model.context);
                                // Records the purchase under the sku it matched, so later checks
                                // can look it up by that product id.
                                AppDataManager.storeInAppDetail(purchase2, sku, model.context);
                            } else if (sku.equals("com.seltavik.ld.lang.convert_base_language")) {
                                // Base conversion sets the default language from base_language_id.
                                // It only refreshes LanguageStore mode 1, logs no analytics event
                                // and stores no in-app record.
                                WordDatabase database3 = WordDatabase.getInstance(model.context);
                                int int3 = model.prefs.getInt("base_language_id", 0);
                                Context context2 = model.context;
                                database3.getClass();
                                WordDatabase.setDefaultLanguage(context2, int3);
                                model.prefsEditor.putBoolean("isBasePurchased", true);
                                model.prefsEditor.putBoolean("base_convertion_purchased", true);
                                model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                model.prefsEditor.commit();
                                LanguageStore store3 = new LanguageStore(model.context, 1);
                                store3.load(model.context);
                                for (int l = 0; l < model.languageList.size(); l++) {
                                    store3.addEntry((String)model.languageList.get(l));
                                }
                                store3.save(model.context);
                            } else if (sku.equals("com.seltavik.ld.lang.removeads")) {
                                // Unlocks words and removes ads. It sets isPremium but not the
                                // target or base language flags that the global package also sets.
                                AnalyticsTracker tracker2 = AnalyticsTracker.getInstance(model.context);
                                tracker2.getClass();
                                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_success");
                                System.out.println("InAPP BILLING : remove ads unlock words purchased");
                                model.prefsEditor.putBoolean("isPremium", true);
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("ads_words_free_purchased", true);
                                model.prefsEditor.commit();
                                AppDataManager.storeInAppDetail(purchase2, sku, model.context);
                            } else if (!sku.equals("com.seltavik.ld.lang.ads")) {
                                // The single-target product id is built per language. If
                                // targetLanguageCode is "fr", only the fixed prefix followed by
                                // "fr" matches, so a purchase for another language falls through
                                // to the shared tail with no grant.
                                if (sku.equals("com.seltavik.ld.lang.convert_target_language_" + model.targetLanguageCode)) {
                                    AnalyticsTracker tracker3 = AnalyticsTracker.getInstance(model.context);
                                    StringBuilder append = new StringBuilder().append("premium_single_target_purchase_success_");
                                    tracker3.getClass();
                                    AnalyticsTracker.logEvent("user_action", "premium_item_clicked", append.append(model.targetLanguageCode).toString());
                                    WordDatabase database4 = WordDatabase.getInstance(model.context);
                                    int int4 = model.prefs.getInt("target_language_id", 0);
                                    Context context3 = model.context;
                                    database4.getClass();
                                    WordDatabase.setTargetLanguage(context3, int4);
                                    model.prefsEditor.putBoolean("isTargetPurchased", true);
                                    model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                    model.prefsEditor.putBoolean("calling_for_target_language", true);
                                    // The key is written with spaces exactly as shown; readers
                                    // must use the same literal to see it.
                                    model.prefsEditor.putBoolean("calling for base language", true);
                                    model.prefsEditor.commit();
                                    // ArrayStoreWriter mode 8 is loaded, given the purchased
                                    // target language name, and saved again, so the name is added
                                    // to whatever the store already held.
                                    ArrayStoreWriter send = new ArrayStoreWriter(model.context, 8);
                                    send.load(model.context);
                                    System.out.println("ArrayStore call to add single target benefit.");
                                    WordDatabase database5 = WordDatabase.getInstance(model.context);
                                    int int5 = model.prefs.getInt("target_language_id", 0);
                                    database5.getClass();
                                    // Locale.ENGLISH keeps the upper-casing independent of the
                                    // device locale; under a Turkish locale, for example, "i"
                                    // would otherwise become a dotted capital.
                                    send.add(WordDatabase.getLanguageName(int5).toUpperCase(Locale.ENGLISH));
                                    send.save(model.context);
                                    WordDatabase database6 = WordDatabase.getInstance(model.context);
                                    int int6 = model.prefs.getInt("target_language_id", 0);
                                    database6.getClass();
                                    ParcelReader.setLanguagePair(WordDatabase.getLanguageString(int6, "english"), model.prefs.getString("base_language_name", ""));
                                    AppDataManager.storeInAppDetail(purchase2, sku, model.context);
                                } else if (sku.equals("com.seltavik.ld.lang.subscription_onemonth")) {
                                    model.prefsEditor.putBoolean("subs_for_global_package", true);
                                    model.prefsEditor.putBoolean("inapp_purchase", true);
                                    model.prefsEditor.putBoolean("show_sub_purchase_dialog_first_time", false);
                                    model.prefsEditor.putBoolean("show_sub_purchase_dialog_second_time", false);
                                    model.prefsEditor.putBoolean("show_sub_purchase_dialog_expire", false);
                                    // The subscription is taken to cover the number of languages
                                    // known at purchase time, copied from all_languages_count (0
                                    // if absent).
                                    model.prefsEditor.putInt("subs_for_target_lang_purchased_count", model.prefs.getInt("all_languages_count", 0));
                                    // If the target language was switched before buying, the
                                    // previously selected target id is recorded as the subscribed
                                    // one; otherwise the current target id is used.
                                    if (ActionBarHomeActivity.targetLanguageChanged) {
                                        model.prefsEditor.putInt("subs_buy_time_target_id", model.prefs.getInt("previous_selected_target_language_id", 0));
                                    } else {
                                        model.prefsEditor.putInt("subs_buy_time_target_id", model.prefs.getInt("target_language_id", 0));
                                    }
                                    model.prefsEditor.apply();
                                    AnalyticsTracker tracker5 = AnalyticsTracker.getInstance(model.context);
                                    tracker5.getClass();
                                    AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_subs_one_month_purchase_success");
                                    // A first purchase is stored with a fresh expiry; otherwise the stored expiry is extended and updated.
                                    NewSubscriptionsActivity subscriptionActivity = (NewSubscriptionsActivity)model.activity;
                                    // expireTime is declared once outside the loop, so an
                                    // iteration that neither inserts nor extends writes the value
                                    // left by the previous iteration, or 0 on the first.
                                    long expireTime = 0L;
                                    // Loops over the whole purchase list again, not just
                                    // purchase2, so every purchase in the batch updates the
                                    // subscription table each time a one-month sku is met.
                                    for (Purchase subscription : (List<Purchase>)purchase) {
                                        AppDataManager.getInstance(subscriptionActivity);
                                        // First subscription: expiry is purchase time plus
                                        // thirtyDaysMillis. For example, a purchase time P gives
                                        // an expiry of P + thirtyDaysMillis.
                                        if (AppDataManager.isSubscriptionTableEmpty()) {
                                            expireTime = subscription.getPurchaseTime() + subscriptionActivity.subscriptionViewModel.thirtyDaysMillis;
                                            AppDataManager.getInstance(subscriptionActivity);
                                            AppDataManager.insertSubscriptionDetail(subscription, expireTime);
                                            Log.i("NewSubscriptions", "storePurchaseDetail  first time purchased :-  expireTimeMillis " + expireTime);
                                        } else {
                                            AppDataManager.getInstance(subscriptionActivity);
                                            // A renewal extends the stored expiry rather than the
                                            // new purchase time. For example, a stored expiry E
                                            // becomes E + thirtyDaysMillis, but only if the stored
                                            // product id equals the first string in e(), ignoring
                                            // case.
                                            SubscriptionDetail storedDetail = AppDataManager.getSubscriptionDetail();
                                            if (storedDetail != null) {
                                                Log.i("NewSubscriptions", "subscription detail get from db is not null");
                                                long oldExpireTime = storedDetail.expireTime;
                                                String productId = (String)subscription.e().get(0);
                                                String storedProductId = storedDetail.productId;
                                                Log.i("NewSubscriptions", "storePurchaseDetail  already purchased :- old ExpireTime " + oldExpireTime + "---" + storedProductId.equalsIgnoreCase(productId));
                                                if (storedProductId.equalsIgnoreCase((String)subscription.e().get(0))) {
                                                    expireTime = subscriptionActivity.subscriptionViewModel.thirtyDaysMillis + oldExpireTime;
                                                }
                                            } else {
                                                Log.i("NewSubscriptions", "subscription detail get from db is null");
                                            }
                                            Log.i("NewSubscriptions", "storePurchaseDetail  already purchased :- New expireTimeMillis " + expireTime);
                                            AppDataManager.getInstance(subscriptionActivity);
                                            // Every column, including order id, token and
                                            // auto-renew as 1 or 0, is rewritten on the row whose
                                            // product_id equals the first string in e(); if no row
                                            // matches, nothing is updated.
                                            ContentValues values = new ContentValues();
                                            values.put("'order_id'", subscription.getOrderId());
                                            values.put("'purchase_token'", subscription.getPurchaseToken());
                                            values.put("'product_id'", (String)subscription.e().get(0));
                                            values.put("'purchase_time'", Long.valueOf(subscription.getPurchaseTime()));
                                            values.put("'expire_time'", Long.valueOf(expireTime));
                                            values.put("'is_auto_renewing'", Integer.valueOf(subscription.isAutoRenewing() ? 1 : 0));
                                            try {
                                                // A failing update is only printed, so the loop goes
                                                // on and the re-read below returns the row as it was
                                                // before.
                                                AppDataManager.database.update("subscription_detail", values, "product_id = ?", new String[] { (String)subscription.e().get(0) });
                                                Log.i("NewSubscriptions", "subscrption detail updated from db " + (String)subscription.e().get(0));
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }
                                        }
                                        AppDataManager.getInstance(subscriptionActivity);
                                        // Re-reads the stored row after the insert or update and
                                        // hands it to storeSubscriptionDetail. When the table
                                        // yields nothing, only a log line is written.
                                        SubscriptionDetail currentDetail = AppDataManager.getSubscriptionDetail();
                                        if (currentDetail != null) {
                                            Log.i("NewSubscriptions", "subscription detail get from db is not null");
                                            AppDataManager.storeSubscriptionDetail(subscriptionActivity, currentDetail);
                                        } else {
                                            Log.i("NewSubscriptions", "subscription detail get from db is null");
                                        }
                                    }
                                } else if (sku.equals("android.test.purchased")) {
                                    // Test purchases: the flag set when the purchase was started decides the benefit.
                                    if (model.adsFlag) {
                                        // The model flags are tested in the order adsFlag,
                                        // fullPackageFlag, targetFlag, baseConversionFlag; the
                                        // first true one decides the grant. If all are false, no
                                        // grant is made but the shared tail still runs.
                                        AnalyticsTracker tracker6 = AnalyticsTracker.getInstance(model.context);
                                        tracker6.getClass();
                                        AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_global_purchase_success");
                                        if (model.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                            AnalyticsTracker tracker7 = AnalyticsTracker.getInstance(model.context);
                                            WordDatabase database5 = WordDatabase.getInstance(model.context);
                                            int int5 = model.prefs.getInt("target_language_id", 0);
                                            database5.getClass();
                                            String languageName = WordDatabase.getLanguageName(int5);
                                            tracker7.getClass();
                                            // Unlike the real global purchase, this branch also
                                            // logs the selected target language name before
                                            // applying it.
                                            AnalyticsTracker.logEvent("language_selection", "current_target_language_select", languageName);
                                            WordDatabase db = WordDatabase.getInstance(model.context);
                                            int tLId = model.prefs.getInt("target_language_id", 0);
                                            Context c = model.context;
                                            db.getClass();
                                            WordDatabase.setTargetLanguage(c, tLId);
                                            model.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                                            WordDatabase db2 = WordDatabase.getInstance(model.context);
                                            int tlid = model.prefs.getInt("target_language_id", 0);
                                            db2.getClass();
                                            ParcelReader.setLanguagePair(WordDatabase.getLanguageString(tlid, "english"), model.prefs.getString("base_language_name", ""));
                                        }
                                        model.prefsEditor.putBoolean("to_check_inapp_for_global_package", true);
                                        model.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                                        model.prefsEditor.putBoolean("isPremium", true);
                                        model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                        model.prefsEditor.putBoolean("isTargetPurchased", true);
                                        model.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                                        model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                        model.prefsEditor.commit();
                                        LanguageStore store = new LanguageStore(model.context, 0);
                                        store.load(model.context);
                                        for (int k = 0; k < model.languageList.size(); k++) {
                                            store.addLanguage((String)model.languageList.get(k));
                                        }
                                        store.save(model.context);
                                        LanguageStore store2 = new LanguageStore(model.context, 1);
                                        store2.load(model.context);
                                        for (int j = 0; j < model.languageList.size(); j++) {
                                            store2.addEntry((String)model.languageList.get(j));
                                        }
                                        store2.save(model.context);
                                        // The benefit is recorded against model.currentPurchase
                                        // under the global premium id rather than against the test
                                        // purchase and its sku.
                                        AppDataManager.storeInAppDetail(model.currentPurchase, "com.seltavik.ld.lang.global_premium", model.context);
                                    } else if (model.fullPackageFlag) {
                                        // fullPackageFlag grants the removeads benefits, without
                                        // the ads_words_free_purchased flag that the real
                                        // removeads purchase sets.
                                        AnalyticsTracker tracker8 = AnalyticsTracker.getInstance(model.context);
                                        tracker8.getClass();
                                        AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_unlock_words_and_ads_free_purchase_success");
                                        model.prefsEditor.putBoolean("isPremium", true);
                                        model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                        model.prefsEditor.commit();
                                        AppDataManager.storeInAppDetail(model.currentPurchase, "com.seltavik.ld.lang.removeads", model.context);
                                    } else if (model.targetFlag) {
                                        // targetFlag grants only the ad-free check flag and
                                        // records the purchase under the plain ads product id.
                                        AnalyticsTracker tracker9 = AnalyticsTracker.getInstance(model.context);
                                        tracker9.getClass();
                                        AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_success");
                                        model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                        model.prefsEditor.commit();
                                        AppDataManager.storeInAppDetail(model.currentPurchase, "com.seltavik.ld.lang.ads", model.context);
                                    } else if (model.baseConversionFlag) {
                                        // baseConversionFlag grants the single-target benefits,
                                        // not a base conversion, and mirrors the real
                                        // single-target branch step for step.
                                        AnalyticsTracker tracker10 = AnalyticsTracker.getInstance(model.context);
                                        StringBuilder append2 = new StringBuilder().append("premium_single_target_purchase_success_");
                                        tracker10.getClass();
                                        AnalyticsTracker.logEvent("user_action", "premium_item_clicked", append2.append(model.targetLanguageCode).toString());
                                        WordDatabase database6 = WordDatabase.getInstance(model.context);
                                        int int6 = model.prefs.getInt("target_language_id", 0);
                                        Context context3 = model.context;
                                        database6.getClass();
                                        WordDatabase.setTargetLanguage(context3, int6);
                                        model.prefsEditor.putBoolean("isTargetPurchased", true);
                                        model.prefsEditor.putBoolean("single_target_lang_purchased", true);
                                        model.prefsEditor.putBoolean("calling_for_target_language", true);
                                        model.prefsEditor.putBoolean("calling for base language", true);
                                        model.prefsEditor.commit();
                                        ArrayStoreWriter write = new ArrayStoreWriter(model.context, 8);
                                        write.load(model.context);
                                        System.out.println("ArrayStore call to add single_target_click benefit Test mode.");
                                        WordDatabase database7 = WordDatabase.getInstance(model.context);
                                        int int7 = model.prefs.getInt("target_language_id", 0);
                                        database7.getClass();
                                        write.add(WordDatabase.getLanguageName(int7).toUpperCase(Locale.ENGLISH));
                                        write.save(model.context);
                                        WordDatabase database8 = WordDatabase.getInstance(model.context);
                                        int int8 = model.prefs.getInt("target_language_id", 0);
                                        database8.getClass();
                                        ParcelReader.setLanguagePair(WordDatabase.getLanguageString(int8, "english"), model.prefs.getString("base_language_name", ""));
                                        Purchase purchase3 = model.currentPurchase;
                                        StringBuilder append3 = new StringBuilder().append("com.seltavik.ld.lang.convert_target_language_");
                                        WordDatabase database9 = WordDatabase.getInstance(model.context);
                                        int int9 = model.prefs.getInt("target_language_id", 0);
                                        database9.getClass();
                                        // The stored product id is built from the target's
                                        // English-form language string, not from
                                        // targetLanguageCode as in the real single-target match,
                                        // so the two ids can differ.
                                        AppDataManager.storeInAppDetail(purchase3, append3.append(WordDatabase.getLanguageString(int9, "english")).toString(), model.context);
                                    }
                                }
                            } else {
                                AnalyticsTracker tracker11 = AnalyticsTracker.getInstance(model.context);
                                tracker11.getClass();
                                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_ads_free_purchase_success");
                                System.out.println("InAPP BILLING : remove ads purchased");
                                model.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                                model.prefsEditor.putBoolean("ads_free_purchased", true);
                                model.prefsEditor.commit();
                                AppDataManager.storeInAppDetail(purchase2, sku, model.context);
                            }
                            // Runs for every non-null sku, including one that matched no branch.
                            // The static language-change flags are cleared and the activity
                            // returns to splash once for each such purchase in the list.
                            model.prefsEditor.putBoolean("inapp_purchase", true);
                            model.prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
                            model.prefsEditor.apply();
                            // These statics are read elsewhere, for example by the subscription
                            // branch above, so clearing them here affects the next purchase
                            // handled.
                            ActionBarHomeActivity.targetLanguageChanged = false;
                            ActionBarHomeActivity.baseLanguageChanged = false;
                            ((NewSubscriptionsActivity)model.activity).returnToSplash();
                        }
                    }
                }
        }
        // Every branch falls through to this return; onChanged has no result, so all effects are
        // the side effects above.
        return;
    }
}
