/*
 * Decides which ad-related views on the settings screen stay visible, and is run as a Runnable
 * whose behaviour depends on mode. Mode 0 hides the ad banner outright. Any other mode reads
 * purchase and subscription flags from the activity's preferences and hides the banner and the
 * remove-ads offer to match them.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.SettingsActivity;

public final class AdsVisibilityRunnable implements Runnable {
    public final int mode;
    public final SettingsActivity activity;

    public AdsVisibilityRunnable(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Visibility 8 is View.GONE, so the banner also gives up its layout space instead
                // of leaving a blank gap.
                this.activity.adViewLayout.setVisibility(8);
                return;
            default:
                SettingsActivity settingsActivity = this.activity;
                // The banner is hidden if either the remove-ads purchase flag or the global
                // subscription flag is true. Both default to false when missing, so a fresh
                // install keeps the banner.
                if (settingsActivity.preferences.getBoolean("to_check_remove_ads_inapp", false) || settingsActivity.preferences.getBoolean("subs_for_global_package", false)) {
                    settingsActivity.adViewLayout.setVisibility(8);
                }
                // Both branches of this check apply the same test. So the remove-ads row and its
                // label are hidden exactly when to_check_remove_ads_inapp and isPremium are both
                // true, whatever subs_for_global_package holds.
                if (!settingsActivity.preferences.getBoolean("subs_for_global_package", false)) {
                    if (settingsActivity.preferences.getBoolean("to_check_remove_ads_inapp", false) && settingsActivity.preferences.getBoolean("isPremium", false)) {
                        settingsActivity.llRemoveAds.setVisibility(8);
                        settingsActivity.tvRemoveAds.setVisibility(8);
                        return;
                    }
                } else if (settingsActivity.preferences.getBoolean("to_check_remove_ads_inapp", false) && settingsActivity.preferences.getBoolean("isPremium", false)) {
                    settingsActivity.llRemoveAds.setVisibility(8);
                    settingsActivity.tvRemoveAds.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
