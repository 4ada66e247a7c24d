/*
 * Responds to full-screen rewarded ad events by updating the shared RewardedAdManager: its current
 * ad, its load retry count, its dialog and the static adsStatus. On dismissal it clears the ad,
 * resets loadCount and reports false to the AdCallbackListener. A failure to show dismisses the
 * dialog, shows a localized toast, logs the error code, clears the ad and sets adsStatus to 2. A
 * successful show only dismisses the dialog.
 */
package app.words;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.AdCallbackListener;

public final class RewardedAdDisplayCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdCallbackListener callbackListener;
    public final RewardedAdManager rewardedAdsManager;

    public RewardedAdDisplayCallback(RewardedAdManager rewardedAdsManager, AdCallbackListener callbackListener, Activity context) {
        super();
        this.rewardedAdsManager = rewardedAdsManager;
        this.callbackListener = callbackListener;
        this.context = context;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        RewardedAdManager manager = this.rewardedAdsManager;
        // Dropping the ad means the next show needs a new load, and resetting loadCount restores
        // the three retries that RewardedAdLoadHandler allows.
        manager.rewardedAd = null;
        manager.loadCount = 0;
        // This callback never reports true; the listener hears false on every dismissal.
        this.callbackListener.onVideoAdResult(false);
        System.out.println("RewardedAdsManager ads onAdDismissedFullScreenContent");
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        System.out.println("RewardedAdsManager ads onRewardedAdFailedToShow");
        RewardedAdManager manager = this.rewardedAdsManager;
        Dialog dialog = manager.dialog;
        if (dialog != null && dialog.isShowing()) {
            manager.dialog.dismiss();
        }

        String message = (String)ActionBarHomeActivity.getLabels().get("lblMsgVedioNotLoadedTryAgainLater");
        AppDataManager.showLongToast(this.context, message);
        String logMessage;
        // Codes 0 to 3 get fixed log texts, and any other code logs the whole AdError.
        switch (adError.getCode()) {
            case 0:
                logMessage = "RewardedAdsManager onAdFailedToShowFullScreenContent ads something happened in internally";
                break;
            case 1:
                logMessage = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_AD_REUSED ";
                break;
            case 2:
                logMessage = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_NOT_READY";
                break;
            case 3:
                logMessage = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_APP_NOT_FOREGROUND";
                break;
            default:
                logMessage = "RewardedAdsManager onAdFailedToShowFullScreenContent : " + adError;
        }

        System.out.println(logMessage);
        manager.rewardedAd = null;
        // adsStatus is static, so every RewardedAdManager sees it; RewardedAdLoadHandler sets the
        // same 2 after its last failed load and 1 on success.
        RewardedAdManager.adsStatus = 2;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedAdManager manager = this.rewardedAdsManager;
        Dialog dialog = manager.dialog;
        if (dialog != null && dialog.isShowing()) {
            manager.dialog.dismiss();
        }

        System.out.println("RewardedAdsManager ads onAdShowedFullScreenContent");
    }
}
