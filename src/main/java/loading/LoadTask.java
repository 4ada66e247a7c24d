/*
 * Binds a single load to its SemaphoreLoader; PurchaseHost keeps it as task or as cancellingTask.
 */
package loading;

import auth.SemaphoreLoader;

/**
 * One background load of a loader.
 */
public final class LoadTask {
    public final SemaphoreLoader loader;

    public LoadTask(SemaphoreLoader loader) {
        this.loader = loader;
    }
}
