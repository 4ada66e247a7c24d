package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for the Google Mobile Ads internal flags that the app reads, at their defaults: no
// signal webview (three tries at setting one up), no loading off the calling thread, and an
// overlay value that is kept.
public final class zzbdc {
    public static final zzbcu zzjs = new zzbcu(Boolean.FALSE);
    public static final zzbcu zzjt = new zzbcu(3);
    public static final zzbcu zzkt = new zzbcu(Boolean.FALSE);
    public static final zzbcu zzkD = new zzbcu(Boolean.FALSE);

    /** Prepares the flags for a context; they have no source but their defaults here. */
    public static void zza(Context context) {
    }
}
