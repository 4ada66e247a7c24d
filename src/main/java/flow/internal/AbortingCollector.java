/*
 * Captures one value and stops collection: collect stores the value in the holder's field a, then
 * throws AbortFlowException carrying this collector, so it never returns normally.
 */
package flow.internal;

import id.n_2;

import ud.AbortFlowException;

import kotlin.coroutines.Continuation;

public final class AbortingCollector implements SuspendCollector {
    public final n_2 resultHolder;

    public AbortingCollector(n_2 holder) {
        this.resultHolder = holder;
    }

    @Override
    public final Object collect(Object obj, Continuation continuation) {
        this.resultHolder.a = obj;
        throw new AbortFlowException(this);
    }
}
