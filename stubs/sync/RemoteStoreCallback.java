package sync;

import collections.ImmutableKeySet;
import events.ChangeEvent;
import rpc.core.FirestoreErrorCode;
import state.TargetState;

// Stand-in for Cloud Firestore's remote store callback (renamed; not served here): what the remote
// store tells the sync engine (a remote event, a rejected listen or write, a finished write, the
// online state) and asks of it (the keys of a target).
public interface RemoteStoreCallback {
    void addListener(ChangeEvent remoteEvent);

    void setListener(int targetId, FirestoreErrorCode error);

    ImmutableKeySet getItem(int targetId);

    void registerCallback(int batchId, FirestoreErrorCode error);

    void setTarget(TargetState onlineState);

    void removeListener(ChangeEvent writeResult);
}
