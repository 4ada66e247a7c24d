/*
 * Handles a dialog button that starts one of two sign-in flows on an
 * ActionBarWithNavigationActivity and then closes the dialog. Kind 0 starts the auth UI login as a
 * non-guest, with progress shown and account linking on. Any other kind starts Firebase login with
 * a null intent. The constructor fixes every option except kind, callback and dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import callbacks.ProgressCallback;

public final class QueuedAction implements View.OnClickListener {
    public final int kind;
    public final ActionBarWithNavigationActivity activity;
    public final Intent intent;
    public final boolean showProgress;
    public final boolean linkAccount;
    public final boolean isGuest;
    public final ProgressCallback callback;
    public final Dialog dialog;

    public QueuedAction(ActionBarWithNavigationActivity actionBarWithNavigationActivity, ProgressCallback progressListener, Dialog dialog, int i) {
        this.kind = i;
        this.activity = actionBarWithNavigationActivity;
        // The constructor always sets the intent to null, so the default branch always hands null
        // to startFirebaseLogin.
        this.intent = null;
        this.showProgress = true;
        this.linkAccount = true;
        this.isGuest = false;
        this.callback = progressListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActionBarWithNavigationActivity actionBarWithNavigationActivity = this.activity;
                SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.userPrefs;
                actionBarWithNavigationActivity.startAuthUiLogin(this.showProgress, this.linkAccount, this.isGuest, false, this.callback);
                break;
            default:
                System.out.println("userName call for guest.");
                this.activity.startFirebaseLogin(this.intent, this.isGuest, this.callback);
                break;
        }
        // The dialog is dismissed for every kind, once the chosen login call has returned.
        this.dialog.dismiss();
    }
}
