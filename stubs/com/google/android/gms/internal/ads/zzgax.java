package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal callback of a future: its value, or its failure.
public interface zzgax {
    void zzb(Object value);

    void zza(Throwable error);
}
