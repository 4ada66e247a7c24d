/*
 * Keeps one rewarded video ad: it loads the ad, tracks its state in the static adsStatus, shows it
 * behind a themed progress dialog, and reloads on failure. The constructor starts a load unless
 * the premium rule skips it, then registers a network callback that posts work through an
 * ArrayStoreWriter holder when a network appears. showAd branches on getAdStatus: 0 shows a wait
 * dialog and posts a DelayedTask after 3 s, 1 shows the held ad, and 2 shows a toast and reloads.
 * A status of -1 matches no branch.
 */
package app.words;

import app.multiplex.ArrayStoreWriter;
import callbacks.AdCallbackListener;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import m5.g_2;
import app.listeners.k3_2;
import rewards.RewardListener;
import tasks.DelayedTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;

public final class RewardedAdManager {

    /**
     * Static, so every instance reads and writes the same status.
     */
    public static int adsStatus = -1; // 1 Loaded | 0 Loading | -1 not loaded
    public static RewardedAdManager _instance = null;
    public RewardedAd rewardedAd = null;
    public ProgressDialog dialog = null;
    public int loadCount = 0;
    /**
     * While true, loadIfNotPremium starts no new load; reloadAd and loadAd do not check it.
     */
    public boolean isLoading = false;

    public RewardedAdManager(Context context) {
        loadIfNotPremium(context, true);

        final ArrayStoreWriter holder = new ArrayStoreWriter(RewardedAdManager.this, context, 0);

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 24 the callback follows the system's default network. Older devices register a
        // request with both cellular and Wi-Fi transports, which matches a network of either kind.
        if (Build.VERSION.SDK_INT >= 24) {
            NetworkStateCallback callback = new NetworkStateCallback(holder);
            connectivityManager.registerDefaultNetworkCallback(callback);
        } else {
            NetworkRequest.Builder request = new NetworkRequest.Builder();
            request.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            NetworkStateCallback callback = new NetworkStateCallback(holder);
            connectivityManager.registerNetworkCallback(request.build(), callback);
        }
    }

    /**
     * Drops any held ad and loads again with count false, bypassing both the premium rule and the
     * isLoading check. Exceptions are only printed.
     */
    public final void reloadAd(Context context) {
        try {
            if (rewardedAd != null) {
                rewardedAd = null;
            }
            loadAd(context, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAd(ActionBarHomeActivity activity, AdCallbackListener analysis) {
        // Despite its name, streak holds the ad status code.
        int streak = getAdStatus();
        if (streak == 0) {
            ProgressDialog progressDialog;
            // The "SYSTEMDEFAULT" preference picks the dialog style: DARKMODE or LIGHTMODE force
            // it. Any other value follows the night bits of uiMode, and an undefined night mode
            // falls back to light.
            if (activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                System.out.println("Theme :  dark theme");
                progressDialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleDark));
            } else if (activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                progressDialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleLight));
            } else {
                System.out.println("Theme : system default");
                if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    System.out.println("Theme : system default : dark theme");
                    progressDialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleDark));
                } else if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    System.out.println("Theme : system default : light theme");
                    progressDialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleLight));
                } else {
                    progressDialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleLight));
                }
            }
            progressDialog.setMessage((CharSequence) ActionBarHomeActivity.getLabels().get("msgVideoLoading"));
            // A dialog shown on a finishing activity would fail to attach its window, so it is
            // skipped. The delayed task is still posted either way.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
            // After 3000 ms a DelayedTask receives the manager, the dialog, the activity twice,
            // the listener and code 2.
            new Handler().postDelayed(new DelayedTask(RewardedAdManager.this, progressDialog, activity, activity, analysis, 2), 3000);
            System.out.println("RewardedAdsManager ads processing ");
        } else if (streak == 1) {
            if (!activity.isFinishing()) {
                showLoadedAd(activity, analysis);
            }
        } else if (streak == 2) {
            System.out.println("RewardedAdsManager not loaded");
            if (!activity.isFinishing()) {
                AppDataManager.showLongToast(activity, (String) ActionBarHomeActivity.getLabels().get("lblMsgVedioNotLoadedTryAgainLater"));
            }
            // The reload runs even when the activity is finishing.
            reloadAd(activity);
        }
    }

    public final void loadIfNotPremium(Context context, boolean streak) {
        if (!isLoading) {
            // Skip loading only for a premium global subscriber who already played the video ad once
            if (!context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("isPremium", false)
                    || !context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getBoolean("subs_for_global_package", false)
                    || context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getInt("no_of_times_video_ad_played", 0) != 1) {
                // Example: a premium global subscriber with a play count of 1 skips the load. The
                // same user with a count of 0 or 2 loads, and so does any non-premium user.
                loadAd(context, streak);
            }
        }
    }

    public final int getAdStatus() {
        System.out.println("RewardedAdsManager rewardedAdsStatus :-" + adsStatus);
        // A held ad always forces the status to 1, overriding a stale 0 or 2.
        return rewardedAd != null ? (adsStatus = 1) : adsStatus;
    }

    public final void loadAd(Context context, boolean count) {
        // Set before the request so that a showAd call during loading takes the wait-dialog path.
        adsStatus = 0; // Loading

        k3_2 listener = new k3_2();

        // The ad unit id comes from a string resource. RewardedAdLoadHandler receives this
        // manager, the count flag and the context.
        RewardedAd.load(context, context.getString(R.string.adMobVideoId), new g_2(listener), new RewardedAdLoadHandler(this, count, context));
    }

    public final void showLoadedAd(Activity activity, AdCallbackListener analysis) {
        if (activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme :  dark theme");
            dialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleDark));
        } else if (activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            dialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleLight));
        } else {
            System.out.println("Theme : system default");
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                dialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleDark));
            } else {
                System.out.println("Theme : system default : light theme");
                dialog = (new ProgressDialog(activity, R.style.AppCompatAlertDialogStyleLight));
            }
        }
        dialog.setMessage((CharSequence) ActionBarHomeActivity.getLabels().get("msgVideoLoading"));
        // Unlike showAd, this shows the dialog without checking isFinishing; showAd performs that
        // check before calling here.
        dialog.show();
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardedAdDisplayCallback(RewardedAdManager.this, analysis, activity));
            // The display callback is set before show so it receives the full-screen events. The
            // reward goes to a RewardListener wrapping the caller's listener with code 8.
            rewardedAd.show(activity, new RewardListener(analysis, 8));
            // After showing, the status drops to -1, so getAdStatus reports 1 again only once a
            // new ad is held.
            adsStatus = -1; // onShow | close
            System.out.println("RewardedAdsManager ads rewardedAdPrimary Show");
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AppDataManager.showLongToast(activity, (String) ActionBarHomeActivity.getLabels().get("lblMsgVedioNotLoadedTryAgainLater"));
            rewardedAd = null;
            loadIfNotPremium(activity, false);
            System.out.println("RewardedAdsManager ads rewardedAdPrimary close");
        }
    }
}
