package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the Play services listener of a client's failed connection.
public interface c_2 {
    void onConnectionFailed(ConnectionResult result);
}
