package paths;

// Stand-in for a renamed Cloud Firestore constant holder (not served here): the one shared default
// instance.
public final class PathDefaults {
    public static final PathDefaults DEFAULT = new PathDefaults();

    private PathDefaults() {
    }
}
