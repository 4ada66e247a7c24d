/*
 * Wraps one SharedPreferences given at construction. getPreferences hands back that same object,
 * so callers edit the shared store directly.
 */
package app.sync;

import android.content.SharedPreferences;

/**
 * Keeps the state of the app's sessions in preferences.
 */
public class AppSessionTracker {
    public final SharedPreferences preferences;

    public AppSessionTracker(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
