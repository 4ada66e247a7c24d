/*
 * Handles the three buttons of NewUpgradeSwitchLingoActivity by mode: 0 goes back, 1 shows a
 * rewarded ad when online, and any other mode opens the subscriptions page when online. Both
 * non-back paths first clear IS_CHANGE_TARGET_LANG, writing it only when it is true.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import analytics.AnalyticsTracker;
import app.words.AppDataManager;

public final class UpgradeLingoClickListener implements View.OnClickListener {

    public final NewUpgradeSwitchLingoActivity activity;
    public final int mode;

    public UpgradeLingoClickListener(NewUpgradeSwitchLingoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch(this.mode){
            case 0:{
                activity.onBackPressed();
                break;
            }

            case 1:{
                if(activity.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)){
                    activity.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                }

                if(AppDataManager.isNetworkConnected(activity)){
                    AnalyticsTracker.getInstance(activity).logEvent("video_watch_button_clicked_for_unlock_language");
                    // loadRewardedAd is called only when the shared static manager is null. showAd
                    // is then called on ActionBarHomeActivity.rewardedAdManager, with the activity
                    // passed twice.
                    if(ActionBarHomeActivity.rewardedAdManager==null){
                        activity.loadRewardedAd();
                    }
                    ActionBarHomeActivity.rewardedAdManager.showAd(activity,activity);
                    // The isPremium check reads the app-wide preferences file through the static
                    // appContext, not the activity's own preferences field.
                    if (ActionBarHomeActivity.appContext.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("isPremium", false)) {
                        ActionBarHomeActivity.rewardedAdManager.isLoading = true;
                    }
                } else {
                    activity.homeActivity.showMessage(activity,(String) activity.stringMap.get("msgInternetErrorAlert"));
                }
                break;
            }

            default:{
                if(activity.preferences.getBoolean("IS_CHANGE_TARGET_LANG", false)){
                    activity.editor.putBoolean("IS_CHANGE_TARGET_LANG", false).apply();
                }

                // checkNetworkConnection decides the branch, and when it returns false nothing
                // else happens in this click.
                if (AppDataManager.checkNetworkConnection(activity, Boolean.TRUE, (String) activity.stringMap.get("msgInternetErrorAlert"))) {
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("user_action", "premium_page_clicked", "from_new_upgrade_switch_lingo");
                    } catch (Exception e) {
                        // Any analytics failure is rethrown unchecked, so it escapes onClick
                        // before the subscriptions page is opened.
                        throw new RuntimeException(e);
                    }
                    Intent intentPremiumActivity = new Intent(activity, NewSubscriptionsActivity.class);
                    intentPremiumActivity.putExtra("fromPage", "Settings");
                    // SINGLE_TOP reuses a NewSubscriptionsActivity already at the top of the task
                    // instead of stacking a second one. finish() then removes this screen, so back
                    // does not return to it.
                    intentPremiumActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intentPremiumActivity);
                    activity.finish();
                }
            }

        }

    }

}
