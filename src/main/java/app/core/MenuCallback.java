/*
 * Two callbacks, both given the ActionMenu; the item callback returns a boolean to its caller.
 */
package app.core;

import android.view.MenuItem;

/**
 * Hears a menu's item choices and mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);

    void onMenuModeChange(ActionMenu menu);
}
