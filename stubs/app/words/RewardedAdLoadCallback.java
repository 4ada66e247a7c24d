package app.words;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (no ads SDK here): hears how the load of
// a rewarded video ended. Each does nothing unless a subclass overrides it.
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
