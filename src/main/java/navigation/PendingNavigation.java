/*
 * Runs after the interstitial shown on leaving the quick lists, then opens the screen held in the
 * activity's nextIntent.
 */
package navigation;

import ads.InterstitialCallback;

import com.seltavik.ld.lang.activity.StaplesActivity;

/**
 * Kind 5: the interstitial shown on leaving the quick lists is over, and the home screen that the
 * back press chose (StaplesActivity.nextIntent) opens.
 */
public final class PendingNavigation implements InterstitialCallback {
    public final StaplesActivity activity;
    public final int kind;

    public PendingNavigation(StaplesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Ignores both shown and kind, so the same intent starts whether or not the ad was shown.
     * activity.nextIntent must therefore be set before this callback runs.
     */
    @Override
    public final void onComplete(boolean shown) {
        activity.startActivity(activity.nextIntent);
    }
}
