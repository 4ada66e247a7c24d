package p9;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

// Stand-in for FirebaseUI's TaskFailureLogger (not served here): logs a failed task with a tag
// and a message.
public final class FailureLogger implements OnFailureListener {
    public final String tag;
    public final String message;

    public FailureLogger(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w(tag, message, exception);
    }
}
