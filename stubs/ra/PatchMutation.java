package ra;

import java.util.HashSet;

import qa.DocumentKey;
import qa.FieldPath;
import qa.MutableDocument;
import qa.ObjectValue;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a write of the masked fields of a document.
public final class PatchMutation extends Mutation {
    public final ObjectValue value;
    public final FieldMask mask;
    public final Precondition precondition;

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition) {
        super(key);
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previous) {
        // Precondition is ignored here; Firestore skips an unmet one's write and keeps a null
        // previous mask null.
        HashSet paths = new HashSet();
        if (previous != null) {
            paths.addAll(previous.paths);
        }
        for (Object path : mask.paths) {
            document.data.set((FieldPath) path, value.get((FieldPath) path));
            paths.add(path);
        }
        document.state = 1;
        return new FieldMask(paths);
    }
}
