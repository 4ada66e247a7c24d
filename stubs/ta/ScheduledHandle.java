package ta;

import java.util.concurrent.ScheduledFuture;

import rpc.core.TaskWrapper;

// Stand-in for gRPC's handle of a scheduled task (renamed; gRPC is not used here): cancels the
// task before it starts.
public final class ScheduledHandle {
    public final TaskWrapper task;
    public final ScheduledFuture future;
    public final int kind;

    public ScheduledHandle(TaskWrapper task, ScheduledFuture future, int kind) {
        this.task = task;
        this.future = future;
        this.kind = kind;
    }

    public void cancel() {
        task.isCancelled = true;
        future.cancel(false);
    }

    public boolean isPending() {
        return !(task.hasStarted || task.isCancelled);
    }
}
