/*
 * Each sync reports onSyncStarted, then onSyncComplete or onSyncFailed.
 */
package callbacks;

/**
 * Hears a sync of the user's favourites or quick lists with Firestore start and end.
 */
public interface SyncListener {
    void onSyncStarted();

    void onSyncComplete();

    void onSyncFailed();
}
