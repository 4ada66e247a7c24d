/*
 * Starts the stored intent from the game activity, then finishes that activity so it leaves the
 * back stack once the new screen is launched.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.seltavik.ld.lang.activity.GameActivity;

public final class ActivityLaunchRunnable implements Runnable {
    public final GameActivity activity;
    public final Intent intent;

    public ActivityLaunchRunnable(GameActivity gameActivity, Intent intent) {
        this.activity = gameActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Log.d("Handler", "Running Handler");
        this.activity.startActivity(this.intent);
        this.activity.finish();
    }
}
