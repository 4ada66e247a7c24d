/*
 * Tracks a loader's life in public flags, along with its current task and the task being
 * cancelled.
 */
package loading;

/**
 * A loader: loads its data in the background and tells its one listener. The flags follow its
 * life: started, abandoned, reset and whether the content changed while stopped.
 */
public abstract class PurchaseHost {
    public int id;
    public LoadCompleteListener listener;
    public boolean started;
    public boolean abandoned;
    public boolean reset = true;
    public boolean contentChanged;
    public LoadTask task;
    public LoadTask cancellingTask;

    /** Cancels the load in progress; true when there was one. */
    public boolean cancelLoad() {
        if (this.task == null) {
            return false;
        }
        // The running task moves to cancellingTask and task is cleared. A second call then returns
        // false until a new task is set.
        this.cancellingTask = this.task;
        this.task = null;
        return true;
    }
}
