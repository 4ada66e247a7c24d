package database;

import java.util.Map;

// Stand-in for Cloud Firestore's DocumentSnapshot: a document's id and a copy of its data as read.
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    public DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String d() {
        return getId();
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public Map<String, Object> c() {
        return getData();
    }

    /** One field, or null. */
    public Object a(String field) {
        // A dotted name is one key here, while Firestore reads it as a nested field path.
        return data == null ? null : data.get(field);
    }
}
