/*
 * Handles a positive dialog answer in one of two flows chosen by the constructor. The Purchase
 * constructor sets mode 0, keeping the purchase in context and the single-language upgrade screen
 * in payload; this flow saves a restored single-target-language purchase and restarts the app at
 * the splash screen. The Context constructor sets mode 1, keeping a labels map in payload, and
 * starts a language package download. The fields are typed Object because their meaning differs by
 * mode, so each branch casts them back.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.activity.SplashActivity;

import java.util.HashMap;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;
import app.words.WordDatabase;
import app.config.LanguageStore;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final Object context;
    public final String productId;
    public final Object payload;
    public final int mode;

    public PurchaseDialogClickListener(SingleLanguageBePro singleLanguageBePro, Purchase purchase, String productId) {
        this.mode = 0;
        this.payload = singleLanguageBePro;
        this.context = purchase;
        this.productId = productId;
    }

    public PurchaseDialogClickListener(Context context, String productId, HashMap labels) {
        this.mode = 1;
        this.context = context;
        this.productId = productId;
        this.payload = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        String productId = this.productId;
        Object target = this.context;
        Object extra = this.payload;
        switch (mode) {
            case 0:
                SingleLanguageBePro singleLanguageBePro = (SingleLanguageBePro) extra;
                // The target language is taken from the target_language_id preference (0 when
                // unset) and saved through WordDatabase. Purchase flags are then written and
                // committed synchronously before analytics and storeInAppDetail run.
                WordDatabase database = WordDatabase.getInstance(singleLanguageBePro);
                int targetLanguageId = singleLanguageBePro.prefs.getInt("target_language_id", 0);
                database.getClass();
                WordDatabase.setTargetLanguage(singleLanguageBePro, targetLanguageId);
                singleLanguageBePro.prefsEditor.putBoolean("isTargetPurchased", true);
                singleLanguageBePro.prefsEditor.putBoolean("calling_for_target_language", true);
                singleLanguageBePro.prefsEditor.putBoolean("calling for base language", true);
                singleLanguageBePro.prefsEditor.commit();
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(singleLanguageBePro);
                tracker.getClass();
                AnalyticsTracker.logEvent("user_action", "premium_item_clicked", "premium_single_target_restore_success_" + singleLanguageBePro.targetLanguageName);
                AnalyticsTracker languageTracker = AnalyticsTracker.getInstance(singleLanguageBePro);
                String languageName = singleLanguageBePro.targetLanguageName;
                languageTracker.getClass();
                AnalyticsTracker.logEvent("language_selection", "change_target_language_button_clicked", languageName);
                AppDataManager.storeInAppDetail((Purchase) target, productId, singleLanguageBePro);
                // A second set of flags is written with apply, isHomeRunning is cleared and
                // targetLanguageChanged is reset. The app then restarts at SplashActivity with
                // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP (together 335544320), and
                // this screen finishes. Any exception here is printed and the remaining steps are
                // skipped.
                try {
                    ((SingleLanguageBePro) extra).prefsEditor.putBoolean("inapp_purchase", true);
                    ((SingleLanguageBePro) extra).prefsEditor.putBoolean("single_target_lang_purchased", true);
                    ((SingleLanguageBePro) extra).prefsEditor.apply();
                    ActionBarHomeActivity.isHomeRunning = false;
                    if (ActionBarHomeActivity.targetLanguageChanged) {
                        ActionBarHomeActivity.targetLanguageChanged = false;
                    }
                    Intent intent = new Intent().setClass((SingleLanguageBePro) extra, SplashActivity.class);
                    intent.addFlags(335544320);
                    ((SingleLanguageBePro) extra).startActivity(intent);
                    ((SingleLanguageBePro) extra).finish();
                    return;
                } catch (Exception e) {
                    System.out.print(e);
                    return;
                }
            default:
                // The dialog is dismissed first, so it closes on every outcome.
                dialogInterface.dismiss();
                if (AppDataManager.isNetworkConnected((Context) target)) {
                    // A download or extraction already in progress makes the tap end silently,
                    // with no message.
                    if (!(AppDataManager.isDownloadInProgress((Context) target) || AppDataManager.isExtracting((Context) target))) {
                        // For a non-empty productId, its lowercase form is recorded in a
                        // LanguageStore with the value 0.0 and saved before the service starts. A
                        // null or empty id skips this step but still starts the download.
                        if (!(productId == null || productId.equalsIgnoreCase(""))) {
                            LanguageStore languageStore = new LanguageStore((Context) target, 2);
                            languageStore.load((Context) target);
                            languageStore.put(productId.toLowerCase(), "0.0");
                            languageStore.save((Context) target);
                        }
                        // DownloadPackageService receives the product id, with isPackageOrAudio
                        // set to false.
                        Intent serviceIntent = new Intent((Context) target, DownloadPackageService.class);
                        serviceIntent.putExtra("productId", productId);
                        serviceIntent.putExtra("isPackageOrAudio", false);
                        ((Context) target).startService(serviceIntent);
                        return;
                    }
                    return;
                }
                // Without a network connection, an alert shows the msgInternetErrorAlert label
                // from the map passed to the constructor.
                AppDataManager.showAlertDialog((Context) target, (String) ((HashMap) extra).get("msgInternetErrorAlert"));
                return;
        }
    }
}
