package r;

// Stand-in for one of Jetpack Compose's snapshot mutation policies (renamed; not used here).
public final class ObjectKind {
    public static final Kind TYPE = new Kind("ObjectKind");
}
