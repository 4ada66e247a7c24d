package workers;

// Stand-in for a Google Mobile Ads background task: runs its work when executed.
public final class TaskRunner {
    private final Runnable work;

    public TaskRunner(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
