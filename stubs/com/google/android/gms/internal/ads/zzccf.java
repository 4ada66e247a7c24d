package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

// Stand-in for the Google Mobile Ads internal future that a response completes.
public class zzccf extends CompletableFuture<Object> {
    public boolean zzd(Object value) {
        return complete(value);
    }
}
