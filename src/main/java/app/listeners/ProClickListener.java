/*
 * Handles clicks on the single-language unlock screen, with caseId choosing the action. 0 goes
 * back, 1 shows a rewarded video and 2 queries in-app purchases. 3 and any other id just click
 * beProButton or watchVideoButton, so those buttons' own listeners run.
 */
package app.listeners;

import android.view.View;

import app.words.AppDataManager;
import app.words.RewardedAdManager;
import analytics.AnalyticsTracker;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

public final class ProClickListener implements View.OnClickListener {

    public final int caseId;
    public final SingleLanguageBePro pro;

    public ProClickListener(SingleLanguageBePro pro, int id) {
        caseId = id;
        this.pro = pro;
    }

    @Override
    public final void onClick(View v) {

        switch (this.caseId) {
            case 0:
                pro.onBackPressed();
                return;
            case 1:
                // Offline, no analytics event is logged and the ad is not touched; the user gets
                // the internet error message from the messages map instead.
                if (AppDataManager.isNetworkConnected(pro)) {
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance(pro);
                    tracker.logEvent("video_watch_button_clicked_for_unlock_language");
                    RewardedAdManager rewardedAdManager = ActionBarHomeActivity.rewardedAdManager;

                    // The rewarded ad manager is a static field on ActionBarHomeActivity. When it
                    // is null, loadRewardedAd runs and the field is read again before showAd.
                    if (rewardedAdManager == null) {
                        pro.loadRewardedAd();
                        rewardedAdManager = ActionBarHomeActivity.rewardedAdManager;
                    }

                    rewardedAdManager.showAd(pro, pro);
                } else {
                    pro.activityHelper.showMessage(pro, (String) pro.messages.get("msgInternetErrorAlert"));
                }
                return;
            case 2:
                try {
                    if (AppDataManager.isNetworkConnected(pro)) {
                        // Purchase results go to an ActionCallbacks with case id 6, carrying pro
                        // and its targetLanguageConvertAction. Any exception thrown while starting
                        // the query shows the in-app problem toast.
                        pro.billingClient.queryPurchases(
                                "inapp",
                                new ActionCallbacks(
                                        6,
                                        pro,
                                        pro.targetLanguageConvertAction
                                )
                        );
                    } else {
                        SingleLanguageBePro.showInternetErrorDialog(pro);
                    }
                } catch (Exception e) {
                    AppDataManager.showStyledToast(pro, (String) pro.messages.get("msgInAppProblem"));
                }
                return;
            case 3:
                pro.beProButton.performClick();
                return;
            default:
                pro.watchVideoButton.performClick();
        }
    }
}
