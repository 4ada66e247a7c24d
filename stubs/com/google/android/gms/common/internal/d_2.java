package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the Play services callback told the outcome of a connection attempt (code 0 is a
// success).
public interface d_2 {
    void b(ConnectionResult result);
}
