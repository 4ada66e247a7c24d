package ra;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import g9.WriteTime;

import qa.MutableDocument;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the writes of one local commit, the base-value patches first.
public final class MutationBatch {
    public final int batchId;
    public final WriteTime time;
    public final List mutations = new ArrayList();

    public MutationBatch(int batchId, WriteTime time, List baseMutations, List userMutations) {
        this.batchId = batchId;
        this.time = time;
        this.mutations.addAll(baseMutations);
        this.mutations.addAll(userMutations);
    }

    public Set getKeys() {
        Set keys = new LinkedHashSet();
        for (Object mutation : mutations) {
            keys.add(((Mutation) mutation).key);
        }
        return keys;
    }

    /** Applies the batch's writes of this document in order; returns the fields they changed. */
    public FieldMask applyToLocalView(MutableDocument document, FieldMask mask) {
        for (Object mutation : mutations) {
            if (((Mutation) mutation).key.equals(document.key)) {
                mask = ((Mutation) mutation).applyToLocalView(document, mask);
            }
        }
        return mask;
    }
}
