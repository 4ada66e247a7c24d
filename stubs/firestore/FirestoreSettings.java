package firestore;

// Stand-in for Cloud Firestore's FirebaseFirestoreSettings: whether the store keeps its data on
// the device (the in-memory stand-in keeps it for the life of the process either way).
public final class FirestoreSettings {
    public final boolean persistenceEnabled;

    public FirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }
}
