/*
 * Gives an IdentityHashMap of attributes value semantics: keys are matched by identity and values
 * are compared with c_2.r. A shared EMPTY instance is built once in the static initializer. Both
 * equals and hashCode walk every entry, so their cost grows with the map's size.
 */
package rpc.core;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import androidx.activity.result.c_2;

public final class AttributeMap {
    public final IdentityHashMap entries;
    public static final AttributeMap EMPTY;

    static {
        IdentityHashMap map = new IdentityHashMap();
        AttributeMap attributeMap = new AttributeMap(map);
        EMPTY = attributeMap;
    }

    public AttributeMap(IdentityHashMap identityHashMap) {
        this.entries = identityHashMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AttributeMap.class != o.getClass()) return false;
        AttributeMap that = (AttributeMap) o;
        IdentityHashMap entries = this.entries;
        // Since the sizes match, finding every key of this map in the other map proves the key
        // sets are the same, so the other map is never walked.
        if (entries.size() != that.entries.size()) return false;
        Set<Map.Entry> entrySet = entries.entrySet();
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            java.util.Map thatEntries = that.entries;
            boolean containsKey = thatEntries.containsKey(key);
            if (!containsKey) return false;
            Object value1 = entry.getValue();
            Object value2 = thatEntries.get(entry.getKey());
            boolean equal = c_2.r(value1, value2);
            if (!equal) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Summing per-entry hashes makes the result independent of iteration order. For example,
        // entries hashing to 5 and 7 give 12 in either order, and an empty map gives 0.
        int sum = 0;
        Set<Map.Entry> entrySet = this.entries.entrySet();
        for (Map.Entry entry : entrySet) {
            Object[] args = {entry.getKey(), entry.getValue()};
            int hash = Arrays.hashCode(args);
            sum += hash;
        }
        return sum;
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }
}
