/*
 * Process-wide snapshot state: a lock, a list of global callbacks, an atomic reference to the
 * current global snapshot, and snapshotConfig, whose field b holds a per-thread map.
 * getCurrentSnapshot returns the calling thread's entry from that map, or the global snapshot when
 * the thread has no entry.
 */
package snapshot;

import app.multiplex.l_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import rpc.core.p1_2;

public abstract class GlobalSnapshotState {
    public static final AtomicReference currentSnapshot;
    public static final ArrayList globalSnapshots;
    public static final Object lock;
    public static final l_2 snapshotConfig;

    static {
        snapshotConfig = new l_2(2, 0);
        lock = new Object();
        SnapshotIdSet snapshotIdSet = SnapshotIdSet.EMPTY;
        new ArrayList();
        globalSnapshots = new ArrayList();
        // lock and globalSnapshots must already be assigned at this point, because the
        // GlobalSnapshot constructor synchronizes on lock and reads globalSnapshots.
        GlobalSnapshot globalSnapshot = new GlobalSnapshot();
        snapshotIdSet.addOne();
        currentSnapshot = new AtomicReference(globalSnapshot);
        Object obj = currentSnapshot.get();
        p1_2.j(obj, "currentGlobalSnapshot.get()");
        Snapshot snapshot = (Snapshot) obj;
    }

    public static final Snapshot getCurrentSnapshot() {
        // The search reads a as the key count, b as a sorted long array of thread ids, and c as
        // the values at the matching positions.
        s.b_2 threadMap = (s.b_2) ((AtomicReference) snapshotConfig.b).get();
        long id = Thread.currentThread().getId();
        int index = -1;
        int high = threadMap.a - 1;
        // binary search of the current thread's id among the map's keys
        search: {
            if (high != -1) {
                int low = 0;
                long[] keys = threadMap.b;
                if (high != 0) {
                    while (low <= high) {
                        index = (low + high) >>> 1;
                        long diff = keys[index] - id;
                        if (diff < 0L) {
                            low = index + 1;
                            continue;
                        }
                        if (diff <= 0L) {
                            break search;
                        }
                        high = index - 1;
                    }
                    // On a miss the result is negative. For example, keys {3, 7, 9} and id 8 end
                    // with low 2, which gives -3.
                    index = -(low + 1);
                } else {
                    long key = keys[0];
                    if (key == id) {
                        index = 0;
                    } else if (key > id) {
                        // For a one-key map every miss stays negative (-1 or -2); only the sign is
                        // used below.
                        index = -2;
                    }
                }
            }
        }
        Snapshot snapshot = (Snapshot) (index >= 0 ? threadMap.c[index] : null);
        // An empty map, a missing thread id, or a null stored value all fall back to the global
        // snapshot.
        if (snapshot == null) {
            Object obj = currentSnapshot.get();
            p1_2.j(obj, "currentGlobalSnapshot.get()");
            snapshot = (Snapshot) obj;
        }
        return snapshot;
    }
}
