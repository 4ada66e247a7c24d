package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

// Stand-in for the User Messaging Platform's per-app component holder, which hands out the app's
// consent information.
public final class zzc {
    private static zzc instance;
    private final zzl consentInformation = new zzl();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }
}
