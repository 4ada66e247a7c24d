package firestore;

// Stand-in for Cloud Firestore's FirebaseFirestoreSettings.Builder.
public final class FirestoreSettingsBuilder {
    public boolean persistenceEnabled = true;

    public FirestoreSettings build() {
        return new FirestoreSettings(persistenceEnabled);
    }
}
