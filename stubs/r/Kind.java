package r;

// Stand-in for Jetpack Compose's snapshot mutation policy (renamed; not used here): how a state
// compares values.
public final class Kind {
    public final String name;

    public Kind(String name) {
        this.name = name;
    }
}
