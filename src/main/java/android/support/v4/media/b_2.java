/*
 * Holds one sync engine reference, fixed at construction, which f() returns unchanged to every
 * caller.
 */
package android.support.v4.media;

import sync.RemoteStoreCallback;

/** Holds the sync engine that RoleDelegate's data callbacks are handed on to. */
public final class b_2 {
    public final RemoteStoreCallback syncEngine;

    public b_2(RemoteStoreCallback syncEngine) {
        this.syncEngine = syncEngine;
    }

    public final RemoteStoreCallback f() {
        return this.syncEngine;
    }
}
