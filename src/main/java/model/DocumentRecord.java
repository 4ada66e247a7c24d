/*
 * An immutable document reference that holds only the key, fixed at construction.
 */
package model;

/** A document of the local store, known by its key. */
public class DocumentRecord {
    public final PathKey key;

    public DocumentRecord(PathKey key) {
        this.key = key;
    }
}
