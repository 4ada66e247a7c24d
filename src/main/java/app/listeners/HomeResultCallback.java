/*
 * Receives an activity result and passes it, cast to Boolean, to onNotificationPermissionResult
 * with the stored HomeActivity; the switch has only a default branch, so caseId never changes the
 * outcome.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.seltavik.ld.lang.activity.HomeActivity;

public final class HomeResultCallback implements ActivityResultCallback {

    public final int caseId;
    public final HomeActivity activity;

    public HomeResultCallback(HomeActivity activity, int id) {
        caseId = id;

        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseId) {
            default:
                HomeActivity.onNotificationPermissionResult(this.activity, (Boolean) obj);
        }
    }
}
