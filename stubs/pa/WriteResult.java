package pa;

import java.util.Map;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the batch id of a local write with the documents as it left them.
public final class WriteResult {
    public final int batchId;
    public final Map documents;

    private WriteResult(int batchId, Map documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static WriteResult of(int batchId, Map documents) {
        return new WriteResult(batchId, documents);
    }
}
