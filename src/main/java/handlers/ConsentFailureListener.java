/*
 * Handles a failed consent update for the splash screen: it logs the error, marks the screen not
 * ready, then opens the screen's message dialog.
 */
package handlers;

import android.util.Log;

import com.seltavik.ld.lang.activity.SplashActivity;

import consent.ConsentError;

/**
 * Kind 4: the splash screen's consent information could not be updated; the error is logged and
 * shown in the splash screen's message dialog.
 */
public final class ConsentFailureListener {
    public final SplashActivity activity;
    public final int kind;

    public ConsentFailureListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("GCM", String.format("%s: %s", error.errorCode, error.message));
        activity.isReady = false;
        // Error code 2 selects the internet-error label; every other code shows the general
        // consent error text.
        activity.showMessageDialog(activity.dialogLabels.get(error.errorCode == 2 ? "lblMsgGDPRInternetError" : "lblMsgGDPRError"));
    }
}
