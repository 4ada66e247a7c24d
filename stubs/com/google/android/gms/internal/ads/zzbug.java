package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for the Google Mobile Ads internal generator of query info (ad signals) for a request.
// Without the ads SDK no signals exist, so no query info is ever generated.
public final class zzbug {
    public zzbug(Context context, Object adFormat, Object request, Object extras) {
    }

    public void zzb(Object callback) {
    }
}
