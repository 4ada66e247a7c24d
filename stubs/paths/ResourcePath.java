package paths;

import java.util.List;

import model.SegmentPath;

// Stand-in for Cloud Firestore's resource path (renamed; not served here): a path of collection and
// document segments, equal to another of the same segments.
public final class ResourcePath extends SegmentPath {

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    public int length() {
        return segments.size();
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    /** The path without its last segment. */
    public ResourcePath popLast() {
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourcePath && segments.equals(((ResourcePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
