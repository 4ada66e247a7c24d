package qa;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ec.ProtoValue;

import ra.FieldMask;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the fields of a document, by path.
public final class ObjectValue {
    private final Map fields = new HashMap();

    public void set(FieldPath path, ProtoValue value) {
        // Stores the whole dotted path as one key; Firestore nests each segment in maps.
        fields.put(path.path, value);
    }

    public ProtoValue get(FieldPath path) {
        return (ProtoValue) fields.get(path.path);
    }

    public ProtoValue getProto() {
        return new ProtoValue(fields);
    }

    /** The mask of the fields of a map value. */
    public static FieldMask extractFieldMask(Map mapValue) {
        HashSet paths = new HashSet();
        for (Object name : mapValue.keySet()) {
            paths.add(new FieldPath((String) name));
        }
        return new FieldMask(paths);
    }
}
