package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads internal factory that makes an interface from a binder.
public interface zzcbp {
    Object zza(Object binder);
}
