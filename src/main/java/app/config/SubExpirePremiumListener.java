/*
 * Click handler that sends the user from the subscription dialog to NewSubscriptionsActivity. It
 * first dismisses the shared dialog, clears flagT, marks the premium page as opened and logs an
 * analytics event. When expired, it also deletes the stored subscription by product id and sets
 * the expire and first-time flags; otherwise it sets only the first-time flag. The fromPage extra
 * names either the expiry dialog or the plain subscription dialog to match.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import analytics.AnalyticsTracker;
import app.model.SubscriptionDetail;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

public final class SubExpirePremiumListener implements View.OnClickListener {
    public final Activity activity;
    public final Context context;
    public final boolean expired;
    public final SubscriptionDetail userInfo;
    public final SharedPreferences.Editor editor;
    public final boolean secondTime;

    public SubExpirePremiumListener(Activity activity, Context context, boolean expired, SubscriptionDetail subscriptionDetail, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.context = context;
        this.expired = expired;
        this.userInfo = subscriptionDetail;
        this.editor = editor;
        this.secondTime = false;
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
        SharedPreferences.Editor editor = this.editor;
        if (this.expired) {
            AppDataManager.getInstance(context).getClass();
            AppDataManager.deleteSubscription(this.userInfo.productId);
            editor.putBoolean("show_sub_purchase_dialog_expire", true);
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            // Preferences are applied before the activity starts, so the new values are already in
            // memory when the purchase screen opens.
            editor.apply();
            intent.putExtra("fromPage", context.getString(R.string.dialog_sub_expire));
        } else {
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            if (this.secondTime) {
                editor.putBoolean("show_sub_purchase_dialog_second_time", true);
            }
            editor.apply();
            intent.putExtra("fromPage", context.getString(R.string.dialog_sub));
        }
        // No new-task flag is set, so context should be an Activity context.
        context.startActivity(intent);
    }
}
