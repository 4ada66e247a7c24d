package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the Play services API-level listener of a failed connection.
public interface p_2 {
    void onConnectionFailed(ConnectionResult result);
}
