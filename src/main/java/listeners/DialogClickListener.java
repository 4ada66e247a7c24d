/*
 * Routes a button of the navigation screen's account dialogs, by kind, to the activity's sign-out,
 * link-account or logout handling.
 */
package listeners;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

/**
 * The account dialogs of the navigation screens. Kind 0 signs a guest out, 1 opens the
 * link-account dialog, 2 cancels the sign-out, 3 confirms it, and 4 (the account was deleted)
 * signs out and clears the user's data from the device.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ActionBarWithNavigationActivity activity;
    public final int kind;

    public DialogClickListener(ActionBarWithNavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Unlike kind 2, this path makes no dismiss call before it opens the link-account
            // dialog.
            case 1:
                activity.showLinkAccountDialog();
                return;
            case 2:
                dialog.dismiss();
                return;
            // The Firebase sign-out runs first; the activity then handles the logout as a success.
            case 4:
                FirebaseAuth.getInstance().signOut();
                activity.handleLogoutResult(true);
                return;
            // Kinds 0 and 3, and any kind not listed, share the activity's Firebase sign-out.
            default:
                activity.signOutFirebase();
        }
    }
}
