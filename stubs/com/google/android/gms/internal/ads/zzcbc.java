package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for the Google Mobile Ads internal background executor.
public final class zzcbc {
    public static final Executor zzb = Executors.newCachedThreadPool();
}
