/*
 * Frame for ChannelCollector.collect. It keeps the saved collector and flow across a suspension.
 * On resume it stores the result, sets the sign bit of stateBits and calls collect again with a
 * null value.
 */
package flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final ChannelCollector owner;
    public Object result;
    public ChannelCollector savedCollector;
    public Object savedFlow;
    public int stateBits;

    public FlowCollectorContinuation(ChannelCollector channelCollector, Continuation continuation) {
        super(continuation);
        this.owner = channelCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.collect((Object) null, this);
    }
}
