package app.result;

import android.app.PendingIntent;

// Stand-in for FirebaseUI's PendingIntentRequiredException (FirebaseUI is not served here): the
// step needs the user, through the given pending intent.
public class ResolvableErrorResult extends ErrorResult {
    public final PendingIntent resolution;

    public ResolvableErrorResult(int code, PendingIntent resolution) {
        super(code, "A screen of the user is needed", null);
        this.resolution = resolution;
    }
}
