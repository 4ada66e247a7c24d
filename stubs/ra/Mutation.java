package ra;

import java.util.ArrayList;
import java.util.List;

import qa.DocumentKey;
import qa.MutableDocument;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// one write to one document.
public abstract class Mutation {
    public final DocumentKey key;
    public final List fieldTransforms = new ArrayList();

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    /** Applies this write to the document's local view and returns the fields it changed. */
    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previous);

    /** The write that turns the stored document into its local view, or null when nothing is masked. */
    public static Mutation calculateOverlay(MutableDocument document, FieldMask mask) {
        // A null mask gives null here; Firestore returns a set or delete of the document.
        if (mask == null || mask.paths.isEmpty()) {
            return null;
        }
        return new PatchMutation(document.key, document.data, mask, new Precondition(null, null));
    }
}
