package storage;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// Stand-in for FirebaseUI's continuation after turning off automatic sign-in (kind 4): a
// cancelled call (no saved account) is only logged, any other outcome is handed on.
public final class Wrapper implements Continuation {
    public final int kind;

    public Wrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        Exception e = task.getException();
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == 16) {
            Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", e);
            return null;
        }
        return task.getResult();
    }
}
