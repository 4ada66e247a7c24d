package database;

import com.google.firebase.firestore.MemoryStore;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;

// Stand-in for Cloud Firestore's CollectionReference: one collection of the in-memory store.
public class CollectionReference extends Query {

    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(path, firestore, new LinkedHashMap<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + MemoryStore.trimPath(id), firestore);
    }

    public DocumentReference d(String id) {
        return document(id);
    }
}
