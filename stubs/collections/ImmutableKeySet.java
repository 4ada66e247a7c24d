package collections;

// Stand-in for Cloud Firestore's immutable sorted set of document keys (renamed; not served here),
// as the remote store's callback returns it. No job of the app reads one, so it has no members.
public final class ImmutableKeySet {
}
