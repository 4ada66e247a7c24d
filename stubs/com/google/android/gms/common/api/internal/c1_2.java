package com.google.android.gms.common.api.internal;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for the Play services helper that holds the availability error being resolved. With no
// Play services connection here, nothing else waits on it.
public final class c1_2 {
    /** The error being resolved, or null. */
    public final AtomicReference<Object> b = new AtomicReference<>();

    /** Resumes after the error was resolved: no error stays pending. */
    public void b() {
        b.set(null);
    }
}
