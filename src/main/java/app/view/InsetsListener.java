/*
 * A single callback that receives a view with its insets and returns insets.
 */
package app.view;

import android.view.View;

/**
 * Hears the window insets that reach a view.
 */
public interface InsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
