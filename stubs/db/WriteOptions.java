package db;

// Stand-in for Cloud Firestore's SetOptions: whether a write merges into the document or replaces
// it (the field mask is kept as given).
public final class WriteOptions {
    public static final WriteOptions DEFAULT = new WriteOptions(false, null);

    public final boolean merge;
    public final Object fieldMask;

    public WriteOptions(boolean merge, Object fieldMask) {
        this.merge = merge;
        this.fieldMask = fieldMask;
    }
}
