package collection;

import androidx.collection.SimpleArrayMap;

/**
 * A small map from keys to values.
 */
public final class DragListener extends SimpleArrayMap {
}
