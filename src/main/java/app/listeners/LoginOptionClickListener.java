/*
 * Handles a tap on one row of the skip-login dialog. The dialog is closed, the network is checked,
 * and the row's option is mapped to a login flow number on HomeLoginActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.HomeLoginActivity;

import app.words.AppDataManager;

/**
 * The rows of the skip-login dialog: 0 signs in with an account, 1 continues as a guest, 2 goes
 * on without signing in for now. The dialog closes first; each way needs a network connection.
 */
public final class LoginOptionClickListener implements View.OnClickListener {
    public final HomeLoginActivity activity;
    public final Dialog dialog;
    public final int option;

    public LoginOptionClickListener(HomeLoginActivity activity, Dialog dialog, int option) {
        this.activity = activity;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        HomeLoginActivity activity = this.activity;
        // The dialog is dismissed before the network check, so with no connection it is already
        // gone and only the error toast remains.
        this.dialog.dismiss();
        if (!AppDataManager.isNetworkConnected(activity)) {
            AppDataManager.showStyledToast(activity, (String) activity.labels5.get("msgInternetErrorAlert"));
            return;
        }
        switch (this.option) {
            case 0:
                // Options map to flows as follows: 0 to 1, 1 to 2, and any other value to 3. Every
                // call passes false as the second argument.
                activity.startLoginFlow(1, false);
                return;
            case 1:
                // This is set only for the guest row, before its flow starts.
                activity.loginHandled = true;
                activity.startLoginFlow(2, false);
                return;
            default:
                activity.startLoginFlow(3, false);
        }
    }
}
