package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal flag that lets query info load off the calling
// thread; off.
public final class zzbet {
    public static final zzbcu zzk = new zzbcu(Boolean.FALSE);
}
