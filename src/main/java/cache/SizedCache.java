/*
 * Pairs a backing store with a size in bytes; both are fixed at construction and only read
 * afterwards.
 */
package cache;

import store.BackingStore;

/**
 * A cache of a fixed size in bytes over its backing store.
 */
public final class SizedCache {
    public final BackingStore store;
    public final int size;

    public SizedCache(BackingStore store, int size) {
        this.store = store;
        this.size = size;
    }
}
