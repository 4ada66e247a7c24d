/*
 * Adapts a SuspendingFlow to a context. Each transform call wraps the downstream collector in a
 * new ChannelCollector, built with a fresh id.m_2 and the stored context, and then runs the
 * wrapped flow into it.
 */
package flow.internal;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import k1.t_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FlowTransformer implements SuspendTransform {
    public final hd.e_2 context;
    public final SuspendTransform transform;

    public FlowTransformer(SuspendingFlow suspendingFlow, t_2 context) {
        this.transform = suspendingFlow;
        this.context = context;
    }

    @Override
    public final Object transform(SuspendCollector suspendCollector, Continuation continuation) {
        id.m_2 channelHolder = new id.m_2();
        ChannelCollector channelCollector = new ChannelCollector(channelHolder, suspendCollector, this.context);
        Object collected = this.transform.transform(channelCollector, continuation);
        // The suspension marker is passed up unchanged so the caller suspends too; any other inner
        // result is replaced by Unit.
        if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collected;
        }
        return Unit.INSTANCE;
    }
}
