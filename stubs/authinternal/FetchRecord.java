package authinternal;

import com.google.android.gms.tasks.Task;

// Stand-in for FirebaseUI's cache of the last sign-in methods lookup (FirebaseUI is not served
// here): when it was made and its task.
public class FetchRecord {
    public long timestamp;
    public Task task;
}
