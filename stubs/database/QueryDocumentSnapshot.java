package database;

import java.util.Map;

// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document a query found (it exists).
public class QueryDocumentSnapshot extends DocumentSnapshot {

    public QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
