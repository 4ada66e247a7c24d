package messaging;

// Stand-in for Firebase Messaging's topic subscriber: there are no topics to sync here.
public final class TopicsSubscriber {
    public boolean syncing;

    public void startSync() {
        this.syncing = true;
    }
}
