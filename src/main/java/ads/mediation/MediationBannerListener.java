/*
 * Callbacks through which a banner adapter reports its lifecycle: load success or failure, open,
 * close, click, and app events carrying two strings. Each callback receives the adapter that
 * raised it, so the listener can tell which adapter is reporting.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, AdError adError);

    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

    void onAppEvent(MediationBannerAdapter mediationBannerAdapter, String str, String str2);
}
