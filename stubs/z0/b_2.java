package z0;

// Stand-in for AndroidX core's ObjectsCompat under its shrunk name.
public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
