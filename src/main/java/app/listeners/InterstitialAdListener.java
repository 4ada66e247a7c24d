/*
 * Keeps `ActionBarHomeActivity.interstitialAd` in step with the latest interstitial load. A
 * successful load stores the ad and a failed load clears the field, so a null check on it shows
 * whether a loaded ad is available.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;

public final class InterstitialAdListener extends ads.InterstitialLoadCallback {
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        ActionBarHomeActivity.interstitialAd = null;
        System.out.println("admob onAdFailedToLoad " + adError.getCode());
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object must be an `ads.InterstitialAdUnit`, or the cast throws.
        ActionBarHomeActivity.interstitialAd = (ads.InterstitialAdUnit) obj;
    }
}
