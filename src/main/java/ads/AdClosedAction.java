/*
 * Closes the given activity whatever the ad reports: shown is not read, so the screen closes
 * whether an ad appeared or not.
 */
package ads;

import android.app.Activity;

/**
 * Kind 7: the interstitial shown on leaving the word list is over, and the screen closes.
 */
public final class AdClosedAction implements InterstitialCallback {
    public final Activity activity;
    public final int kind;

    public AdClosedAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(boolean shown) {
        activity.finish();
    }
}
