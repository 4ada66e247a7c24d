package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal feature flag: the value it has when no server
// configuration changes it, which is always the case here.
public final class zzbcu {
    private final Object defaultValue;

    public zzbcu(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object zze() {
        return defaultValue;
    }
}
