package qa;

import ec.ProtoValue;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a document that local writes change: its state (0 missing, 1 changed locally, 2 found), its
// version and its fields.
public final class MutableDocument extends Document {
    public int state;
    public SnapshotVersion version = SnapshotVersion.NONE;
    public final ObjectValue data = new ObjectValue();

    public MutableDocument(DocumentKey key, int state) {
        super(key);
        this.state = state;
    }

    public ProtoValue getField(FieldPath path) {
        return data.get(path);
    }

    public void setVersion(SnapshotVersion version) {
        this.version = version;
    }
}
