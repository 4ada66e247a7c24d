/*
 * Gates a load on a semaphore that starts with no permits: a thread waiting on it stays blocked
 * until executePendingTask releases one.
 */
package auth;

import java.util.concurrent.Semaphore;

import loading.PurchaseHost;

/**
 * A loader whose load is guarded by a semaphore.
 */
public class SemaphoreLoader extends PurchaseHost {
    public final Semaphore semaphore = new Semaphore(0);

    /** Starts the load that task holds, unless one is still being cancelled. */
    public void executePendingTask() {
        if (this.cancellingTask == null && this.task != null) {
            this.semaphore.release();
        }
    }
}
