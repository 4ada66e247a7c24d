/*
 * A thin LruCache subclass. The constructor only passes maxSize, so each entry counts as size 1 by
 * LruCache's default.
 */
package collection;

import androidx.collection.LruCache;

/**
 * A cache that drops its least recently used entry once it holds maxSize entries.
 */
public final class LruStore extends LruCache {
    public LruStore(int maxSize) {
        super(maxSize);
    }
}
