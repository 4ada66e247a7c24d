package events;

// Stand-in for Cloud Firestore's remote event (renamed; not served here), as the remote store's
// callback passes it on. No job of the app makes one, so it has no members.
public final class ChangeEvent {
}
