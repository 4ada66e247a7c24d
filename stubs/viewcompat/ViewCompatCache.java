package viewcompat;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

// Stand-in for AndroidX's ViewCompat: its per-view cache, moving a view sideways and handing
// insets down a view tree.
public final class ViewCompatCache {
    public static WeakHashMap cache = new WeakHashMap();

    private ViewCompatCache() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    public static void dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Only recurses; unlike AndroidX, no view or listener receives the insets.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchApplyWindowInsets(group.getChildAt(i), insets);
            }
        }
    }
}
