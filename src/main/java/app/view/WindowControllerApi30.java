/*
 * Stores only the window, fixed at construction; no decor view is kept.
 */
package app.view;

import android.view.Window;

/**
 * Controls the system bars of a window through its insets controller.
 */
public final class WindowControllerApi30 {
    public final Window window;

    public WindowControllerApi30(Window window) {
        this.window = window;
    }
}
