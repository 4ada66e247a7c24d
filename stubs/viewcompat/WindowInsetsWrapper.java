package viewcompat;

import androidx.core.graphics.Insets;

// Stand-in for AndroidX's WindowInsetsCompat: the system window insets of a window, and its
// implementation that can consume them.
public final class WindowInsetsWrapper {
    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(Insets systemWindowInsets) {
        this.impl = new WindowInsetsImpl(systemWindowInsets);
    }

    public int getInsetLeft() {
        return impl.getSystemWindowInsets().left;
    }

    public int getInsetTop() {
        return impl.getSystemWindowInsets().top;
    }

    public int getInsetRight() {
        return impl.getSystemWindowInsets().right;
    }

    public int getInsetBottom() {
        return impl.getSystemWindowInsets().bottom;
    }
}
