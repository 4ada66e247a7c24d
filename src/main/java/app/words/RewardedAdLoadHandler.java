/*
 * Handles the result of a rewarded ad load for a RewardedAdManager. Success stores the ad and sets
 * adsStatus to 1; failure clears the ad and either asks the manager to load again or sets
 * adsStatus to 2.
 */
package app.words;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.words.RewardedAdLoadCallback;

public final class RewardedAdLoadHandler extends RewardedAdLoadCallback {
    public final Context context;
    public final RewardedAdManager rewardedAdsManager;
    public final boolean reloadEnabled;

    public RewardedAdLoadHandler(RewardedAdManager rewardedAdsManager, boolean reloadEnabled, Context context) {
        super();
        this.rewardedAdsManager = rewardedAdsManager;
        this.reloadEnabled = reloadEnabled;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        RewardedAdManager manager = this.rewardedAdsManager;
        manager.rewardedAd = null;
        System.out.println("ads fail to load :- " + error);
        // loadCount rises before the test, so with reloadEnabled the first three failures each
        // trigger loadIfNotPremium and the fourth gives up. Nothing here resets loadCount on
        // success.
        int attempt = ++manager.loadCount;
        if (this.reloadEnabled && attempt <= 3) {
            System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad, reload attampt:" + manager.loadCount);
            manager.loadIfNotPremium(this.context, this.reloadEnabled);
        } else {
            RewardedAdManager.adsStatus = 2;
            System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad");
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdManager.adsStatus = 1;
        this.rewardedAdsManager.rewardedAd = rewardedAd;
    }
}
