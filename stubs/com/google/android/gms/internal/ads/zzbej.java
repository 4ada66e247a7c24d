package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal flag of the path that ad URLs are built on. No ad
// host is configured here, so the path is empty.
public final class zzbej {
    public static final zzbcu zzd = new zzbcu("");
}
