/*
 * A stored document with a type code, where exists is true for type 2 only.
 */
package model;

/**
 * A document read from the local store. Its type is 1 for invalid, 2 for a found document, 3 for
 * a document known not to exist and 4 for an unknown one.
 */
public class StoredDocument extends DocumentSnapshotData {
    public final int type;

    public StoredDocument(PathKey key, Version version, int type) {
        super(key, version);
        this.type = type;
    }

    /**
     * Types 1, 3 and 4 all give false, so a caller that must tell a document known not to exist
     * from an unknown one has to read type itself.
     */
    public boolean exists() {
        return type == 2;
    }
}
