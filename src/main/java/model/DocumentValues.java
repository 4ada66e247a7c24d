/*
 * Wraps a document's key so documents can be ordered by it. The private constructor means
 * instances come only from valueOf.
 */
package model;

/** A document's reference value, for ordering documents: it compares by the document's key. */
public class DocumentValues {
    public final PathKey key;

    private DocumentValues(PathKey key) {
        this.key = key;
    }

    public static DocumentValues valueOf(DocumentRecord document) {
        return new DocumentValues(document.key);
    }

    /**
     * Returns PathKey.compareTo's result, so a negative value puts this document first and 0 means
     * the same key.
     */
    public int compareWith(DocumentValues other) {
        return key.compareTo(other.key);
    }
}
