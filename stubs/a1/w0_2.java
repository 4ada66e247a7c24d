package a1;

import java.util.WeakHashMap;

// Stand-in for AndroidX core's ViewCompat state under its shrunk name: values kept per view,
// weakly, the last insets each view took.
public final class w0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private w0_2() {
    }
}
