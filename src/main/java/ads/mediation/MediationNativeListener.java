/*
 * Callbacks through which a native adapter reports its lifecycle, including a separate impression
 * callback and load failures carried as an AdError. A successful load takes one of three forms:
 * onAdLoaded with NativeAdData, onAppInstallAdLoaded with a NativeAdMapper, or
 * onUnifiedNativeAdLoaded with a mapper plus a string. Each call names the adapter that raised it.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import com.google.android.gms.ads.AdError;

import nativead.NativeAdMapper;

public interface MediationNativeListener {
    void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

    void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, AdError adError);

    void onAdImpression(MediationNativeAdapter mediationNativeAdapter);

    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdData nativeAdData);

    void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

    void onAppInstallAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper nativeAdMapper);

    void onUnifiedNativeAdLoaded(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper nativeAdMapper, String str);
}
