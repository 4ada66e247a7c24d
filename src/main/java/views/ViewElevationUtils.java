/*
 * Forwards elevation reads and writes to ViewCompat, which applies them to the given view.
 */
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Reads and sets a view's elevation.
 */
public final class ViewElevationUtils {
    private ViewElevationUtils() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
