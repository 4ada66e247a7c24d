/*
 * Click handler that leaves the subscription dialog for the purchase screen. It dismisses the
 * shared dialog, clears flagT, marks the premium page as opened, logs an analytics event and
 * starts NewSubscriptionsActivity with a fromPage extra.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

public final class PremiumPageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final boolean expired;

    public PremiumPageClickListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.expired = true;
    }

    @Override
    public final void onClick(View view) {
        AppDataManager.subscriptionDialog.dismiss();
        GlobalApplication.flagT = false;
        ActionBarHomeActivity.premiumPageOpened = true;
        AnalyticsTracker.getInstance(this.activity).getClass();
        AnalyticsTracker.logEvent("user_action", "premium_page_clicked", "from_subs_expire_dialog");
        Context context = this.context;
        Intent intent = new Intent(context, NewSubscriptionsActivity.class);
        // The constructor sets expired to true, so the extra always carries the dialog_sub_expire
        // string.
        int fromPage = this.expired ? R.string.dialog_sub_expire : R.string.dialog_sub;
        intent.putExtra("fromPage", context.getString(fromPage));
        // No new-task flag is added, so on Android context needs to be an Activity context for
        // startActivity to succeed.
        context.startActivity(intent);
    }
}
