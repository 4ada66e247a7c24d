package com.google.android.gms.common.internal;

// Stand-in for the Play services callback told that a client's connection was suspended.
public interface r_2 {
    void onConnectionSuspended(int cause);
}
