package ra;

import qa.SnapshotVersion;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// what must hold for a write to apply: a version, or whether the document exists.
public final class Precondition {
    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public Precondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
