package tracking;

// Stand-in for the helpers of a renamed image loading library (not served here): the builder that
// keys are made in on the main thread.
public final class ScrambleClickListener {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
