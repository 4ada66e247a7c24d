package lc;

import rpc.core.DelegatingCall;
import rpc.core.RecordingPlaybackListener;

// Stand-in for gRPC's forwarding channel (renamed; gRPC is not used here): a channel that passes
// every call to the channel it wraps.
public abstract class ForwardingCall extends DelegatingCall {
    public final RecordingPlaybackListener delegate;

    protected ForwardingCall(RecordingPlaybackListener delegate) {
        this.delegate = delegate;
    }
}
