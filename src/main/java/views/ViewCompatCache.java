/*
 * Holds one process-wide weak map, whose keys the map itself does not keep alive.
 */
package views;

import java.util.WeakHashMap;

/**
 * Per-view state kept beside the views themselves, weakly, so that it goes with them.
 */
public final class ViewCompatCache {
    public static final WeakHashMap elevationMap = new WeakHashMap();

    private ViewCompatCache() {
    }
}
