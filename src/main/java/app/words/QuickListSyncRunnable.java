/*
 * Main-thread callback that reports a finished quick-list sync to the owner's syncListener. Mode
 * changes only the log text: 1 prints the SyncQuickList-prefixed line, 0 and any other value the
 * plain one. Every path calls onSyncComplete once, so syncListener must be set before this runs.
 */
package app.words;

public final class QuickListSyncRunnable implements Runnable {
    public final int mode;
    public final QuickListSyncTask2 owner;
    public QuickListSyncRunnable(QuickListSyncTask2 owner,int mode){
        this.mode=mode;
        this.owner=owner;

    }
    @Override
    public void run(){
    switch(mode){
        case 0:
            owner.getClass();
            System.out.println("quick list sync complete");
            owner.syncListener.onSyncComplete();
            break;
        case 1:
           owner.getClass();
            System.out.println("SyncQuickList : quick list sync complete");
            owner.syncListener.onSyncComplete();
            break;
        default:
            owner.getClass();
            System.out.println("quick list sync complete");
            owner.syncListener.onSyncComplete();
            break;
        }
    }
}
