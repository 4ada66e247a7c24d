package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal error of processing an ad URL.
public class zzasj extends Exception {
    public zzasj(String message) {
        super(message);
    }
}
