package r;

// Stand-in for a class of Jetpack Compose's runtime (renamed; not used here): a constant the merged
// code reads.
public final class Flags {
    public static final int value = 0;
}
