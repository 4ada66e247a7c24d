/*
 * Handles a successful consent-information update by going straight to the post-consent step. It
 * builds a ConsentLoadListener for the same activity and consent information and hands it a null
 * result, which that listener treats as a dismissal without error.
 */
package callbacks;

import android.app.Activity;

import app.listeners.ConsentLoadListener;

import com.google.android.gms.internal.consent_sdk.zzl;

/**
 * Kind 2: the splash screen's consent information is up to date. No consent form is required
 * here, so the form's dismissal is reported at once, with no error, to the listener that starts
 * the ads and opens the home screen (ConsentLoadListener).
 */
public final class ConsentInfoUpdateListener {
    public final int kind;
    public final Activity activity;
    public final zzl consentInformation;

    public ConsentInfoUpdateListener(int kind, Activity activity, zzl consentInformation) {
        this.kind = kind;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    public final void onConsentInfoUpdateSuccess() {
        new ConsentLoadListener(activity, consentInformation, 1).handleConsentResult(null);
    }
}
