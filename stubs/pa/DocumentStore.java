package pa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import g9.WriteTime;

import qa.DocumentKey;
import qa.MutableDocument;

import ra.MutationBatch;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the stored documents, the queue of local write batches and their overlays.
public final class DocumentStore {
    public final Documents documents = new Documents();
    public final OverlayCache overlayCache = new OverlayCache();
    public final OverlayView overlayView = new OverlayView(overlayCache);
    public final MutationQueue mutationQueue = new MutationQueue();

    /** The stored documents by key. */
    public static final class Documents {
        public final Map stored = new HashMap();

        /** Each key's document; a key never stored gets a new missing document. */
        public Map getAll(Set keys) {
            Map found = new HashMap();
            for (Object key : keys) {
                MutableDocument document = (MutableDocument) stored.get(key);
                found.put(key, document != null ? document : new MutableDocument((DocumentKey) key, 0));
            }
            return found;
        }
    }

    /** The local write batches in the order they were made. */
    public static final class MutationQueue {
        public final List batches = new ArrayList();

        public MutationBatch addBatch(WriteTime time, List baseMutations, List mutations) {
            MutationBatch batch = new MutationBatch(batches.size() + 1, time, baseMutations, mutations);
            batches.add(batch);
            return batch;
        }
    }
}
