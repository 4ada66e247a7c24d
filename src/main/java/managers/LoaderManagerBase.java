/*
 * Abstract base that keeps, for good, the ManagerConfig its subclass is built with.
 */
package managers;

/**
 * Manages the loaders of a screen.
 */
public abstract class LoaderManagerBase {
    public final ManagerConfig config;

    public LoaderManagerBase(ManagerConfig config) {
        this.config = config;
    }
}
