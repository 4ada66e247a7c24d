package a1;

import android.view.View;

// Stand-in for a helper of AndroidX core's ViewCompat under its shrunk name.
public final class f0_2 {
    private f0_2() {
    }

    /** Whether the view lays itself out under the system bars. */
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
