/*
 * Stores a window and a view passed in at construction; both are final, so a controller stays
 * bound to them.
 */
package app.view;

import android.view.View;
import android.view.Window;

/**
 * Controls the system bars of a window through its decor view.
 */
public final class WindowControllerApi26 {
    public final Window window;
    public final View view;

    public WindowControllerApi26(Window window, View view) {
        this.window = window;
        this.view = view;
    }
}
