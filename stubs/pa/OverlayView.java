package pa;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import qa.MutableDocument;

import ra.FieldMask;
import ra.Mutation;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the documents as local writes show them: stored documents with their overlays applied.
public final class OverlayView {
    public final OverlayCache cache;

    public OverlayView(OverlayCache cache) {
        this.cache = cache;
    }

    public void fillOverlays(Map overlays, Set keys) {
        for (Object key : keys) {
            Object overlay = cache.overlays.get(key);
            if (overlay != null) {
                overlays.put(key, overlay);
            }
        }
    }

    public Map computeViews(Map documents, Map overlays, Set skipped) {
        Map views = new HashMap();
        for (Object entry : documents.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            MutableDocument document = (MutableDocument) e.getValue();
            Mutation overlay = (Mutation) overlays.get(e.getKey());
            FieldMask mask = overlay == null ? null : overlay.applyToLocalView(document, null);
            views.put(e.getKey(), new DocumentView(document, mask));
        }
        return views;
    }
}
