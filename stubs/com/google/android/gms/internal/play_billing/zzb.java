package com.google.android.gms.internal.play_billing;

import android.util.Log;

// Stand-in for the Play Billing library's logger.
public final class zzb {
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }
}
