package k4;

// Stand-in for FirebaseUI's Resource (FirebaseUI is not served here): the state of a sign-in step,
// loading, done with a value, or failed with an exception.
public final class TaskResult {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    public final int state;
    public final Object value;
    public final Exception exception;

    private TaskResult(int state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static TaskResult fromException(Exception exception) {
        return new TaskResult(FAILURE, null, exception);
    }

    public static TaskResult failure(Exception exception) {
        return fromException(exception);
    }

    public static TaskResult loading() {
        return new TaskResult(LOADING, null, null);
    }

    public static TaskResult success(Object value) {
        return new TaskResult(SUCCESS, value, null);
    }
}
