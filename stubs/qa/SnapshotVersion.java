package qa;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the time a document was last changed; NONE for one never seen.
public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion(0L);
    public final long micros;

    public SnapshotVersion(long micros) {
        this.micros = micros;
    }
}
