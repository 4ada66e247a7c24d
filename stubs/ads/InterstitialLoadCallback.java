package ads;

import com.google.android.gms.ads.LoadAdError;

// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here): hears whether an
// interstitial ad was loaded (the ad) or not (why).
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
