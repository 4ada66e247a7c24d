package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Cloud Firestore's Query: the documents of one collection whose fields equal the
// given values, read from the in-memory store.
public class Query {
    final FirebaseFirestore firestore;
    /** The collection's path, "collection" or "collection/id/collection". */
    final String path;
    private final Map<String, Object> equalTo;

    Query(String path, FirebaseFirestore firestore, Map<String, Object> equalTo) {
        this.path = path;
        this.firestore = firestore;
        this.equalTo = equalTo;
    }

    /** The documents whose field equals value (the value comes first, as the callers give it). */
    public Query whereEquals(Object value, String field) {
        Map<String, Object> filters = new LinkedHashMap<>(equalTo);
        filters.put(field, com.google.firebase.firestore.MemoryStore.value(value));
        return new Query(path, firestore, filters);
    }

    public Query c(Object value, String field) {
        return whereEquals(value, field);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> found : firestore.i.query(path, equalTo)) {
            documents.add(new QueryDocumentSnapshot(found.getKey(), found.getValue()));
        }
        // The task is complete on return and never fails, unlike Firestore's query get(), which
        // completes later and can fail.
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    public Task<QuerySnapshot> a() {
        return get();
    }

    public Task<QuerySnapshot> fetch() {
        return get();
    }
}
