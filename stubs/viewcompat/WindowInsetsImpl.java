package viewcompat;

import androidx.core.graphics.Insets;

// Stand-in for the implementation behind AndroidX's WindowInsetsCompat.
public final class WindowInsetsImpl {
    private final Insets systemWindowInsets;

    public WindowInsetsImpl(Insets systemWindowInsets) {
        this.systemWindowInsets = systemWindowInsets;
    }

    public Insets getSystemWindowInsets() {
        return systemWindowInsets;
    }

    /** The same insets with the system window insets used up. */
    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return new WindowInsetsWrapper(Insets.NONE);
    }
}
