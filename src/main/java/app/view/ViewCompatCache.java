/*
 * The map holds its keys weakly, so an entry goes once its key is collected.
 */
package app.view;

import java.util.WeakHashMap;

/**
 * State kept per view, dropped with the view.
 */
public final class ViewCompatCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
