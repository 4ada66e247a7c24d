/*
 * Bundles the thread guard and the logger that sync code shares, both fixed at construction.
 * checkInitialized is a static null check that turns a missing part into an IllegalStateException
 * instead of a later NullPointerException.
 */
package app.sync;

/**
 * Holds the parts of the sync service that its records and tasks share.
 */
public final class AppContainer {
    public final ThreadGuard threadGuard;
    public final AppLogger logger;

    public AppContainer(ThreadGuard threadGuard, AppLogger logger) {
        this.threadGuard = threadGuard;
        this.logger = logger;
    }

    /** Throws when a part is used before the container has made it. */
    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
