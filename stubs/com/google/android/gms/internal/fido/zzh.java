package com.google.android.gms.internal.fido;

// Stand-in for two FIDO library constants that the app's sign request lists together.
public enum zzh {
    zza, zzb
}
