package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Stand-in for Google Mobile Ads' runtime context: its helper that starts an activity from any
// context.
public final class AppContext {
    public static final AppContext instance = new AppContext();
    public final ShareHelper shareHelper = new ShareHelper();

    /** Starts activities, in a new task when the context is not an activity. */
    public static final class ShareHelper {
        public void startActivity(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
