package app.listeners;

import ads.InterstitialCallback;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;

/// Full screen ad callback with two modes: 0 serves the home screen's interstitial, 1 forwards to a mediation listener.
public final class AdCallbackAdapter extends m5.k_2 {
    /**
     * The ActionBarHomeActivity constructor sets 0 and the AbstractAdViewAdapter constructor sets
     * 1. target and payload change type with it.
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

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // M is cleared before onComplete(true) runs, so the callback already sees it as
                // null.
                ActionBarHomeActivity.interstitialAd = null;
                ((InterstitialCallback) obj).onComplete(true);
                return;
            default:
                ((y5.m_2) this.target).onAdClosed((AbstractAdViewAdapter) obj);
                return;
        }
    }

    @Override
    public final void c(m5.a_2 loadAdErrorWrapper) {
        // Mode 1 ignores this callback. Mode 0 clears M here too, but never calls the
        // InterstitialCallback.
        switch (this.mode) {
            case 0:
                ActionBarHomeActivity.interstitialAd = null;
                System.out.println("ads fail to load :- " + loadAdErrorWrapper);
                return;
            default:
                return;
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
        switch (this.mode) {
            case 0:
                return;
            default:
                ((y5.m_2) this.target).onAdOpened((AbstractAdViewAdapter) this.payload);
                return;
        }
    }

    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, y5.m_2 mediationListener) {
        this.mode = 1;
        this.payload = abstractAdViewAdapter;
        this.target = mediationListener;
    }
}
