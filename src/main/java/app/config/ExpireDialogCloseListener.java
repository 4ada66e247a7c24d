/*
 * Click handler for closing the subscription-expiry dialog. It restarts SplashActivity with a
 * fromPage extra naming the expiry dialog, then dismisses the shared dialog and clears
 * GlobalApplication.flagT. The constructor fixes expired to true, so the restart happens on each
 * click.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

public final class ExpireDialogCloseListener implements View.OnClickListener {
    public final boolean expired;
    public final Context context;

    public ExpireDialogCloseListener(Context context) {
        this.expired = true;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (this.expired) {
            Context context = this.context;
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("fromPage", context.getString(R.string.dialog_sub_expire));
            intent.addFlags(335544320);
            context.startActivity(intent);
        }
        // The dialog is a static field on AppDataManager, so it must be set before any click
        // arrives.
        AppDataManager.subscriptionDialog.dismiss();
        GlobalApplication.flagT = false;
    }

}
