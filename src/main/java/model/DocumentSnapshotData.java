/*
 * An immutable pair of a document's key and the read version it was seen at; StoredDocument builds
 * on it.
 */
package model;

/** A document as read at a version of the store. */
public class DocumentSnapshotData {
    public final PathKey key;
    public final Version version;

    public DocumentSnapshotData(PathKey key, Version version) {
        this.key = key;
        this.version = version;
    }

    /** A read version: later reads have larger values. */
    public static final class Version {
        public final long value;

        public Version(long value) {
            this.value = value;
        }
    }
}
