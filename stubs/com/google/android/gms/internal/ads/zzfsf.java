package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads internal overlay event: its code and an optional value.
public final class zzfsf {
    private final int code;
    private final String value;

    public zzfsf(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return value;
    }
}
