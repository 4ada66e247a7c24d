/*
 * Wraps a Runnable so that setting isCancelled before run skips the task entirely.
 */
package rpc.core;

/**
 * A scheduled task that can be cancelled until it starts.
 */
public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public boolean isCancelled;
    public boolean hasStarted;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (!isCancelled) {
            // Set before the task runs, so a task that is still running already counts as started.
            hasStarted = true;
            task.run();
        }
    }
}
