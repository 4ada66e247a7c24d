package pa;

import java.util.HashMap;
import java.util.Map;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the local writes not yet sent, per document, with the batch that made them.
public final class OverlayCache {
    public final Map overlays = new HashMap();
    public final Map batchIds = new HashMap();

    public void saveOverlays(int batchId, Map overlaysByKey) {
        for (Object entry : overlaysByKey.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            overlays.put(e.getKey(), e.getValue());
            batchIds.put(e.getKey(), Integer.valueOf(batchId));
        }
    }
}
