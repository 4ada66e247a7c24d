/*
 * Reacts to a dialog's dismissal in one of two activities, picked by the action code: code 0 makes
 * a HomeLoginActivity's login layout visible again unless a login is pending, and any other code
 * calls L on a RecoverPasswordActivity with a new empty Intent and -1.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;


public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int action;
    public final Activity target;

    public DismissHandler(Activity dialogOwner, int action) {
        this.action = action;
        this.target = dialogOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int action = this.action;
        Activity dialogOwner = this.target;
        switch (action) {
            case 0:
                // The owner is cast to the activity type that matches the code, so each handler
                // must be built with that activity or the cast throws.
                HomeLoginActivity homeLoginActivity = (HomeLoginActivity) dialogOwner;
                if (!homeLoginActivity.pendingLogin) {
                    homeLoginActivity.binding.loginLayout.setVisibility(0);
                    return;
                }
                return;
            default:
                RecoverPasswordActivity recoverPasswordActivity = (RecoverPasswordActivity) dialogOwner;
                int initCheck = RecoverPasswordActivity.P;
                recoverPasswordActivity.getClass();
                recoverPasswordActivity.L(new Intent(), -1);
                return;
        }
    }
}
