package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for a Play services client's pending call (not served here): the task that completes
// when the call has ended.
public class TaskSource {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
