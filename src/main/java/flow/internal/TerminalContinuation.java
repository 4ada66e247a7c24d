/*
 * Frame for h3.f_2.i. It keeps the aborting collector and its holder across a suspension, and it
 * is built with no parent continuation. On resume it stores the result, sets the sign bit of cap
 * and calls i again.
 */
package flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import id.n_2;

import kotlin.coroutines.Continuation;

public final class TerminalContinuation extends ContinuationImpl {
    public int cap;
    public AbortingCollector collector;
    public n_2 holder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.cap |= Integer.MIN_VALUE;
        return h3.f_2.i(null, this);
    }

    protected TerminalContinuation() {
        super((Continuation) null);
    }
}
