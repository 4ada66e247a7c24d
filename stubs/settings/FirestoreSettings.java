package settings;

// Stand-in for Cloud Firestore's FirebaseFirestoreSettings (renamed; Firestore is not served
// here): the settings a document was read with, which the merged code only hands on.
public final class FirestoreSettings {
}
