/*
 * Frame for SuspendingFlow.transform. Its public fields hold what transform keeps across a
 * suspension. On resume it records the result, sets the sign bit of stateBits and re-enters
 * transform with a null collector.
 */
package flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import qd.a1_2;

import kotlin.coroutines.Continuation;

public final class ChainContinuation extends ContinuationImpl {
    public SuspendingFlow flow;
    public SuspendCollector collector;
    public final SuspendingFlow owner;
    public a1_2 ref;
    public Object result;
    public AtomicStateHolder stateHolder;
    public int stateBits;
    public Object value;

    public ChainContinuation(SuspendingFlow suspendingFlow, Continuation continuation) {
        super(continuation);
        this.owner = suspendingFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in the sign bit leaves the lower bits of stateBits intact.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
