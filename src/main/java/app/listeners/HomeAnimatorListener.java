/*
 * Reacts to the end of an animation by completing a first-time language choice. Guarded by a
 * static flag, it refreshes word-of-the-day categories, marks the language as selected in
 * preferences, logs the chosen base language, sends the target and base language pair onward, and
 * starts SplashActivity. The owner object's field b must hold a HomePhoneActivity, because every
 * use of it is cast to that class.
 */
package app.listeners;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import analytics.AnalyticsTracker;
import app.core.MultiAdapter;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import model.LanguageItem;
import rpc.core.ParcelReader;

/**
 * Animator listener that starts the language-select flow after the animation ends.
 */
public final class HomeAnimatorListener implements Animator.AnimatorListener {

    public final androidx.appcompat.widget.j3_2 activity;
    /**
     * Used as an index into the activity's languageList to name the selected language in the
     * analytics event.
     */
    public final int mode;

    public HomeAnimatorListener(androidx.appcompat.widget.j3_2 owner, int mode) {
        this.activity = owner;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        HomePhoneActivity homePhoneActivity = (HomePhoneActivity) activity.b;
        ListView listView = HomePhoneActivity.listView;
        homePhoneActivity.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The static flag is set before any work is done, so this block runs at most once while
        // the flag stays true, even if the animation ends again.
        if (!HomePhoneActivity.languageDialogShown) {
            HomePhoneActivity.languageDialogShown = true;

            SharedPreferences sharedPreferences = HomeActivity.sharedPrefs;
            AppDataManager.updateWodCategories();
            ((HomePhoneActivity) activity.b).prefsEditor3
                    .putBoolean("to_check_language_selected", true).apply();

            AnalyticsTracker.getInstance((HomePhoneActivity) activity.b).getClass();
            AnalyticsTracker.logEvent("language_selection", "first_time_base_language_select",
                    ((LanguageItem) ((HomePhoneActivity) activity.b).languageList.get(mode)).name
            );

            // Both names fall back to the literal text "null" when absent; MultiAdapter mode 25
            // wraps this listener as the callback.
            ParcelReader.setLanguagePair(HomeActivity.sharedPrefs.getString("target_language_name", "null"),
                    HomeActivity.sharedPrefs.getString("base_language_name", "null"),
                    new MultiAdapter(HomeAnimatorListener.this, 25));

            // The intent explicitly targets SplashActivity, launched from the HomePhoneActivity
            // instance.
            Intent intent = new Intent().setClass((HomePhoneActivity) activity.b, SplashActivity.class);
            intent.addFlags(805306368);
            ((HomePhoneActivity) activity.b).startActivity(intent);
        }

        ((HomePhoneActivity) activity.b).getClass();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
