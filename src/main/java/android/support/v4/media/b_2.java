package android.support.v4.media;

import sync.SyncCallback;

/** Holds the sync engine that RoleDelegate's data callbacks are handed on to. */
public final class b_2 {
    public final SyncCallback syncEngine;

    public b_2(SyncCallback syncEngine) {
        this.syncEngine = syncEngine;
    }

    public final SyncCallback f() {
        return this.syncEngine;
    }
}
