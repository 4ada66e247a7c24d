/*
 * Forwards a Task's outcome to a callbacks.ResultCallback: onSuccess when the task succeeded, and
 * otherwise onFailure with the task's exception. The mode only changes the log lines and whether
 * the callback is null-checked.
 */
package app.words;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BasicInfoSaveListener implements OnCompleteListener {
    public final int mode;
    /**
     * May be null only when mode is 1 or 2.
     */
    public final callbacks.ResultCallback callback;

    public BasicInfoSaveListener(callbacks.ResultCallback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        int i = mode;
        callbacks.ResultCallback resultCallback = this.callback;
        // Mode 0 and any value above 2 call the callback without a null check and need a non-null
        // one. Modes 1 and 2 behave the same and only log when the callback is null.
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    resultCallback.onSuccess();
                    // In mode 0 this line prints after onSuccess returns, so an exception thrown
                    // by the callback skips it.
                    System.out.println("Data saved for firebase");
                    return;
                } else {
                    resultCallback.onFailure(task.getException());
                    System.out.println("Data not saved :" + task.getException());
                    return;
                }
            case 1:
                if (task.isSuccessful()) {
                    System.out.println("UserBasicInfo saved");
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                        return;
                    }
                    return;
                }
                System.out.println("Data not saved :" + task.getException());
                if (resultCallback != null) {
                    resultCallback.onFailure(task.getException());
                    return;
                }
                return;
            case 2:
                if (task.isSuccessful()) {
                    System.out.println("UserBasicInfo saved");
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                        return;
                    }
                    return;
                }
                System.out.println("Data not saved :" + task.getException());
                if (resultCallback != null) {
                    resultCallback.onFailure(task.getException());
                    return;
                }
                return;
            // Unlike the other modes, this branch prints nothing.
            default:
                if (task.isSuccessful()) {
                    resultCallback.onSuccess();
                    return;
                } else {
                    resultCallback.onFailure(task.getException());
                    return;
                }
        }
    }
}
