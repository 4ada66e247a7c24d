package qa;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// the dotted path of a field.
public final class FieldPath {
    public final String path;

    public FieldPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && ((FieldPath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
