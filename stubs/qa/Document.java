package qa;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a document as the local views see it.
public abstract class Document {
    public final DocumentKey key;

    protected Document(DocumentKey key) {
        this.key = key;
    }
}
