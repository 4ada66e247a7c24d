/*
 * Reads View.getFitsSystemWindows directly for the given view.
 */
package app.view;

import android.view.View;

/**
 * Reads view flags.
 */
public final class ViewFlags {
    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
