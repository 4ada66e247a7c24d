package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

// Stand-in for AndroidX's ViewCompat layout direction query.
public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
