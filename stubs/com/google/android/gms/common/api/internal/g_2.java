package com.google.android.gms.common.api.internal;

// Stand-in for the Play services connection of one API client: connected, or suspended with a
// cause. No Play services process is here, so nothing else follows from either.
public final class g_2 {
    public boolean connected;
    public int suspendedCause = -1;

    /** The client connected. */
    public void o() {
        connected = true;
    }

    public void onConnectionSuspended(int cause) {
        connected = false;
        suspendedCause = cause;
    }
}
