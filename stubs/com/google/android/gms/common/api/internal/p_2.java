package com.google.android.gms.common.api.internal;

import connection.ErrorDetail;

// Stand-in for the Play services API-level listener of a failed connection.
public interface p_2 {
    void onConnectionFailed(ErrorDetail result);
}
