/*
 * A field path whose dotted text form joins its segments in order.
 */
package model;

import java.util.List;

/** The path of a field inside a document, e.g. "address.city". */
public class DocumentFieldPath extends SegmentPath {

    public DocumentFieldPath(List<String> segments) {
        super(segments);
    }

    /**
     * Joins the segments in order, e.g. ["a", "b", "c"] gives "a.b.c"; no segments give the empty
     * string.
     */
    public String toPathString() {
        return String.join(".", segments);
    }
}
