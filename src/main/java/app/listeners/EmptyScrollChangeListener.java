/*
 * Ignores every scroll event, so attaching this listener makes a view do nothing when it scrolls.
 */
package app.listeners;

import android.view.View;

public final class EmptyScrollChangeListener implements View.OnScrollChangeListener {
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
    }
}
