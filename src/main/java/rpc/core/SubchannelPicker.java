/*
 * Declares a lookup by string, plus readiness and priority queries, for subclasses to implement.
 */
package rpc.core;

public abstract class SubchannelPicker {
    public abstract RecordingPlaybackListener lookup(String str);

    public abstract boolean isReady();

    public abstract int getPriority();
}
