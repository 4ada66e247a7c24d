package com.google.android.gms.internal.ads;

import android.os.IBinder;

// Stand-in for the Google Mobile Ads internal step that turns a loaded module's binder into its
// interface; in this process the binder is the interface.
public final class zzcag {
    public static Object zzb(IBinder binder) {
        return binder;
    }
}
