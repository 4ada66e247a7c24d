/*
 * Holds the ad manager, the waiting dialog and the activities captured when it was posted, so run
 * acts on the screen that asked for the ad.
 */
package tasks;

import android.app.Activity;
import android.app.ProgressDialog;

import app.words.RewardedAdManager;
import callbacks.AdCallbackListener;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;

/**
 * Posted while a rewarded video is still loading: it closes the waiting dialog and asks the ad
 * manager again, which shows the ad once it is loaded, or reports that it is not.
 */
public final class DelayedTask implements Runnable {
    public final RewardedAdManager manager;
    public final ProgressDialog dialog;
    public final Activity activity;
    public final ActionBarHomeActivity homeActivity;
    public final AdCallbackListener listener;
    public final int kind;

    public DelayedTask(RewardedAdManager manager, ProgressDialog dialog, Activity activity, ActionBarHomeActivity homeActivity, AdCallbackListener listener, int kind) {
        this.manager = manager;
        this.dialog = dialog;
        this.activity = activity;
        this.homeActivity = homeActivity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // By this time the dialog may be null or already closed; only a dialog still showing is
        // dismissed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // If the user has left the screen, no ad is requested, though the dialog is still closed
        // above.
        if (!this.activity.isFinishing()) {
            this.manager.showAd(this.homeActivity, this.listener);
        }
    }
}
