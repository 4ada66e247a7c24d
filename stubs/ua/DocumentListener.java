package ua;

import database.DocumentSnapshot;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// receives a document snapshot.
public interface DocumentListener {
    void onSuccess(DocumentSnapshot snapshot);
}
