/*
 * Runs at the end of a sync: it prints a message chosen by mode, 0 or any other value, then calls
 * onSyncComplete on the given listener, which must not be null.
 */
package app.words;

public final class SyncCompletionRunnable implements Runnable {
    public final int mode;
    public final callbacks.SyncListener syncListener;

    public SyncCompletionRunnable(callbacks.SyncListener syncListener, int i) {
        this.mode = i;
        this.syncListener = syncListener;
    }

    @Override
    public final void run() {
        int i = mode;
        callbacks.SyncListener syncListener = this.syncListener;
        switch (i) {
            case 0:
                System.out.println("Edubank count sync complete");
                syncListener.onSyncComplete();
                return;
            default:
                System.out.println("SyncQuickList: NonSync category is updated to firebase.");
                syncListener.onSyncComplete();
                return;
        }
    }
}
