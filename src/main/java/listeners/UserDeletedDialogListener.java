/*
 * Answers the deleted-account notice on the login screen by closing it and logging the user out.
 */
package listeners;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.HomeLoginActivity;

/**
 * Kind 0: the user read that the account was deleted. The user is signed out and the account's
 * data is cleared from the device, so the login screen can start anew.
 */
public final class UserDeletedDialogListener implements DialogInterface.OnClickListener {
    public final HomeLoginActivity activity;
    public final int kind;

    public UserDeletedDialogListener(HomeLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The order is dismiss, then the Firebase sign-out, then the activity handles the logout
        // as successful; every kind takes this same path.
        FirebaseAuth.getInstance().signOut();
        activity.handleLogoutResult(true);
    }
}
