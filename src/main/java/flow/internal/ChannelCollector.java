/*
 * Wraps a downstream collector, bumping a shared counter before it forwards each value with the
 * same continuation.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

/**
 * Passes each value on to the downstream collector, counting the values in the shared holder.
 */
public final class ChannelCollector implements SuspendCollector {
    public final id.m_2 count;
    public final SuspendCollector downstream;
    public final hd.e_2 context;

    public ChannelCollector(id.m_2 count, SuspendCollector downstream, hd.e_2 context) {
        this.count = count;
        this.downstream = downstream;
        this.context = context;
    }

    @Override
    public final Object collect(Object value, Continuation continuation) {
        // The increment comes first, so a value is counted even when the downstream collect then
        // suspends or throws.
        this.count.a++;
        return this.downstream.collect(value, continuation);
    }
}
