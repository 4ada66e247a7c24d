package r;

// Stand-in for one of Jetpack Compose's snapshot mutation policies (renamed; not used here).
public final class StringKind {
    public static final Kind TYPE = new Kind("StringKind");
}
