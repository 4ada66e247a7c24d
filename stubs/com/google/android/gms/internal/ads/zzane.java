package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal listener of a network response.
public interface zzane {
    void zza(zzanj response);
}
