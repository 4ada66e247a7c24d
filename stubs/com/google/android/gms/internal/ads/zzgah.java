package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal supplier of a value.
public interface zzgah {
    Object zza();
}
