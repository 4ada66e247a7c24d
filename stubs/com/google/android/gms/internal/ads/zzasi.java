package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

// Stand-in for the Google Mobile Ads internal processor that adds ad signals to a URL. Without the
// ads SDK there are no signals to add, so the URL comes back as it was.
public class zzasi {
    public Uri zzb(Uri uri, Context context) throws zzasj {
        return uri;
    }
}
