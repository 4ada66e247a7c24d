package com.google.android.gms.internal.play_billing;

// Stand-in for the Play Billing library's check that a required value is set.
public final class zzm {
    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
