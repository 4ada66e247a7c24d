/*
 * Orders document keys segment by segment, placing a shorter path before any longer path it is a
 * prefix of.
 */
package model;

import java.util.List;

/** A document's key: the segments of its path, compared segment by segment. */
public class PathKey implements Comparable<PathKey> {
    public final List<String> segments;

    public PathKey(List<String> segments) {
        this.segments = segments;
    }

    /**
     * Compares the shared segments with String.compareTo, which is case-sensitive, and compares
     * lengths only on a full tie. For example, ["a", "b"] against ["a", "b", "c"] ties on both
     * shared segments, then returns a negative value because 2 < 3.
     */
    @Override
    public int compareTo(PathKey other) {
        int shared = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < shared; i++) {
            int compare = segments.get(i).compareTo(other.segments.get(i));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }
}
