package events;

import database.DocumentSnapshot;

// Stand-in for Cloud Firestore's EventListener (renamed; Firestore is not served here): hears the
// snapshots of a document.
public interface Listener {
    void handle(DocumentSnapshot snapshot);
}
