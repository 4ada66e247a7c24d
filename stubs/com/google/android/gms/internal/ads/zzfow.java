package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal listener of timed events: a code with the time it
// took, and optionally a message.
public interface zzfow {
    void zza(int code, long elapsedMillis);

    void zzb(int code, long elapsedMillis, String message);
}
