package com.google.android.gms.internal.measurement;

// Stand-in for a Google Analytics for Firebase (measurement) feature flag. No server configuration
// reaches it here, so the feature stays off.
public final class zzoj {
    public static boolean zzc() {
        return false;
    }
}
