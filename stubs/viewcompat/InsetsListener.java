package viewcompat;

import android.view.View;

// Stand-in for AndroidX's listener that a view hands the window insets to.
public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
