/*
 * Runs the sign-in entry screen: on create it returns to the splash screen if no launch state is
 * set, otherwise it loads label strings in the device language (falling back to English), fills
 * the bound layout and gives the four buttons HomeLoginClickListener variants 0 to 3. A signed-in
 * user goes through checkUserDeletionStatus, which shows the user-deleted dialog or calls
 * openHome; a guest goes straight to openHome. startLoginFlow starts either the auth UI or a
 * direct sign-in followed by delayed status runnables. finish reports IS_TO_APP_EXIT when nobody
 * is signed in, and an idle back press starts the login flow when online.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.HomeLoginClickListener;
import app.listeners.LoginStatusRunnable;
import listeners.UserDeletedDialogListener;
import binding.ActivityHomeLoginBinding;
import app.words.AppDataManager;
import app.words.WordDatabase;

import analytics.AnalyticsTracker;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import login.LoginViewController;

import java.util.HashMap;
import java.util.List;

import m3.k_2;
import m3.s_2;

import rpc.core.ParcelReader;

import tasks.DeferredTask;

public class HomeLoginActivity extends ActionBarWithNavigationActivity implements s_2 {
    public ActivityHomeLoginBinding binding;
    public String deviceLanguageCode;
    public SharedPreferences.Editor editor;
    public Bundle extras;
    /**
     * Labels for this screen, also published to ActionBarHomeActivity.labels in onCreate.
     */
    public HashMap labels5;
    /**
     * Set when a back press has started a login; onResume then clicks the continue-as-guest
     * button.
     */
    public boolean pendingLogin = false;
    public SharedPreferences preferences;
    public boolean loginHandled;
    /**
     * Value of AppDataManager.launchState that sends onCreate back to the splash screen.
     */
    public static final int NONE_STATE = 0;

    /**
     * Loading hides the login options (INVISIBLE keeps their space) and shows the skip layout and
     * button; the login-now row is GONE when loading or when state is 1. Example: isLoading false,
     * state 1 shows the options, hides skip and removes login-now. The isLoading field is not
     * changed here.
     */
    public static void updateViewVisibility(HomeLoginActivity homeLoginActivity, boolean isLoading, int state) {
        homeLoginActivity.binding.loginOptionsLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        homeLoginActivity.binding.skipLayout.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        homeLoginActivity.binding.skipButton.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        homeLoginActivity.binding.loginNowLayout.setVisibility(state == 1 || isLoading ? View.GONE : View.VISIBLE);
    }


    public static void openUserDeletedDialog(HomeLoginActivity homeLoginActivity) {
        homeLoginActivity.showUserDeletedDialog();
    }

    private void showUserDeletedDialog() {
        // The dialog cannot be cancelled, so it closes only through its OK button.
        new AlertDialog.Builder(this).setMessage((CharSequence) this.labels5.get("lblMsgUserDeletedDialog")).setPositiveButton((CharSequence) this.labels5.get("lblOkAlert"), new UserDeletedDialogListener(this, 0)).setCancelable(false).show();
    }

    /**
     * Read by onBackPressed: while true, back only shows a wait toast.
     */
    public boolean isLoading = false;

    @Override
    public final void onCreate(Bundle bundle) {
        boolean redirected;
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView
        // below.
        getWindow().requestFeature(1);
        getWindow().setBackgroundDrawable(null);
        AppDataManager.setCrashHandler();
        // With no launch state, the splash screen is opened, this activity finishes, and
        // redirected skips all view setup.
        if (AppDataManager.launchState == NONE_STATE) {
            AppDataManager.navigateToSplash(this);
            finish();
            redirected = true;
        } else {
            this.preferences = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
            this.editor = this.preferences.edit();
            GlobalApplication.getInstance();
            GlobalApplication.sessionData = null;
            // Takes the first locale of the system configuration, not the app's own configuration.
            this.deviceLanguageCode = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            System.out.println("device language code:- " + this.deviceLanguageCode);
            String languageName = WordDatabase.getInstance(this).getLanguageName(this.deviceLanguageCode);
            System.out.println("device language name:- " + languageName);
            this.labels5 = new HashMap();
            // An unknown language name or English uses the english map; other names lose their
            // spaces first, e.g. "Brazilian Portuguese" becomes "BrazilianPortuguese".
            if (languageName == null || this.deviceLanguageCode.equalsIgnoreCase("en")) {
                WordDatabase.getInstance(ActionBarHomeActivity.appContext);
                this.labels5 = WordDatabase.getMessageMap("english");
            } else {
                this.labels5 = WordDatabase.getInstance(ActionBarHomeActivity.appContext).getMessageMap(languageName.replace(" ", ""));
            }
            ActionBarHomeActivity.labels = this.labels5;
            redirected = false;
        }
        if (!redirected) {
            this.binding = (ActivityHomeLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_home_login);
            this.binding.appMessageText.setText((CharSequence) this.labels5.get("lblAppMsg"));
            this.binding.loginNowText.setText((CharSequence) this.labels5.get("lblLoginNow"));
            this.binding.createAccountText.setText((CharSequence) this.labels5.get("lblCreateAnAccount"));
            this.binding.continueAsGuestText.setText((CharSequence) this.labels5.get("lblContinueAsGuest"));
            this.binding.orText.setText((CharSequence) this.labels5.get("lblOr"));
            this.binding.skipText.setText((CharSequence) this.labels5.get("lblGameSkip"));
            this.binding.quickListText.setText((CharSequence) this.labels5.get("lblQuickListIcon"));
            this.binding.favouriteText.setText((CharSequence) this.labels5.get("lblFavouriteIcon"));
            this.drawerToggleEnabled = false;
            // An explicit dark theme gives 0.3 alpha and light gives 0.4. Otherwise uiMode & 48
            // (the night mask) picks: 32 is night, 0.3; 16 is not night, 0.4; any other value
            // leaves the alpha unchanged.
            if (this.preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                System.out.println("Theme : dark theme");
                this.binding.backgroundImage.setAlpha(0.3f);
            } else if (this.preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
                System.out.println("Theme : light theme");
                this.binding.backgroundImage.setAlpha(0.4f);
            } else {
                System.out.println("Theme : system default");
                if ((getApplicationContext().getResources().getConfiguration().uiMode & 48) == 32) {
                    System.out.println("Theme : system default : dark theme");
                    this.binding.backgroundImage.setAlpha(0.3f);
                } else if ((getApplicationContext().getResources().getConfiguration().uiMode & 48) == 16) {
                    System.out.println("Theme : system default : light theme");
                    this.binding.backgroundImage.setAlpha(0.4f);
                }
            }
            // Kept so openHome can forward the launch extras to the home screen.
            this.extras = getIntent().getExtras();
            // A signed-in user may leave this screen at once through the deletion check; otherwise
            // the branding text is set and the screen view is logged.
            if (isFirebaseLoggedIn()) {
                checkUserDeletionStatus(false);
            } else {
                Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.font_lingo_text));
                this.binding.lingoDictionText.setTypeface(createFromAsset);
                this.binding.lingoDictionText.setText((CharSequence) this.labels5.get("lblLingoDiction"));
                this.binding.appNameText.setText(R.string.home_app_name);
                AnalyticsTracker.getInstance(this).logScreen("home_login_page");
            }
            this.binding.loginNowButton.setOnClickListener(new HomeLoginClickListener(this, 0));
            this.binding.createAccountButton.setOnClickListener(new HomeLoginClickListener(this, 1));
            this.binding.continueAsGuestButton.setOnClickListener(new HomeLoginClickListener(this, 2));
            this.binding.skipButton.setOnClickListener(new HomeLoginClickListener(this, 3));
        }
    }

    /**
     * A guest is a current ParcelReader user whose j() returns true; guests go straight to
     * openHome. For others, a check after a sync hands off to DeferredTask variant 29 and returns;
     * otherwise the stored is_user_deleted_checked flag picks between the deleted-user dialog and
     * openHome.
     */
    public final void checkUserDeletionStatus(boolean fromSyncNow) {
        boolean isGuestLogin;
        if (ParcelReader.getCurrentUser() != null && ParcelReader.getCurrentUser().j()) {
            System.out.println("User Delete user is guest login.");
            isGuestLogin = true;
        } else {
            System.out.println("User Delete user is not guest login.");
            isGuestLogin = false;
        }
        if (!isGuestLogin) {
            if (fromSyncNow) {
                System.out.println("User Delete check user Status after syn.");
                ParcelReader.execute(new DeferredTask(this, 29));
                return;
            }
            System.out.println("User Delete check user Status already login");
            SharedPreferences edit = this.preferences;
            if (edit.getBoolean("is_user_deleted_checked", false)) {
                System.out.println("User Delete check IS_USER_DELETED_CHECKED is true show user delete dialog");
                showUserDeletedDialog();
                return;
            }
            System.out.println("User Delete check IS_USER_DELETED_CHECKED is false call to home");
        }
        openHome();
    }

    /**
     * Mode 1 opens the auth UI. Any other mode starts sign-in directly and posts three runnables,
     * which run by delay: the androidx.activity.b_2 task at 10 ms, status variant 0 at 30 ms, then
     * status variant 1 at 50 ms.
     */
    public final void startLoginFlow(final int mode, final boolean isSkip) {
        final LoginViewController loginViewController = new LoginViewController(this, mode, 4);

        if (mode == 1) {
            startAuthUiLogin(true, true, true, isSkip, loginViewController);
        } else {
            startFirebaseLogin(null, false, loginViewController);

            new Handler().postDelayed(new LoginStatusRunnable(loginViewController, 0), 30);
            new Handler().postDelayed(new LoginStatusRunnable(loginViewController, 1), 50);
            new Handler().postDelayed(new androidx.activity.b_2(this, 8), 10);
        }
    }

    public final void openHome() {
        Intent intent;
        // A stored width of at least 600 opens SingleTabActivity; a missing width (0) opens
        // HomePhoneActivity.
        if (this.preferences.getInt("screenWidth", 0) >= 600) {
            intent = new Intent(ActionBarHomeActivity.appContext, SingleTabActivity.class);
        } else {
            intent = new Intent(ActionBarHomeActivity.appContext, HomePhoneActivity.class);
        }
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        intent.putExtras(this.extras);
        // finish runs right after starting the home screen, so the override below adds its exit
        // result when nobody is signed in.
        startActivityForResult(intent, 310);
        finish();
    }

    @Override
    public final void u(k_2 result, List list) {

    }

    @Override
    public final void finish() {
        // Not signed in: the caller gets RESULT_OK (-1) with IS_TO_APP_EXIT true, the extra
        // HomeActivity.onActivityResult checks.
        if (!isFirebaseLoggedIn()) {
            Intent intent = new Intent();
            intent.putExtra("IS_TO_APP_EXIT", true);
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        if (!this.isLoading) {
            System.out.println("HomeLogin: onBackPressed- applying firebase login skip algo");
            AnalyticsTracker.getInstance(this).logEvent("login_behaviour", "login_page_skip", "back key");
            // Online, back starts login flow mode 3 and marks a pending login; offline, the check
            // gets the msgInternetErrorAlert text and back falls through to the default behaviour.
            if (AppDataManager.checkNetworkConnection(this, Boolean.TRUE, (String) this.labels5.get("msgInternetErrorAlert"))) {
                startLoginFlow(3, false);
                this.pendingLogin = true;
                return;
            }
            super.onBackPressed();
            return;
        }
        AppDataManager.showStyledToast(this, "Getting details, Please wait!");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingLogin) {
            // A pending login is continued by simulating a tap on continue-as-guest, which runs
            // HomeLoginClickListener variant 2.
            this.binding.continueAsGuestButton.performClick();
        }
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        System.out.println("HomeLogin: onTrimMemory");
        // Every trim level is logged as leaving the login page through the recent-apps key.
        AnalyticsTracker.getInstance(this).logEvent("login_behaviour", "login_page_skip", "recent key");
    }
}
