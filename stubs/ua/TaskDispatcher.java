package ua;

import android.os.Handler;
import android.os.Looper;

// Stand-in for a class of Cloud Firestore's internals (renamed; Firestore is not served here):
// runs user callbacks on the main thread.
public final class TaskDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
