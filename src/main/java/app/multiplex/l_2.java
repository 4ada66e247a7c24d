/*
 * b holds an AtomicReference only for kind 2 and is null otherwise. Whatever the kind, u writes
 * the event's string form to the debug log under the BillingLogger tag.
 */
package app.multiplex;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 2 is a thread-local holder: b keeps the reference to the map of values by thread. The
 * billing client's logger (any other kind) writes the events it is given to the log.
 */
public final class l_2 {
    public final int kind;
    public final Object b;

    public l_2(int kind, int flags) {
        this.kind = kind;
        this.b = kind == 2 ? new AtomicReference() : null;
    }

    /** Logs one billing event (d7.g_2). */
    public final void u(Object event) {
        Log.d("BillingLogger", String.valueOf(event));
    }
}
