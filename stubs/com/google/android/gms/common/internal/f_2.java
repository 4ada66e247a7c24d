package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

// Stand-in for the base of a Play services client. There is no Play services process to bind to
// here, so a client never gets its service: asking for it fails as for a client that is not
// connected, and a request for the remote service reaches nothing.
public abstract class f_2 {
    private final c_2 onConnectionFailedListener;

    protected f_2(c_2 onConnectionFailedListener) {
        this.onConnectionFailedListener = onConnectionFailedListener;
    }

    /** The listener told when the client's connection fails, or null. */
    public static c_2 zzc(f_2 client) {
        return client.onConnectionFailedListener;
    }

    public Object getService() {
        throw new IllegalStateException("Not connected to Google Play services");
    }

    public void getRemoteService(Object accountAccessor, Set<Scope> scopes) {
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }
}
