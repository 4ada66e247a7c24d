package com.google.android.gms.common.internal;

import connection.ErrorDetail;

// Stand-in for the Play services callback told the outcome of a connection attempt (code 0 is a
// success).
public interface d_2 {
    void b(ErrorDetail result);
}
