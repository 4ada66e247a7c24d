/*
 * Implements the interstitial callback for the upgrade screen and holds the editor with which the
 * saved settings are written back.
 */
package tasks;

import android.content.SharedPreferences;

import ads.InterstitialCallback;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * Kind 3 runs when the interstitial shown on leaving the upgrade screen is over: the language
 * settings saved before the upgrade are put back and the screen closes.
 */
public final class SubscriptionCheckTask implements InterstitialCallback {
    public final int kind;
    public final NewSubscriptionsActivity activity;
    public final SharedPreferences.Editor editor;

    public SubscriptionCheckTask(int kind, NewSubscriptionsActivity activity, SharedPreferences.Editor editor) {
        this.kind = kind;
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onComplete(boolean shown) {
        // Runs whether shown is true or false, and before finish, so the settings are back in
        // place as the screen closes.
        activity.restorePreviousSettings(editor);
        activity.finish();
    }
}
