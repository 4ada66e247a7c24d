/*
 * Holds call headers in insertion order; a put on an existing key replaces its value.
 */
package rpc;

import java.util.LinkedHashMap;

/**
 * The headers of a call, by key.
 */
public final class WordGameWrapper {
    public final LinkedHashMap<MetadataKey, String> values = new LinkedHashMap<>();

    public final void put(MetadataKey key, String value) {
        this.values.put(key, value);
    }
}
