package com.google.android.gms.common.internal;

import android.os.Bundle;

// Stand-in for the Play services callback told that a client connected.
public interface b_2 {
    void onConnected(Bundle connectionHint);
}
