package ra;

import ec.ProtoValue;

import qa.FieldPath;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a server-side change of one field, such as an increment.
public final class FieldTransform {
    public final FieldPath fieldPath;
    public final Operation operation;

    public FieldTransform(FieldPath fieldPath, Operation operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }

    /** A transform's rule: the value it starts from, or null when it needs none. */
    public interface Operation {
        ProtoValue computeBaseValue(ProtoValue current);
    }
}
