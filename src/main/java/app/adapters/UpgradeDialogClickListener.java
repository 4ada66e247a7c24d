/*
 * Handles the two buttons of the locked-word prompt raised by WordsAdapter, with the action code
 * choosing the button. Code 0 opens the subscription page, but only if a network check passes. Any
 * other code shows a rewarded ad through the shared static RewardedAdManager, loading it first if
 * it does not exist yet. In both cases the clicked dialog and the adapter's own dialog are closed
 * first, so the prompt never stays on screen behind the next page.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.words.AppDataManager;
import app.words.RewardedAdManager;

import analytics.AnalyticsTracker;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WordsAdapter owner;

    public UpgradeDialogClickListener(WordsAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        WordsAdapter owner = this.owner;
        switch (action) {
            case 0: {
                dialog.dismiss();
                Dialog ownerDialog = owner.dialog;
                if (ownerDialog != null) {
                    ownerDialog.dismiss();
                }
                // Sets this static flag before the network check, so it is true even when the page
                // then fails to open.
                ActionBarHomeActivity.premiumPageOpened = true;
                Boolean trueValue = Boolean.TRUE;
                String message = (String) owner.labels.get("msgInternetErrorAlert");
                Context context = owner.context;
                // Passes TRUE and the localized error text, and the subscription page opens only
                // when this returns true.
                if (AppDataManager.checkNetworkConnection(context, trueValue, message)) {
                    AnalyticsTracker.getInstance(ActionBarHomeActivity.appContext).getClass();
                    AnalyticsTracker.logEvent("user_action", "premium_page_clicked", "from_words_detail");
                    Intent intent = new Intent(context, NewSubscriptionsActivity.class);
                    intent.putExtra("fromPage", "Locked Word");
                    context.startActivity(intent);
                }
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                Dialog ownerDialog = owner.dialog;
                if (ownerDialog != null) {
                    ownerDialog.dismiss();
                }
                Context context = owner.context;
                // With a null context nothing happens apart from the dismissals.
                if (context != null) {
                    if (AppDataManager.isNetworkConnected(context)) {
                        // The adapter's context must be a WordsActivity for this cast and for the
                        // ad calls.
                        WordsActivity activity = (WordsActivity) context;
                        if (AppDataManager.isNetworkConnected(activity)) {
                            System.out.println(" rewarded ads switchLingo call for showads");
                            RewardedAdManager rewardedAds = ActionBarHomeActivity.rewardedAdManager;
                            // When no manager exists yet, the activity is asked to load one and
                            // the static field is read again; the ad is then shown with the
                            // activity as both arguments.
                            if (rewardedAds == null) {
                                activity.loadRewardedAd();
                                rewardedAds = ActionBarHomeActivity.rewardedAdManager;
                            }
                            rewardedAds.showAd(activity, activity);
                        } else {
                            AppDataManager.showAlertDialog(activity, (String) activity.labels9.get("msgInternetErrorAlert"));
                        }
                    } else {
                        AppDataManager.showAlertDialog(context, (String) owner.labels.get("msgInternetErrorAlert"));
                    }
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
