/*
 * Holds a volatile _state slot, and the static field updater lets callers read and compare-and-set
 * that slot atomically.
 */
package flow.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends ud.c_2 {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
    private volatile Object _state;
}
