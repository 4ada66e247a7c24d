package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal listener of overlay events.
public interface zzfsg {
    void zza(zzfsf event);
}
