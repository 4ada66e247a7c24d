package r;

import snapshot.Snapshot;

// Stand-in for Jetpack Compose's snapshot mutable state (renamed; not used here): a value and the
// policy it is compared by.
public abstract class Variant extends Snapshot {
    public final Kind kind;

    protected Variant(Kind kind) {
        this.kind = kind;
    }

    public abstract Object value();
}
