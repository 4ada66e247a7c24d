package com.google.android.gms.internal.ads;

import android.util.Log;

// Stand-in for the Google Mobile Ads internal logger.
public final class zzcbn {
    private static final String TAG = "Ads";

    public static void zze(String message) {
        Log.d(TAG, message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzk(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
