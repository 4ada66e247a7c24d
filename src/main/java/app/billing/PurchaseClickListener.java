/*
 * Handles the two buttons of a purchase dialog, chosen by action. Action 0 restores purchases. It
 * walks the host's purchased product ids, turns each known id into unlock flags in shared
 * preferences, and sets flags common to every restore. It then dismisses the dialog, clears
 * ActionBarHomeActivity's pending flags, stores every purchase held in host.inAppsData through
 * AppDataManager, and returns to the splash screen. Any other action launches the host's purchase
 * flow and dismisses the dialog. All state goes through host.prefs and host.prefsEditor, so the
 * flags written here are the names UpgradeCardAdapter later reads.
 */
package app.billing;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import analytics.AnalyticsTracker;

import app.config.LanguageStore;
import app.words.AppDataManager;
import app.words.WordDatabase;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import java.util.List;

import rpc.core.ParcelReader;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SubscriptionViewModel host;
    public final Dialog dialog;
    /**
     * 0 selects the restore path; every other value, not only 1, launches a purchase.
     */
    public final int action;

    public PurchaseClickListener(final SubscriptionViewModel host, final Dialog dialog, final int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // purchasedProductIds is read without a null check, so it must be set before a
                // click; an empty list skips straight to the shared flags below.
                if (host.purchasedProductIds.size() > 0) {

                    // Each id is tested against every known product in separate if statements, not
                    // else-if, and matching ignores case. Flags from several ids add up, and
                    // writing true again for a key already set changes nothing.
                    for(int i=0;i<host.purchasedProductIds.size();i++){

                        System.out.println("restore  : "+(String) host.purchasedProductIds.get(i));

                        // The full upgrade sets all five premium and ads flags and saves with
                        // apply(), which updates the in-memory preferences at once and writes to
                        // disk in the background.
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.upgrade_premium")){
                            host.prefsEditor.putBoolean("isPremium", true);
                            host.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            host.prefsEditor.putBoolean("ads_free_purchased", true);
                            host.prefsEditor.putBoolean("ads_words_free_purchased", true);
                            host.prefsEditor.putBoolean("full_package_purchased", true);
                            host.prefsEditor.apply();
                            System.out.println("restore full package restore.");
                        }
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.convert_base_language")){
                            host.prefsEditor.putBoolean("isBasePurchased", true);
                            host.prefsEditor.putBoolean("base_convertion_purchased", true);
                            host.prefsEditor.apply();
                            System.out.println("restore base conversion restore.");
                        }
                        // The remove-ads product sets the premium and word flags and saves with
                        // commit(), which writes synchronously before the analytics event is
                        // logged.
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.removeads")){
                            host.prefsEditor.putBoolean("isPremium", true);
                            host.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            host.prefsEditor.putBoolean("ads_words_free_purchased", true);
                            host.prefsEditor.commit();
                            AnalyticsTracker.getInstance(host.context).logEvent("user_action",
                                    "premium_item_clicked",
                                    "premium_unlock_words_and_ads_free_restore_success");
                            System.out.println("restore remove ads and unlock words.");
                        }
                        // The ads product sets only the two ads flags, so isPremium keeps whatever
                        // value it had before.
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.ads")){
                            host.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            host.prefsEditor.putBoolean("ads_free_purchased", true);
                            host.prefsEditor.commit();
                            AnalyticsTracker.getInstance(host.context).logEvent("user_action",
                                    "premium_item_clicked",
                                    "premium_ads_free_purchase_success");
                            System.out.println("restore remove ads.");
                        }
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.global_premium")){
                            AnalyticsTracker.getInstance(host.context).logEvent("user_action",
                                    "premium_item_clicked",
                                    "premium_global_restore_success");
                            // When a target-language change was requested, the stored
                            // target_language_id, default 0, is applied to WordDatabase first. The
                            // request flag is then cleared, and ParcelReader gets WordDatabase's
                            // language string for that id together with the stored base language
                            // name.
                            if(host.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                WordDatabase.getInstance(host.context).setTargetLanguage(host.context, host.prefs.getInt("target_language_id", 0));
                                host.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                                ParcelReader.setLanguagePair(WordDatabase.getInstance(host.context).getLanguageString(host.prefs.getInt("target_language_id", 0), "english"), host.prefs.getString("base_language_name", ""));
                            }
                            host.prefsEditor.putBoolean("to_check_inapp_for_global_package",true);
                            host.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                            host.prefsEditor.putBoolean("isPremium", true);
                            host.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            host.prefsEditor.putBoolean("isTargetPurchased", true);
                            host.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                            host.prefsEditor.putBoolean("single_target_lang_purchased", true);
                            // commit() writes the batch so far synchronously;
                            // full_package_purchased follows through apply() on the same editor.
                            host.prefsEditor.commit();

                            host.prefsEditor.putBoolean("full_package_purchased", true).apply();

                            // Two LanguageStore instances, built with 0 and then 1, each go
                            // through load, one call per name in host.languageList, and save, in
                            // that order. The first uses addLanguage and the second addEntry, so a
                            // list of three names gives each store three calls before its save.
                            LanguageStore languageStore = new LanguageStore(host.context, 0);
                            languageStore.load(host.context);
                            for(int index = 0; index < host.languageList.size(); index++){
                                languageStore.addLanguage((String) host.languageList.get(index));
                            }
                            languageStore.save(host.context);
                            languageStore = new LanguageStore(host.context, 1);
                            languageStore.load(host.context);
                            for(int index = 0; index < host.languageList.size(); index++){
                                languageStore.addEntry((String) host.languageList.get(index));
                            }
                            languageStore.save(host.context);

                            System.out.println("access global app.");
                        }
                        // The full-target product sets the same flags as the global one, but ends
                        // with target_full_purchased instead of full_package_purchased. It logs no
                        // analytics event and does not call ParcelReader.
                        if(((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.convert_target_full")){
                            if(host.prefs.getBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false)) {
                                WordDatabase.getInstance(host.context).setTargetLanguage(host.context, host.prefs.getInt("target_language_id", 0));
                                host.prefsEditor.putBoolean("CHANGE_CALL_SELECT_TARGET_LANG", false);
                            }
                            host.prefsEditor.putBoolean("to_check_inapp_for_global_package",true);
                            host.prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", true);
                            host.prefsEditor.putBoolean("isPremium", true);
                            host.prefsEditor.putBoolean("to_check_remove_ads_inapp", true);
                            host.prefsEditor.putBoolean("isTargetPurchased", true);
                            host.prefsEditor.putBoolean("inapp_for_full_target_package", true);
                            host.prefsEditor.putBoolean("single_target_lang_purchased", true);
                            host.prefsEditor.commit();
                            host.prefsEditor.putBoolean("target_full_purchased", true).apply();
                            LanguageStore languageStore = new LanguageStore(host.context, 0);
                            languageStore.load(host.context);
                            for(int index = 0; index < host.languageList.size(); index++){
                                languageStore.addLanguage((String) host.languageList.get(index));
                            }
                            languageStore.save(host.context);
                            languageStore = new LanguageStore(host.context, 1);
                            languageStore.load(host.context);
                            for(int index = 0; index < host.languageList.size(); index++){
                                languageStore.addEntry((String) host.languageList.get(index));
                            }
                            languageStore.save(host.context);



                            System.out.println("target full app.");
                        }
                        // The single-target id is built from host.targetLanguageCode, so a code of
                        // fr matches an id ending in convert_target_language_fr. Unlike the
                        // branches above, this one always applies the target language to
                        // WordDatabase, without checking CHANGE_CALL_SELECT_TARGET_LANG.
                        if (((String) host.purchasedProductIds.get(i)).equalsIgnoreCase("com.seltavik.ld.lang.convert_target_language_" + host.targetLanguageCode)) {
                            AnalyticsTracker.getInstance(host.context).logEvent("user_action",
                                    "premium_item_clicked",
                                    "premium_single_target_restore_success_" + host.targetLanguageCode);
                            WordDatabase.getInstance(host.context).setTargetLanguage(host.context, host.prefs.getInt("target_language_id", 0));
                            host.prefsEditor.putBoolean("isTargetPurchased", true);
                            host.prefsEditor.putBoolean("calling_for_target_language", true);
                            host.prefsEditor.putBoolean("calling for base language", true);
                            host.prefsEditor.putBoolean("single_target_lang_purchased", true);
                            host.prefsEditor.commit();
                            ParcelReader.setLanguagePair(WordDatabase.getInstance(host.context).getLanguageString(host.prefs.getInt("target_language_id", 0), "english"), host.prefs.getString("base_language_name", ""));
                            System.out.println("access single language " + host.targetLanguageCode);
                        }
                    }

                }
                // These flags are written on every restore, even when no id matched or the list
                // was empty.
                host.prefsEditor.putBoolean("inapp_purchase", true);
                host.prefsEditor.putBoolean("IS_CHANGE_BASE_LANG", false);
                host.prefsEditor.apply();

                // langNameListToDownload is a static field on SplashActivity; while it is
                // non-null, UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW is turned on.
                if(SplashActivity.langNameListToDownload!=null)
                {
                    host.prefsEditor.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", true).apply();
                }

                dialog.dismiss();
                // The static pending flags are reset only after the dialog has been dismissed.
                ActionBarHomeActivity.purchasePending = false;
                ActionBarHomeActivity.restorePending = false;
                host.prefsEditor.putBoolean("go_for_purchase", true).apply();
                // inAppsData holds a List of Purchase objects, and a null or empty value skips
                // storage. Each purchase is passed to AppDataManager.storeInAppDetail together
                // with the first element of its e() list, and the same pair is printed first.
                if (host.inAppsData.getValue() != null && ((List) host.inAppsData.getValue()).size() > 0) {
                    for (int i = 0; i < ((List) host.inAppsData.getValue()).size(); i++) {
                        System.out.println("InApp detail :- " + (String) ((Purchase) ((List) host.inAppsData.getValue()).get(i))
                                .e().get(0) + "," + ((Purchase) ((List) host.inAppsData.getValue()).get(i)).a());
                        AppDataManager.storeInAppDetail((Purchase) ((List) host.inAppsData.getValue()).get(i), (String) ((Purchase) ((List) host.inAppsData.getValue()).get(i)).e().get(0), host.context);
                    }
                }
                ((NewSubscriptionsActivity)host.activity).returnToSplash();

                break;

            default:
                // Any action value other than 0 lands here.
                Log.d("NewSubscriptions", "Launching purchase flow.");
                host.prefsEditor.putBoolean("go_for_purchase", true).apply();

                // apply() updates the in-memory preferences immediately, so this read sees the
                // true just written and the purchase flow launches. go_for_purchase is set back to
                // false once launchPurchaseFlow returns.
                if (host.prefs.getBoolean("go_for_purchase", true)) {
                    host.launchPurchaseFlow();
                    host.prefsEditor.putBoolean("go_for_purchase", false).apply();
                }
                dialog.dismiss();
                break;
        }
    }
}
