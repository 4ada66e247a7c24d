package ec;

import java.util.HashMap;
import java.util.Map;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a field value; a map value holds its fields by name.
public final class ProtoValue {
    public final Object value;

    public ProtoValue(Object value) {
        this.value = value;
    }

    /** The fields of a map value, or an empty map for any other value. */
    public Map getMapValue() {
        return value instanceof Map ? (Map) value : new HashMap();
    }
}
