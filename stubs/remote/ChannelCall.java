package remote;

import async.WorkQueue;

// Stand-in for Cloud Firestore's stream of a call: the queue its events run on, and its opening.
public class ChannelCall {
    public final WorkQueue workQueue;
    public boolean open;

    public ChannelCall(WorkQueue workQueue) {
        this.workQueue = workQueue;
    }

    public void onOpen() {
        this.open = true;
    }
}
