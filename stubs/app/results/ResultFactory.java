package app.results;

// Stand-in for the Kotlin library's Result.failure (not part of this build): wraps the exception
// that a waiting continuation resumes with.
public final class ResultFactory {
    public final Throwable exception;

    private ResultFactory(Throwable exception) {
        this.exception = exception;
    }

    public static Object failure(Throwable exception) {
        return new ResultFactory(exception);
    }
}
