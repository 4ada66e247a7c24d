package app.async;

// Stand-in for the coroutine continuation that waits on a Play services Task (the Kotlin
// coroutines library is not part of this build): it resumes with the task's result, or a failure
// made by ResultFactory, or is cancelled.
public interface AwaitContinuation {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
