/*
 * Reports sync progress back to the navigation activity. A started sync increments the activity's
 * syncRequestCount. Completion and failure each call
 * ActionBarWithNavigationActivity.notifyLoginSuccess with the same first code, 102, and a second
 * value of 100 on completion or -1 on failure. The progress, success, failure and start callbacks
 * do nothing.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import callbacks.ProgressCallback;
import callbacks.SyncListener;

public final class NavigationCallbackListener implements SyncListener, ProgressCallback {
    public final ActionBarWithNavigationActivity activity;

    public NavigationCallbackListener(ActionBarWithNavigationActivity actionBarWithNavigationActivity) {
        this.activity = actionBarWithNavigationActivity;
    }

    @Override
    public final void onProgress(int i, int i2) {
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onSyncStarted() {
        this.activity.syncRequestCount++;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSyncComplete() {
        ActionBarWithNavigationActivity.notifyLoginSuccess(this.activity, 102, 100);
    }

    @Override
    public final void onSyncFailed() {
        ActionBarWithNavigationActivity.notifyLoginSuccess(this.activity, 102, -1);
    }

    @Override
    public final void start() {
    }
}
