package com.google.android.gms.common.api.internal;

// Stand-in for a Play services remote call: run against a connected client, completing the given
// task source.
public interface s_2 {
    void accept(Object client, Object taskCompletionSource);
}
