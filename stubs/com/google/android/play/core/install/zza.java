package com.google.android.play.core.install;

// Stand-in for Play Core's state of an in-app update install; the listeners read its status.
public final class zza {
    /** The install status. */
    public final int a;

    public zza(int installStatus) {
        this.a = installStatus;
    }
}
