package na;

import database.DocumentSnapshot;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// receives the snapshots of a document that is listened to.
public interface BackendResultHandler {
    void onEvent(DocumentSnapshot snapshot);
}
