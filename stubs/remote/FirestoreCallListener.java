package remote;

import rpc.ClientCall;

// Stand-in for Cloud Firestore's listener of one started call.
public final class FirestoreCallListener {
    public final FirestoreChannel channel;
    public final ChannelCall channelCall;
    public final ClientCall[] calls;

    public FirestoreCallListener(FirestoreChannel channel, ChannelCall channelCall, ClientCall[] calls) {
        this.channel = channel;
        this.channelCall = channelCall;
        this.calls = calls;
    }
}
