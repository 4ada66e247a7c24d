/*
 * Construction runs under GlobalSnapshotState.lock. It copies the registered global callbacks into
 * a new list and, when the first entry of that copy is null, builds a kind-0 SwitchLambda over it.
 */
package snapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import rpc.core.p1_2;

public final class GlobalSnapshot extends Snapshot {
    public GlobalSnapshot() {
        synchronized (GlobalSnapshotState.lock) {
            Collection collection = GlobalSnapshotState.globalSnapshots;
            List elements = null;
            // An empty registry leaves elements null, so the rest of the constructor is skipped.
            if (!collection.isEmpty()) {
                p1_2.k(collection, "<this>");
                elements = new ArrayList(collection);
            }
            if (elements != null) {
                if ((Function1) (elements.isEmpty() ? null : elements.get(0)) == null) {
                    new SwitchLambda(elements, 0);
                }
            }
        }
    }
}
