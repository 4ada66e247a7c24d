package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad while it
// shows. Each does nothing unless a subclass overrides it.
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * The SDK's class also has onAdClicked and onAdImpression, which this stub lacks.
     */
    public void onAdShowedFullScreenContent() {
    }
}
