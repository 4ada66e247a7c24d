/*
 * Adapts full-screen ad events to one of two consumers chosen at construction: the home screen's
 * interstitial flow or a mediation interstitial listener. Each constructor fixes mode and decides
 * which object goes in payload and which in target. Every callback switches on mode to cast those
 * two fields back. In mode 0, dismissal and a failure to show both clear the home screen's static
 * interstitialAd before reporting true or false to the InterstitialCallback.
 */
package app.listeners;

import ads.InterstitialCallback;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import ads.mediation.MediationInterstitialListener;

/// Full screen ad callback with two modes: 0 serves the home screen's interstitial, 1 forwards to a mediation listener.
public final class AdCallbackAdapter extends com.google.android.gms.ads.FullScreenContentCallback {
    /**
     * 0 when built with a home activity and 1 when built with a mediation adapter; any value other
     * than 0 takes the mediation branches.
     */
    public final int mode;

    /// Payload field; its type depends on [mode].
    public final Object payload;

    /// Target field; its type depends on [mode].
    public final Object target;

    public AdCallbackAdapter(ActionBarHomeActivity actionBarHomeActivity, InterstitialCallback interstitialCallback) {
        this.mode = 0;
        this.target = actionBarHomeActivity;
        this.payload = interstitialCallback;
    }

    public final void a() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // The shared static reference is cleared before onComplete runs, so the callback
                // already finds no stored ad.
                ActionBarHomeActivity.interstitialAd = null;
                ((InterstitialCallback) obj).onComplete(true);
                return;
            // Mode 1 reports the close to the listener held in target, passing the adapter stored
            // in payload.
            default:
                ((MediationInterstitialListener) this.target).onAdClosed((AbstractAdViewAdapter) obj);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError loadAdErrorWrapper) {
        // Mode 1 ignores this callback. Mode 0 clears M here too, then calls the
        // InterstitialCallback with false.
        switch (this.mode) {
            case 0:
                ActionBarHomeActivity.interstitialAd = null;
                System.out.println("ads fail to load :- " + loadAdErrorWrapper);
                ((InterstitialCallback) this.payload).onComplete(false);
                return;
            default:
                return;
        }
    }

    public final void d() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                // Mode 0 does nothing when the ad appears; only mode 1 forwards it as onAdOpened.
                return;
            default:
                ((MediationInterstitialListener) this.target).onAdOpened((AbstractAdViewAdapter) this.payload);
                return;
        }
    }

    /**
     * The adapter goes in payload and the listener in target, which is the pairing the mode-1
     * branches cast back.
     */
    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationListener) {
        this.mode = 1;
        this.payload = abstractAdViewAdapter;
        this.target = mediationListener;
    }
}
