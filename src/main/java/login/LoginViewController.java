/*
 * Receives the progress callbacks of a sign-in and keeps the login screen in step. start sets
 * isLoading and switches the views; progress is only logged. Both success and failure clear
 * isLoading before they go on, so the flag never stays set after either ends.
 */
package login;

import android.util.Log;

import com.seltavik.ld.lang.activity.HomeLoginActivity;

import app.words.AppDataManager;
import callbacks.ProgressCallback;

/**
 * Follows a sign-in started on the login screen: the screen shows that it is loading, each sync
 * that follows is logged, and at the end home opens (after the check of a deleted account), or
 * the login options show again with a message.
 */
public final class LoginViewController implements ProgressCallback {
    public final HomeLoginActivity activity;
    /** The login flow's mode: 1 signs in with an account, the others as a guest. */
    public final int mode;
    public final int kind;

    public LoginViewController(HomeLoginActivity activity, int mode, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final void start() {
        this.activity.isLoading = true;
        HomeLoginActivity.updateViewVisibility(this.activity, true, this.mode);
    }

    /** max names the sync (101 quick lists, 102 the word bank); current is 100 or -1 (failed). */
    @Override
    public final void onProgress(int max, int current) {
        // For example, onProgress(102, -1) logs "sync 102 failed". Any current other than -1, not
        // only 100, logs done.
        Log.i("HomeLogin", "sync " + max + (current == -1 ? " failed" : " done"));
    }

    @Override
    public final void onSuccess() {
        this.activity.isLoading = false;
        // mode == 1 becomes the deletion check's argument: true for mode 1, false for any other
        // mode.
        this.activity.checkUserDeletionStatus(this.mode == 1);
    }

    @Override
    public final void onFailure() {
        this.activity.isLoading = false;
        // false switches the views back for the same mode before the failure toast appears.
        HomeLoginActivity.updateViewVisibility(this.activity, false, this.mode);
        AppDataManager.showStyledToast(this.activity, "Login failed, please try again");
    }
}
