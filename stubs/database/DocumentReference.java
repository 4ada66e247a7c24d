package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.MemoryStore;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

// Stand-in for Cloud Firestore's DocumentReference: one document of the in-memory store, by path.
public class DocumentReference {
    public final FirebaseFirestore firestore;
    /** The document's path, "collection/id" or deeper. */
    public final String key;

    public DocumentReference(String key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public static DocumentReference forPath(String path, FirebaseFirestore firestore) {
        String key = MemoryStore.trimPath(path);
        if (key.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + key + " has " + key.split("/").length);
        }
        return new DocumentReference(key, firestore);
    }

    public String getId() {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(key + "/" + MemoryStore.trimPath(path), firestore);
    }

    public CollectionReference a(String path) {
        return collection(path);
    }

    public Task<Void> set(Map data) {
        return firestore.i.set(key, data);
    }

    public Task<Void> e(Map data) {
        return set(data);
    }

    public Task<DocumentSnapshot> get() {
        // The task is already complete when returned and never fails, while Firestore's get()
        // completes later and can fail.
        return Tasks.forResult(new DocumentSnapshot(getId(), firestore.i.read(key)));
    }

    public Task<DocumentSnapshot> d() {
        return get();
    }

    /** Deletes the document. */
    public Task<Void> b() {
        return firestore.i.delete(key);
    }
}
