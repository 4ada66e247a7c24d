package com.google.android.gms.ads.mediation;

// Stand-in for the Google Mobile Ads mediation banner adapter type, which the listeners name.
public interface MediationBannerAdapter {
}
