/*
 * A Runnable for a timer. run does no work itself; it hands the wrapped task to the serializing
 * executor, so the task runs in that executor's order.
 */
package app.core2;

import rpc.core.SerializingExecutor;
import rpc.core.TaskWrapper;

/**
 * The timer's side of a scheduled task: when the delay is over, the task runs through the
 * serializing executor, in turn with the other tasks there.
 */
public final class DelayedTask implements Runnable {
    public final SerializingExecutor executor;
    public final TaskWrapper task;
    public final Runnable original;
    public final int kind;

    public DelayedTask(SerializingExecutor executor, TaskWrapper task, Runnable original, int kind) {
        this.executor = executor;
        this.task = task;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final void run() {
        executor.execute(task);
    }
}
