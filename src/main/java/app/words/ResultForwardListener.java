/*
 * Handles a success result in one of two ways set by the constructor. Mode 0, used by
 * ActionTaskListener, discards it. Mode 1 completes a TaskCompletionSource with the result string
 * wrapped in auth.StringResult, with null as the second argument.
 */
package app.words;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwardListener implements OnSuccessListener {
    public final int mode;
    public final Object target;

    public ResultForwardListener(TaskCompletionSource taskCompletionSource) {
        this.mode = 1;
        this.target = taskCompletionSource;
    }

    public ResultForwardListener(ActionTaskListener actionTaskListener) {
        this.mode = 0;
        this.target = actionTaskListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = mode;
        switch (i) {
            case 0: {
                Void r2 = (Void) obj;
                return;
            }
            default: {
                String id = (String) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                // setResult throws if this source has already been completed.
                taskCompletionSource.setResult(new auth.StringResult(id, null));
                return;
            }
        }
    }
}
