/*
 * Frame for w_2.a. It keeps savedState across a suspension. On resume it stores the result, sets
 * the sign bit of label and re-enters a with a null argument.
 */
package flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import k1.w_2;

import kotlin.coroutines.Continuation;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public ud.g_2 savedState;
    public final w_2 body;
    public int label;
    public Object result;

    public SuspendLambdaContinuation(w_2 owner, Continuation continuation) {
        super(continuation);
        this.body = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.body.a(null, this);
    }
}
