/*
 * Forwards awaitTermination, shutdown and toString to ForwardingCall's delegate field by casting
 * this. Every concrete subclass must therefore be a ForwardingCall, or these calls throw
 * ClassCastException.
 */
package rpc.core;

import java.util.concurrent.TimeUnit;

import lc.ForwardingCall;

import w5.ToStringHelper;

import s8.Helpers;

public abstract class DelegatingCall extends RecordingPlaybackListener {
    @Override
    public final void awaitTermination(TimeUnit timeout) {
        ((ForwardingCall) this).delegate.awaitTermination(timeout);
    }

    @Override
    public final void shutdown() {
        ((ForwardingCall) this).delegate.shutdown();
    }

    @Override
    public final String toString() {
        ToStringHelper helper = Helpers.toStringHelper(this);
        helper.add(((ForwardingCall) this).delegate, "delegate");
        return helper.toString();
    }
}
