/*
 * Base of segment-based paths. It keeps the list it is given as is, without copying, so later
 * changes to that list change the path.
 */
package model;

import java.util.List;

/** A path of segments, such as a field path. */
public abstract class SegmentPath {
    public final List<String> segments;

    protected SegmentPath(List<String> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }
}
