/*
 * Handles the buttons on the login home screen, using the action code stored at construction.
 * Codes 0, 1 and 2 each start the activity's login flow with their own argument pair. They do so
 * only when the network is connected and otherwise show the internet-error label as a styled
 * toast. Any other code hides the skip view and clears pendingLogin. It then opens a skip-login
 * dialog with three option rows. Each row gets a LoginOptionClickListener that holds the same
 * activity and dialog, told apart by indexes 0, 1 and 2.
 */
package app.listeners;

import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.punjabi.R;

public final class HomeLoginClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 start the login flow, and anything else opens the
     * skip dialog.
     */
    public final int action;
    public final HomeLoginActivity activity;

    public HomeLoginClickListener(HomeLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeLoginActivity activity = this.activity;
                int i = HomeLoginActivity.NONE_STATE;

                // The connectivity check comes first, so no login flow starts while offline; the
                // user only sees the labels5 message.
                if (AppDataManager.isNetworkConnected(activity)) {
                    activity.startLoginFlow(
                            1,
                            false
                    );
                } else {
                    String msg5 = (String) activity.labels5.get("msgInternetErrorAlert");
                    AppDataManager.showStyledToast(activity, msg5);
                }
                break;
            case 1:
                HomeLoginActivity homeLoginActivity3 = this.activity;
                int i3 = HomeLoginActivity.NONE_STATE;

                // Same as action 0 except that the second argument to startLoginFlow is true.
                if (AppDataManager.isNetworkConnected(homeLoginActivity3)) {
                    homeLoginActivity3.startLoginFlow(
                            1,
                            true
                    );
                } else {
                    String msg5_3 = (String) homeLoginActivity3.labels5.get("msgInternetErrorAlert");
                    AppDataManager.showStyledToast(homeLoginActivity3, msg5_3);
                }
                break;
            case 2:
                HomeLoginActivity homeLoginActivity4 = this.activity;
                int i4 = HomeLoginActivity.NONE_STATE;

                if (AppDataManager.isNetworkConnected(homeLoginActivity4)) {
                    // loginHandled is set before startLoginFlow, so the flow already sees it when
                    // it starts.
                    homeLoginActivity4.loginHandled = true;
                    homeLoginActivity4.startLoginFlow(
                            2,
                            false
                    );
                } else {
                    String msg5_4 = (String) homeLoginActivity4.labels5.get("msgInternetErrorAlert");
                    AppDataManager.showStyledToast(homeLoginActivity4, msg5_4);
                }
                break;
            default:
                HomeLoginActivity homeLoginActivity5 = this.activity;
                homeLoginActivity5.binding.skipView.setVisibility(View.INVISIBLE);
                // pendingLogin is cleared before the dialog appears, so it is already false while
                // the user picks a skip option.
                homeLoginActivity5.pendingLogin = false;

                // The dialog context is wrapped with the dialogThemeWithParentWidth style, which
                // sets the look of the skip dialog.
                Dialog dialog = new Dialog(new ContextThemeWrapper(homeLoginActivity5, R.style.dialogThemeWithParentWidth));
                dialog.setContentView(R.layout.dialog_firebase_login_skip);
                // The dismiss listener is attached before show(), so closing the dialog in any way
                // runs DismissHandler with code 0.
                dialog.setOnDismissListener(new DismissHandler(homeLoginActivity5, 0));

                LinearLayout emailLogin = (LinearLayout) dialog.findViewById(R.id.login_email_ll);
                LinearLayout guestLogin = (LinearLayout) dialog.findViewById(R.id.login_guest_ll);
                LinearLayout laterLogin = (LinearLayout) dialog.findViewById(R.id.login_later_ll);
                TextView title = (TextView) dialog.findViewById(R.id.login_title);
                TextView msg = (TextView) dialog.findViewById(R.id.login_msg);
                TextView email = (TextView) dialog.findViewById(R.id.login_email);
                TextView guest = (TextView) dialog.findViewById(R.id.login_guest);
                TextView later = (TextView) dialog.findViewById(R.id.login_later);
                TextView or = (TextView) dialog.findViewById(R.id.or);

                // All dialog texts come from the activity's labels5 map, so the wording follows
                // the loaded label set and not fixed strings.
                title.setText((CharSequence) homeLoginActivity5.labels5.get("lblSkipLoginTitle"));
                msg.setText((CharSequence) homeLoginActivity5.labels5.get("lblSkipLoginMsg"));
                email.setText((CharSequence) homeLoginActivity5.labels5.get("lblLoginNow"));
                guest.setText((CharSequence) homeLoginActivity5.labels5.get("lblContinueAsGuest"));
                later.setText((CharSequence) homeLoginActivity5.labels5.get("lblGameSkip"));
                or.setText((CharSequence) homeLoginActivity5.labels5.get("lblOr"));

                // The three rows share one dialog instance, and the last constructor argument (0
                // email, 1 guest, 2 later) tells the shared listener class which option was
                // tapped.
                emailLogin.setOnClickListener(new LoginOptionClickListener(homeLoginActivity5, dialog, 0));
                guestLogin.setOnClickListener(new LoginOptionClickListener(homeLoginActivity5, dialog, 1));
                laterLogin.setOnClickListener(new LoginOptionClickListener(homeLoginActivity5, dialog, 2));

                dialog.show();
                break;
        }
    }
}
