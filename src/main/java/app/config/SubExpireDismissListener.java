/*
 * Click handler for dismissing the subscription dialog, with behaviour that splits on expired.
 * When expired, it deletes the stored subscription by product id, sets the expire and first-time
 * preference flags, restarts SplashActivity, dismisses the dialog and finishes the current
 * activity. Otherwise it records only the first-time flag, plus the second-time flag when
 * secondTime is set, before dismissing.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.SubscriptionDetail;
import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

public final class SubExpireDismissListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final boolean expired;
    public final Context context;
    public final SubscriptionDetail userInfo;
    public final boolean secondTime;

    public SubExpireDismissListener(boolean expired, Context context, SubscriptionDetail subscriptionDetail, SharedPreferences.Editor editor) {
        this.expired = expired;
        this.context = context;
        this.userInfo = subscriptionDetail;
        this.editor = editor;
        this.secondTime = false;
    }

    @Override
    public final void onClick(View view) {
        GlobalApplication.flagT = false;
        SharedPreferences.Editor editor = this.editor;
        if (this.expired) {
            Context context = this.context;
            AppDataManager.getInstance(context).getClass();
            AppDataManager.deleteSubscription(this.userInfo.productId);
            editor.putBoolean("show_sub_purchase_dialog_expire", true);
            editor.putBoolean("show_sub_purchase_dialog_first_time", true);
            // apply updates the in-memory preferences at once, so later reads in this process see
            // both flags even before they reach disk.
            editor.apply();
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("fromPage", context.getString(R.string.dialog_sub_expire));
            intent.addFlags(805306368);
            context.startActivity(intent);
            AppDataManager.subscriptionDialog.dismiss();
            ((Activity) context).finish();
            return;
        }
        editor.putBoolean("show_sub_purchase_dialog_first_time", true);
        if (this.secondTime) {
            editor.putBoolean("show_sub_purchase_dialog_second_time", true);
        }
        editor.apply();
        AppDataManager.subscriptionDialog.dismiss();
    }

}
