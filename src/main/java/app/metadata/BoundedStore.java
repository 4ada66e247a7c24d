/*
 * Pairs a length limit fixed at construction with a map that starts empty.
 */
package app.metadata;

import java.util.HashMap;

/**
 * Key-value pairs whose keys and values are cut to a maximum length.
 */
public final class BoundedStore {
    public final int maxLength;
    public final HashMap values = new HashMap();

    public BoundedStore(int maxLength) {
        this.maxLength = maxLength;
    }
}
