package handlers;

import android.content.Context;

import database.DocumentSnapshot;

import settings.FirestoreSettings;

// Stand-in for a handler of Cloud Firestore's internals (renamed; Firestore is not served here):
// receives the first snapshot a document read gave, with the settings it was read with.
public interface BackendResultHandler {
    void execute(Context context, DocumentSnapshot snapshot, FirestoreSettings settings);
}
