package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callbacks.ConsentInfoUpdateListener;

// Stand-in for the User Messaging Platform's consent information. No consent server is reachable
// here to place the user in a region that needs a consent form, so an update ends, on the main
// thread as the SDK's does, with consent not required (status 1) and ads allowed. Before an update
// the status is unknown (0) and ads may not be requested.
public final class zzl {
    private volatile int consentStatus = 0;

    public void requestConsentInfoUpdate(Activity activity, Object requestParameters, ConsentInfoUpdateListener onSuccess, Object onFailure) {
        // Unlike the User Messaging Platform, no server is asked: every update succeeds with
        // status 1, never failing.
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = 1;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** Ads may be requested once consent is not required (1) or obtained (3). */
    public boolean canRequestAds() {
        return consentStatus == 1 || consentStatus == 3;
    }
}
