/*
 * Lists every id in a SnapshotIdSet by building a fresh list on each iterator() call, so an
 * iterator already handed out does not see later changes to the set.
 */
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Produces the ids of a SnapshotIdSet in rising order: the overflow ids below the window, then the
 * bits of lowBits and of highBits.
 */
public final class IdSetSequenceBlock implements Iterable {
    public final SnapshotIdSet set;
    public final Object completion;

    public IdSetSequenceBlock(SnapshotIdSet set, Object completion) {
        this.set = set;
        this.completion = completion;
    }

    @Override
    public final Iterator iterator() {
        List ids = new ArrayList();
        // A null overflow adds nothing, and its ids are added in the array's own order.
        if (set.overflow != null) {
            for (int id : set.overflow) {
                ids.add(Integer.valueOf(id));
            }
        }
        // Bit n of lowBits stands for offset + n; for example, offset 128 and lowBits 0b101 give
        // 128 and 130.
        for (int bit = 0; bit < 64; bit++) {
            if ((set.lowBits & (1L << bit)) != 0) {
                ids.add(Integer.valueOf(set.offset + bit));
            }
        }
        // highBits covers the next 64 ids, so with offset 128 its bit 0 gives 192.
        for (int bit = 0; bit < 64; bit++) {
            if ((set.highBits & (1L << bit)) != 0) {
                ids.add(Integer.valueOf(set.offset + 64 + bit));
            }
        }
        return ids.iterator();
    }
}
