/*
 * Deletes the current user when run, and hands the completion to a new ActionCallbacks together
 * with the caller's callbacks and dialog.
 */
package common;

import android.app.ProgressDialog;

import app.listeners.ActionCallbacks;
import rpc.core.ParcelReader;

/**
 * Posted once the account's delete status is recorded (kind 9): removes the signed-in user from
 * the sign-in service (deleteUserFromAuth); ActionCallbacks kind 3 hears the result and closes the
 * dialog.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final ActionCallbacks callbacks;
    public final ProgressDialog dialog;

    public DelayedTask(int kind, ActionCallbacks callbacks, ProgressDialog dialog) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The dialog is only passed along, never shown or dismissed in this class, so closing it
        // depends on the completion handler.
        ParcelReader.getCurrentUser().delete().addOnCompleteListener(new ActionCallbacks(3, this.callbacks, this.dialog));
    }
}
