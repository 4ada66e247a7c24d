package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

// Stand-in for AndroidX's ViewCompat redraw on the next animation frame.
public final class ViewInvalidator {
    private ViewInvalidator() {
    }

    public static void postInvalidateOnAnimation(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
