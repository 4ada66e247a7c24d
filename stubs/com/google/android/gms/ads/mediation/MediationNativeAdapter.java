package com.google.android.gms.ads.mediation;

// Stand-in for the Google Mobile Ads mediation native adapter type, which the listeners name.
public interface MediationNativeAdapter {
}
