package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal network response, which the listeners only hand on.
public class zzanj {
}
