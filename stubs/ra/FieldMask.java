package ra;

import java.util.Set;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the set of field paths a write touches.
public final class FieldMask {
    public final Set paths;

    public FieldMask(Set paths) {
        this.paths = paths;
    }
}
