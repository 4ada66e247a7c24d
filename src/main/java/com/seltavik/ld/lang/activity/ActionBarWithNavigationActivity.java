/*
 * Base activity for screens with a navigation drawer: it fills the drawer header with the
 * signed-in user's name and photo, titles the menu entries from a shared label map, and drives
 * sign-in, sign-out and the data sync that follows sign-in. Preferences, the editor, the labels,
 * the header views and the menu are static, so they are shared by every instance;
 * initNavigationMenu sets them and has to run before most other methods. Sign-in starts in
 * startAuthUiLogin or startFirebaseLogin and returns through onActivityResult to
 * syncFirebaseUserData, which writes the profile to Firestore and can enqueue sync services.
 * notifyLoginSuccess passes sync progress on to the login listener. Sign-out goes through
 * signOutFirebase, and handleLogoutResult resets the header and, through clearLocalUserData, the
 * stored purchase, notification and language state.
 */
package com.seltavik.ld.lang.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import auth.AuthUiHelper;

import app.words.AppDataManager;
import app.words.BasicInfoSaveListener;
import app.words.CircleCropper;
import app.words.WordDatabase;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.seltavik.ld.lang.service.SyncQuickListWithFirebaseService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import tracking.ImageLoader;
import tracking.ImageRequest;

import app.multiplex.ArrayStoreWriter;
import app.multiplex.ThreadLocalHolder;
import storage.Wrapper;

import app.listeners.ActionBarFavouriteCallback;
import app.listeners.ActionClickListener;
import listeners.DialogButtonListener;
import listeners.DialogClickListener;
import app.listeners.DrawerNavigationToggle;
import app.listeners.EditorActionListener;
import app.listeners.FailureHandler;
import app.listeners.LogoutRunnable;
import app.listeners.LoginClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NavigationCallbackListener;
import app.listeners.TaskCompleteListener;
import app.listeners.TaskCompleteListener2;
import app.listeners.TaskCompleteListener3;
import app.listeners.TextFieldWatcher;

import app.quiz.JobServiceEnqueuer;

import app.config.LanguageStore;

import signin.AuthFlowParams;
import signin.ProviderBuilder;
import signin.ProviderInfo;
import signin.SignInIntentBuilder;

import appinit.AppInitializer;

import model.CategoryItem2;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.UserData;

import database.DocumentReference;

import app.loader.PayloadHolder;

import rpc.core.ClientUtils;
import rpc.core.ParcelReader;

import credentials.AuthApis;

import callbacks.ProgressCallback;
import callbacks.ResultCallback;
import callbacks.SyncListener;

import ui.DrawableUtils;

import drawer.FragmentRef;
import androidx.appcompat.app.ActionBarDrawerToggle;

import actions.ActionListener;

import notification.WordOfTheDayNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

public class ActionBarWithNavigationActivity extends ActionBarPopupActivity {
	/**
	 * Static, so each call to initNavigationMenu replaces it, and it then refers to the menu of
	 * the most recently initialised activity.
	 */
	public static Menu navigationMenu;
	/**
	 * Context used for dialogs in place of this activity when set. showUserDeletedDialog clears it
	 * after using it, and showLinkAccountDialog uses it only when the login_from_subscription_page
	 * preference is true.
	 */
	public static Context pendingContext;
	/**
	 * Static and reassigned by initNavigationMenu, isFirebaseLoggedIn, handleLogoutResult and
	 * setFirebaseLoginState, so it always refers to whichever file the last of these opened.
	 */
	public static SharedPreferences userPrefs;
	public static SharedPreferences.Editor prefsEditor;
	/**
	 * Localised strings keyed by label name, taken from ActionBarHomeActivity.getLabels; a key
	 * with no entry gives null text wherever it is used.
	 */
	public static HashMap<String, String> labels;
	public static TextView userNameView;
	public static ImageView userPhotoView;
	/** The container of the banner of the screens with the navigation drawer, where one is set. */
	public static ViewGroup appMenuBarRelativeMain;
	/**
	 * Cached login flag, where null means it has not been read yet. isFirebaseLoggedIn reads the
	 * preference only while it is null, and setFirebaseLoginState writes both the cache and the
	 * preference.
	 */
	public static Boolean firebaseLoggedIn;
	/**
	 * initNavigationMenu fills the more-app menu items only when this list is non-empty.
	 */
	public static final ArrayList moreAppsList = new ArrayList();
	public DrawerLayout drawerLayout;
	public DrawerNavigationToggle drawerToggle;
	public int appiraterCounter;
	public NavigationView navigationView;
	public View navHeaderView;
	public ArrayList moreAppItems;
	public Intent pendingIntent;
	/**
	 * Set by the two sign-in starters and read by syncFirebaseUserData to decide whether to
	 * enqueue SyncEdubankWithFirebaseService.
	 */
	public boolean syncEdubankPending;
	public boolean syncQuickListPending;
	/**
	 * When true, login success is reported only once syncRequestCount equals syncResponseCount,
	 * through notifyLoginSuccess; when false, onActivityResult reports success as soon as sign-in
	 * returns.
	 */
	public boolean waitForSync;
	public ProgressCallback loginListener;
	public boolean linkDialogShown;
	public boolean loginInProgress;
	/**
	 * Both counters are reset to 0 in syncFirebaseUserData before any sync service is enqueued,
	 * and notifyLoginSuccess compares them.
	 */
	public int syncRequestCount;
	public int syncResponseCount;
	public ResultCallback syncCallback;
	/**
	 * Set to true to make onPrepareOptionsMenu hide the search item while the drawer is open.
	 */
	public boolean searchVisible = false;
	/**
	 * Controls whether the home button opens the drawer and whether onPostCreate syncs the toggle
	 * indicator; when true, drawerToggle must already be set.
	 */
	public boolean drawerToggleEnabled = true;
	/**
	 * When true, onPrepareOptionsMenu hides every menu item except search and language selection.
	 */
	public boolean menuHidden = false;
	public String rateAppTitle = "";
	/**
	 * onActivityResult uses this request code to recognise the result of the sign-in screen
	 * launched by startAuthUiLogin.
	 */
	private static final int RC_FIREBASE_SIGN_IN_FOR_ACTIONBAR = 990;

	public ActionBarWithNavigationActivity() {
	}

	/**
	 * Passes enabled straight to the superclass constructor.
	 */
	public ActionBarWithNavigationActivity(boolean enabled) {
		super(enabled);
	}

	/**
	 * Does nothing unless waitForSync is set. Progress is reported on every call, and success only
	 * when the counters match. Example: with 2 requests and 1 response only onProgress fires; once
	 * responses reach 2, onSuccess fires as well, and it fires again on any later call while they
	 * stay equal.
	 */
	public static void notifyLoginSuccess(ActionBarWithNavigationActivity context, int max, int current) {
		if (context.waitForSync) {
			if (context.loginListener != null) {
				context.loginListener.onProgress(max, current);
			}
			if (context.syncRequestCount == context.syncResponseCount) {
				System.out.println("Called loginListener success() : " + "firebaseSyncRequestCall == "
						+ "firebaseSyncResponseCall");
				if (context.loginListener != null) {
					context.loginListener.onSuccess();
				}
			}
		}
	}

	/**
	 * Each staple category in the list is deleted by its id and then has its word table rebuilt by
	 * its name, in list order; an empty list changes nothing.
	 */
	public static void replayPendingSyncRequests(ActionBarWithNavigationActivity context) {
		AppDataManager.getInstance(context).getStapleCategoryList();
		ArrayList stapleCategoryList = AppDataManager.getStapleCategoryList();
		if (stapleCategoryList.size() > 0) {
			for (int i = 0; i < stapleCategoryList.size(); i++) {

				AppDataManager.getInstance(context)
						.deleteStapleCategory(((CategoryItem2) stapleCategoryList.get(i)).id);
				AppDataManager.getInstance(context)
						.rebuildStapleWordTable(((CategoryItem2) stapleCategoryList.get(i)).name);

			}
		}
	}

	/**
	 * Chooses the dialog's host: pendingContext first, which is cleared once used, then the
	 * application's current activity, and this activity only when both are null. The chosen
	 * context is cast to Activity, so it must be one.
	 */
	public static void showUserDeletedDialog(ActionBarWithNavigationActivity context) {
		Context context1;
		if (pendingContext == null && GlobalApplication.currentActivity == null) {
			context1 = context;
		} else if (pendingContext != null) {
			context1 = pendingContext;
			pendingContext = null;
		} else {
			context1 = GlobalApplication.currentActivity;
		}

		if (!((Activity) context1).isFinishing()) {
			System.out.println("User Delete dialog not show current actviity  show.");
			try {
				// The dialog cannot be cancelled, so it closes only through the OK button, which
				// is handled by DialogClickListener in mode 4. Any failure while building or
				// showing it is rethrown unchecked.
				new AlertDialog.Builder(context1).setMessage((CharSequence) labels.get("lblMsgUserDeletedDialog"))
						.setPositiveButton((CharSequence) labels.get("lblOkAlert"),
								new DialogClickListener(context, 4))
						.setCancelable(false).show();

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			System.out.println("User Delete dialog not show current actviity not show.");
		}
	}

	/**
	 * Reads the top activity of the first task: from API 23 through getAppTasks, and before that
	 * through getRunningTasks(1). When StaplesActivity is on top, it is relaunched with NEW_TASK
	 * and CLEAR_TASK, so it starts again as the only activity of a new task.
	 */
	public static void restartStaplesIfOnTop(ActionBarWithNavigationActivity context) {
		ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName topActivity;
		if (Build.VERSION.SDK_INT >= 23) {
			topActivity = activityManager.getAppTasks().get(0).getTaskInfo().topActivity;
		} else {
			topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
		}
		System.out.println("Theme : componentName :- " + topActivity.getClassName());
		if (topActivity.getClassName().equalsIgnoreCase("com.seltavik.ld.lang.activity.StaplesActivity")) {
			Intent intent = new Intent(context, StaplesActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
	}

	public final void showLinkAccountDialog() {
		Context context1;
		final Dialog dialog;
		// When sign-in was started from the subscription page, the dialog is built on
		// pendingContext and the flag is reset, so the next call falls back to this activity.
		if (userPrefs.getBoolean("login_from_subscription_page", false)) {
			context1 = pendingContext;
			dialog = new Dialog(new ContextThemeWrapper(context1, R.style.MyCustomDialogThemeLinkDialog));
			prefsEditor.putBoolean("login_from_subscription_page", false).apply();
		} else {
			context1 = this;
			dialog = new Dialog(new ContextThemeWrapper(this, R.style.MyCustomDialogThemeLinkDialog));
		}
		// The dialog first shows only the email field and the Next button; the name and password
		// fields and the Later button start hidden.
		dialog.setContentView(R.layout.dialog_firebase_link_account);
		final EditText edt_name = (EditText) dialog.findViewById(R.id.edit_name);
		edt_name.setVisibility(View.GONE);

		final EditText edt_email = (EditText) dialog.findViewById(R.id.edit_email);

		final EditText edt_password = (EditText) dialog.findViewById(R.id.edit_password);
		edt_password.setVisibility(View.GONE);

		final Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
		btn_ok.setVisibility(View.VISIBLE);

		final Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		btn_later.setVisibility(View.GONE);

		final ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progress);
		progress.setVisibility(View.GONE);

		TextView link_title = (TextView) dialog.findViewById(R.id.link_title);
		final TextView link_msg = (TextView) dialog.findViewById(R.id.link_msg);
		final TextInputLayout ll_password = (TextInputLayout) dialog.findViewById(R.id.ll_password);

		link_title.setText((CharSequence) labels.get("lblLinkAccount"));
		link_msg.setText((CharSequence) labels.get("msgForLinkUserEmail"));
		edt_email.setHint((CharSequence) labels.get("lblEmail"));
		edt_name.setHint((CharSequence) labels.get("lblFirstLastName"));
		edt_password.setHint((CharSequence) labels.get("lblPassword"));
		btn_ok.setText((CharSequence) labels.get("lblNext"));
		btn_later.setText((CharSequence) labels.get("lblLater"));
		ll_password.setVisibility(View.GONE);

		// Reset before the dialog opens, so each new dialog starts with the flag false.
		linkDialogShown = false;

		// LoginClickListener receives every view of the dialog, including the hidden ones and the
		// progress bar, together with the dialog itself.
		btn_ok.setOnClickListener(new LoginClickListener(this, edt_email, progress, btn_ok, edt_name, btn_later,
				ll_password, edt_password, dialog));

		btn_later.setOnClickListener(new MultiActionClickListener(this, dialog, 0));

		edt_password.addTextChangedListener(new TextFieldWatcher(this, edt_password, ll_password, 0));

		// The keyboard action on the email and password fields goes to the OK button, and on the
		// name field it moves on to the password field.
		edt_password.setOnEditorActionListener(new DialogButtonListener(btn_ok, 0));
		edt_email.setOnEditorActionListener(new DialogButtonListener(btn_ok, 1));
		edt_name.setOnEditorActionListener(new EditorActionListener(edt_password, 0));

		// The dialog is shown only while the host activity is not finishing. A BadTokenException,
		// raised when the window is no longer valid, is logged and otherwise ignored.
		if (!((Activity) context1).isFinishing()) {
			try {
				dialog.show();
			} catch (WindowManager.BadTokenException e) {
				Log.e("WindowManagerBad ", e.toString());
			}
		}
	}

	/**
	 * Only the user id for contributions is applied at once; every later put in this method is
	 * saved by the single apply near its end. GlobalApplication.flag and flagS are cleared first.
	 */
	public final void clearLocalUserData() {
		GlobalApplication.flag = false;
		GlobalApplication.flagS = false;
		prefsEditor.putString("user_id_for_contribute", "abcd").apply();
		prefsEditor.putBoolean("to_check_inapp_for_global_package", false);
		prefsEditor.putBoolean("to_check_inapp_for_base_language_switch", false);
		prefsEditor.putBoolean("isPremium", false);
		prefsEditor.putBoolean("to_check_remove_ads_inapp", false);
		prefsEditor.putBoolean("isTargetPurchased", false);
		prefsEditor.putBoolean("inapp_for_full_target_package", false);
		prefsEditor.putBoolean("single_target_lang_purchased", false);
		prefsEditor.putBoolean("isBasePurchased", false);
		prefsEditor.putBoolean("calling_for_target_language", false);
		prefsEditor.putBoolean("calling for base language", false);
		prefsEditor.putBoolean("subs_for_global_package", false);
		prefsEditor.putInt("subs_for_target_lang_purchased_count", 0);
		prefsEditor.putInt("subs_buy_time_target_id", 0);
		prefsEditor.putBoolean("switch_lingo_alert_at_homePage", true);
		prefsEditor.putBoolean("to_check_language_selected", false);
		prefsEditor.putInt("no_of_times_video_ad_played", 0);

		prefsEditor.putLong("lat_day_video_seen", 0);
		prefsEditor.putBoolean("to_check_language_unlock_from_ad", false);
		prefsEditor.putInt("vedio_watch_target_language_id", 0);
		prefsEditor.putLong("last_date_vedio_watch_target_language_id", 0);
		prefsEditor.putBoolean("job_schedule_change_target_lang", false);
		prefsEditor.putBoolean("vedio_watch_tril_for_traget_lang_over", false);
		prefsEditor.putBoolean("VEDIO_WATCH_TRIAL_OVER_CHECKED_SPLASH", false);
		// The super categories in the category table are set active again, and every user_category
		// row gets wod_active 1. A database error is printed and the reset carries on.
		WordDatabase.getInstance(this).resetGameCategoryActivity();
		WordDatabase.getInstance(this);
		ContentValues categoryValues = new ContentValues();
		categoryValues.put("is_active", 1);
		try {
			WordDatabase.database.update("category", categoryValues, " type = 'super category'", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppDataManager.getInstance(this);
		ContentValues wodValues = new ContentValues();
		wodValues.put("wod_active", 1);
		try {
			AppDataManager.database.update("`user_category`", wodValues, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The word-of-the-day setting goes back to all categories at 7:00 with the AM label, and
		// the notifier is scheduled again.
		prefsEditor.putBoolean("sp_show_wod_notification", true);
		prefsEditor.putBoolean("wod_call_for_first_time", true);
		prefsEditor.putBoolean("sp_show_wod_notification", true);
		prefsEditor.putString("sp_word_of_the_day_local_group_cat_name",
				(String) ActionBarHomeActivity.getLabels().get("lblNotificationButtonAll"));
		prefsEditor.putString("wordOfTheDayCategoryName", "");
		prefsEditor.putBoolean("WOD_CATEGORY_SETTING_CHNAGE", true);
		prefsEditor.putInt("wordOfTheDayCategoryId", 0);
		prefsEditor.putBoolean("categoryclicked", true);
		prefsEditor.putBoolean("enableNotification", true);
		prefsEditor.putBoolean("wod_non_category_selected", false);
		prefsEditor.putBoolean("  time_seted", false);
		prefsEditor.putString(" default_wod_time", "7");
		prefsEditor.putString("wod_set_am_pm", (String) ActionBarHomeActivity.getLabels().get("lblSettingAM"));
		prefsEditor.putString(" default_wod_time", "7");
		prefsEditor.putInt("wod_set_time_in_hours", 7);
		prefsEditor.putInt("wod_set_time_in_min", 0);
		new WordOfTheDayNotifier(this).schedule();
		prefsEditor.putBoolean("full_package_purchased", false);
		prefsEditor.putBoolean("base_convertion_purchased", false);
		prefsEditor.putBoolean("ads_words_free_purchased", false);
		prefsEditor.putBoolean("ads_free_purchased", false);
		prefsEditor.putBoolean("target_full_purchased", false);
		prefsEditor.putInt("no_of_ads_view", 0);
		prefsEditor.putLong("rewarded_video_watch_time", 0);
		prefsEditor.putBoolean("go_for_purchase", true);
		prefsEditor.putBoolean("sp_set_game_sound", true);

		// Language stores 0, 1, 3 and 2, the array store and the holder are each loaded, emptied
		// and saved, so each saved copy is an emptied version of what was stored.
		LanguageStore ls = new LanguageStore(this, 0);
		ls.load(this);
		ls.clearAll();
		ls.save(this);

		ls = new LanguageStore(this, 1);
		ls.load(this);
		ls.clearAll();
		ls.save(this);

		ArrayStoreWriter arrayStoreWriter = new ArrayStoreWriter(this, 8);
		arrayStoreWriter.load(this);
		System.out.println("ArrayStore all langs remove ");
		((HashMap) arrayStoreWriter.entries).clear();
		arrayStoreWriter.save(this);

		ThreadLocalHolder threadLocalHolder = new ThreadLocalHolder(this);
		threadLocalHolder.load(this);
		System.out.println("ArrayStore all langs remove ");
		((HashMap) threadLocalHolder.languageMap).clear();
		((HashMap) threadLocalHolder.sourceMap).clear();
		((ArrayList) threadLocalHolder.languageList).clear();
		threadLocalHolder.save(this);

		ls = new LanguageStore(this, 3);
		ls.load(this);
		ls.clearAll();
		ls.save(this);

		ls = new LanguageStore(this, 2);
		ls.load(this);
		ls.clearAll();
		ls.save(this);

		prefsEditor.putBoolean("get_purchased_inapp_billing_client", false);
		prefsEditor.putBoolean("sp_user_account_deleted", false);
		prefsEditor.apply();

		// LogoutRunnable in mode 0 runs on a new single-thread executor. Mode 1 is posted 500 ms
		// later to the looper of the calling thread, which must have a looper for new Handler() to
		// work.
		Executors.newSingleThreadExecutor().execute(new LogoutRunnable(this, 0));
		new Handler().postDelayed(new LogoutRunnable(this, 1), 500);

	}

	/**
	 * Runs only when the network check passes. Both sync flags are cleared, so the later
	 * syncFirebaseUserData enqueues no sync service for this path. The listener's start is called
	 * before the task, whose completion is handled by TaskCompleteListener in mode 0, bound to
	 * this activity.
	 */
	public final void startFirebaseLogin(Intent requestIntent, boolean waitForSync, ProgressCallback listener) {
		if (AppDataManager.checkNetworkConnection(ActionBarHomeActivity.instance, true, null)) {
			this.pendingIntent = requestIntent;
			this.syncEdubankPending = false;
			this.syncQuickListPending = false;
			this.loginListener = listener;
			this.waitForSync = waitForSync;

			if (listener != null) {
				listener.start();
			}

			FirebaseAuth.getInstance().f().addOnCompleteListener(this, new TaskCompleteListener(this, 0));

		}

	}

	/**
	 * Runs only when the network check passes. The sign-in screen offers one provider, from
	 * ProviderBuilder, and its result comes back to onActivityResult under
	 * RC_FIREBASE_SIGN_IN_FOR_ACTIONBAR.
	 */
	public final void startAuthUiLogin(boolean syncEdubank, boolean syncQuickList, boolean waitForSync,
			boolean isPrimaryAuth, ProgressCallback listener) {
		if (AppDataManager.checkNetworkConnection(this, true, null)) {

			this.loginListener = listener;
			this.waitForSync = waitForSync;
			this.syncEdubankPending = syncEdubank;
			this.syncQuickListPending = syncQuickList;
			ProviderInfo googleIdp = new ProviderBuilder().build();

			List providers = Arrays.asList(new ProviderInfo[]{googleIdp});
			try {
				// Build the sign-in intent and launch it
				AuthFlowParams authFlow = AuthFlowParams.of(AppInitializer.getDefault());
				SignInIntentBuilder authUI = new SignInIntentBuilder(authFlow);
				authUI.setProviders(providers);
				authUI.termsUrl = "http://www.apphost.example/terms.php";
				authUI.privacyUrl = "http://www.apphost.example/privacy.php";
				// For a primary sign-in, Smart Lock and sign-in hints are both turned off.
				authUI.smartLockEnabled = !isPrimaryAuth;
				authUI.hintsEnabled = !isPrimaryAuth;
				authUI.logoResId = R.mipmap.ic_launcher;
				authUI.prepare();
				startActivityForResult(authUI.buildIntent(), RC_FIREBASE_SIGN_IN_FOR_ACTIONBAR);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Must run after a content view containing drawer_layout and nav_view is set, because it looks
	 * up both and every later method uses the static fields it fills in.
	 */
	public void initNavigationMenu() {
		userPrefs = GlobalApplication.getPreferences(this);
		prefsEditor = userPrefs.edit();
		labels = ActionBarHomeActivity.getLabels();
		drawerLayout = findViewById(R.id.drawer_layout);

		navigationView = findViewById(R.id.nav_view);
		navHeaderView = navigationView.getHeaderView(0);
		userNameView = navHeaderView.findViewById(R.id.nav_header_textView);
		userPhotoView = navHeaderView.findViewById(R.id.nav_header_imageView);
		navigationMenu = navigationView.getMenu();
		rateAppTitle = AppDataManager.capitalizeFirstLetter((String) labels.get("lblSettingRateApp"));
		// When the target selection dialog has been shown, each '!' in the rate title becomes a
		// space, for example "Rate us!" becomes "Rate us ".
		if (TargetSelectionDialog.dialogShown && rateAppTitle != null) {
			rateAppTitle = rateAppTitle.replace("!", " ");
		}
		System.out.println("rate :" + rateAppTitle);

		if (userNameView != null) {
			// A logged-in user with a display name sees that name and the logout item. Any other
			// case shows the Sign In label and hides logout.
			if (isFirebaseLoggedIn()) {
				if (AppDataManager.getUserDisplayName() != null) {
					System.out.println("user name is not null. from ActionBarWithNavigation");
					userNameView.setText(AppDataManager.getUserDisplayName());
					navigationMenu.findItem(R.id.logout).setVisible(true);
				} else {
					System.out.println("user name is null.from ActionBarWithNavigation");
					userNameView.setText((CharSequence) labels.get("lblSignIn"));
					navigationMenu.findItem(R.id.logout).setVisible(false);
				}

			} else {
				userNameView.setText((CharSequence) labels.get("lblSignIn"));
				navigationMenu.findItem(R.id.logout).setVisible(false);
			}
			userNameView.setOnClickListener(new ActionClickListener(this, 0));
		}
		if (userPhotoView != null) {
			// The photo URL comes from getUserEmail and is loaded with a circle crop and no
			// margin. Without a URL, the placeholder is used with an 8 px margin when logged in
			// and a 10 px margin when logged out.
			if (isFirebaseLoggedIn()) {
				String photourl = AppDataManager.getUserEmail();
				if (photourl != null) {
					ImageRequest request2 = ImageLoader.get().loadUrl(photourl);
					request2.transform(new CircleCropper());
					request2.into(userPhotoView, null);
					RelativeLayout.LayoutParams lllp_favoruteIcon = (RelativeLayout.LayoutParams) userPhotoView
							.getLayoutParams();
					lllp_favoruteIcon.setMargins(0, 0, 0, 0);
					userPhotoView.setLayoutParams(lllp_favoruteIcon);
				} else {
					userPhotoView.setImageDrawable(
							DrawableUtils.getDrawable(this, R.drawable.user_pic));
					RelativeLayout.LayoutParams lllp_favoruteIcon = (RelativeLayout.LayoutParams) userPhotoView
							.getLayoutParams();
					lllp_favoruteIcon.setMargins(8, 8, 8, 8);
					userPhotoView.setLayoutParams(lllp_favoruteIcon);
				}

			} else {
				userPhotoView.setImageDrawable(
						DrawableUtils.getDrawable(this, R.drawable.user_pic));
				RelativeLayout.LayoutParams lllp_favoruteIcon = (RelativeLayout.LayoutParams) userPhotoView
						.getLayoutParams();
				lllp_favoruteIcon.setMargins(10, 10, 10, 10);
				userPhotoView.setLayoutParams(lllp_favoruteIcon);
			}
			userPhotoView.setOnClickListener(new FragmentRef(this, 3));

		}

		// Both branches test the same condition, so the premium item is hidden exactly when
		// remove-ads and isPremium are both true, whatever the global package flag holds.
		boolean isVisible = false;
		if (userPrefs.getBoolean("subs_for_global_package", false)) {
			if (userPrefs.getBoolean("to_check_remove_ads_inapp", false)
					&& userPrefs.getBoolean("isPremium", false)) {
				isVisible = true;
			}

		} else {
			if (userPrefs.getBoolean("to_check_remove_ads_inapp", false)
					&& userPrefs.getBoolean("isPremium", false)) {
				isVisible = true;
			}

		}
		if (isVisible) {
			navigationMenu.findItem(R.id.bepro).setVisible(false);
		}

		// Each title is the matching label with its first letter capitalised; the rate item uses
		// rateAppTitle computed above.
		navigationMenu.findItem(R.id.category)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblCategories")));

		navigationMenu.findItem(R.id.quick_list)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblQuickListIcon")));

		navigationMenu.findItem(R.id.potpourri)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblPotpourriTitle")));

		navigationMenu.findItem(R.id.game)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblGameIcon")));

		navigationMenu.findItem(R.id.edubank)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblFavouriteIcon")));

		navigationMenu.findItem(R.id.switch_lingo)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSwitchLanguageIcon")));

		navigationMenu.findItem(R.id.setting)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSettings")));

		navigationMenu.findItem(R.id.theme)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblTheme")));

		navigationMenu.findItem(R.id.contribute)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblContribute")));

		navigationMenu.findItem(R.id.more_app)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblCrossPromotion")));

		navigationMenu.findItem(R.id.feedback)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblLetConnect")));

		navigationMenu.findItem(R.id.rate)
				.setTitle(rateAppTitle);

		navigationMenu.findItem(R.id.share)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSettingShareApp")));

		navigationMenu.findItem(R.id.get_in_touch)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSettingGetInTouch")));

		navigationMenu.findItem(R.id.logout)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSignOut")));

		navigationMenu.findItem(R.id.send_feedback)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblSendFeedback")));
		navigationMenu.findItem(R.id.title_more_app)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblTitleMoreApps")));

		navigationMenu.findItem(R.id.bepro)
				.setTitle(AppDataManager.capitalizeFirstLetter((String) labels.get("lblPremium")));

		navigationView.setClickable(true);

		// Item clicks go to ActionListener in mode 1. Registering the toggle as a drawer listener
		// lets it follow the drawer's slide and open or close events, and onPostCreate and
		// onOptionsItemSelected rely on drawerToggle being set here.
		navigationView.setNavigationItemSelectedListener(new ActionListener(this, 1));
		drawerToggle = new DrawerNavigationToggle(this, this, drawerLayout);
		// Register the toggle as a drawer listener
		drawerLayout.addDrawerListener(drawerToggle);
		if (navigationMenu != null) {
			// The five more-app items are first all hidden, and then up to min(5, list size) of
			// them are processed against the list entries; exceptions are printed.
			if (moreAppsList.size() > 0) {
				navigationView = findViewById(R.id.nav_view);
				navigationMenu = navigationView.getMenu();
				try {
					moreAppItems = new ArrayList();

					moreAppItems.add(navigationMenu.findItem(R.id.more_app1));
					moreAppItems.add(navigationMenu.findItem(R.id.more_app2));
					moreAppItems.add(navigationMenu.findItem(R.id.more_app3));
					moreAppItems.add(navigationMenu.findItem(R.id.more_app4));
					moreAppItems.add(navigationMenu.findItem(R.id.more_app5));

					for (int i = 0; i < moreAppItems.size(); i++) {
						if (moreAppItems.get(i) != null) {
							((MenuItem) moreAppItems.get(i)).setVisible(false);
						}
					}
					int j = moreAppItems.size();
					int k = moreAppsList.size();
					for (int i = 0; i < j && i < k; i++) {
						if (moreAppItems.get(i) != null) {
							MenuItem moreAppItem = (MenuItem) moreAppItems.get(i);
							// Fails for every entry; the exception is caught below
							androidx.activity.d_2.w(moreAppsList.get(i));
							throw null;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The preference is read only while the cached flag is null, so after the first call the
	 * cached value wins until setFirebaseLoginState changes it. Each call also points userPrefs at
	 * this named preference file.
	 */
	public final boolean isFirebaseLoggedIn() {
		userPrefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
		if (firebaseLoggedIn == null) {
			firebaseLoggedIn = userPrefs.getBoolean("IS_FIREBASE_LOGIN", false);
		}
		return firebaseLoggedIn;
	}

	public final void syncFirebaseUserData() {

		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		if (firebaseAuth != null) {
			FirebaseUser currUser = firebaseAuth.f;

			// When there is no current user, nothing happens. A failure while updating the header
			// is caught, so the Firestore write still runs.
			if (currUser != null) {
				setFirebaseLoginState(true);
				try {
					if (userNameView != null) {
						String userName = AppDataManager.getUserDisplayName();
						if (userName != null) {
							System.out.println("userName is " + userName);
						}
						userNameView.setText(userName);
					}
					if (userPhotoView != null) {
						String photourl = AppDataManager.getUserEmail();
						if (photourl != null) {
							ImageRequest request2 = ImageLoader.get().loadUrl(photourl);
							request2.transform(new CircleCropper());
							request2.into(userPhotoView, null);
							RelativeLayout.LayoutParams lllp_favoruteIcon = (RelativeLayout.LayoutParams) userPhotoView
									.getLayoutParams();
							lllp_favoruteIcon.setMargins(0, 0, 0, 0);
							userPhotoView.setLayoutParams(lllp_favoruteIcon);

						} else {
							userPhotoView.setImageDrawable(
									DrawableUtils.getDrawable(this, R.drawable.user_pic));
							RelativeLayout.LayoutParams lllp_favoruteIcon = (RelativeLayout.LayoutParams) userPhotoView
									.getLayoutParams();
							lllp_favoruteIcon.setMargins(10, 10, 10, 10);
							userPhotoView.setLayoutParams(lllp_favoruteIcon);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				FirebaseUser fbUser = (FirebaseUser) currUser;
				// The uid is saved under FIREBASE_USER_ID before the Firestore writes are queued.
				prefsEditor.putString("FIREBASE_USER_ID", fbUser.userData.uid).apply();
				String app_name = getString(R.string.app_name);
				ActionBarFavouriteCallback callback = new ActionBarFavouriteCallback(this, 0);
				FirebaseFirestore fb = GlobalApplication.firestore;
				// The profile goes to user_detail/<uid>/profile/login_info, with is_anonymous
				// stored as 1 or 0 and a null photo URL when there is none. A second entry goes to
				// app_collection under the app's fixed id, and both writes are committed together.
				PayloadHolder batch = fb.a();
				DocumentReference userDocRef = fb.b("user_detail").document(fbUser.userData.uid);
				DocumentReference loginInfoRef = userDocRef.collection("profile").document("login_info");
				UserData userData = fbUser.userData;
				String user_id = userData.uid;
				String user_name = userData.displayName;
				String user_email = userData.email;
				String user_phone = userData.phone;
				String user_photo = null;
				if (currUser.getPhotoUrl() != null) {
					user_photo = currUser.getPhotoUrl().toString();
				}

				int is_anonymous = 0;
				if (currUser.isAnonymous()) {
					is_anonymous = 1;
				}
				HashMap<String, Object> userInfo = new HashMap<>();
				userInfo.put("user_id", user_id);
				userInfo.put("user_name", user_name);
				userInfo.put("user_email", user_email);
				userInfo.put("user_phone", user_phone);
				userInfo.put("user_photo_url", user_photo);
				userInfo.put("is_anonymous", is_anonymous);
				// Login info and the app collection entry are queued in one batch and written
				// together by commit below.
				batch.set(loginInfoRef, userInfo);

				DocumentReference actBeplusAppRef = userDocRef.collection("app_collection").document("158");
				String app_id = "158";

				String android_package_id = "com.seltavik.ld.lang.punjabi";

				String ios_package_id = null;
				HashMap<String, Object> appCollectInfo = new HashMap<>();
				appCollectInfo.put("application_id", app_id);
				appCollectInfo.put("application_name", app_name);
				appCollectInfo.put("android_package_id", android_package_id);
				appCollectInfo.put("ios_package_id", ios_package_id);

				batch.set(actBeplusAppRef, appCollectInfo);

				batch.commit().addOnCompleteListener(new BasicInfoSaveListener(callback, 1));
				System.out.println("Sync Firebase Db for favourite while not logged");

				// The purchase details query and the sync services run only when ParcelReader has
				// no session or an invalid one; otherwise both GlobalApplication flags are set to
				// true and no sync starts.
				boolean loggedInToFacebook = (ParcelReader.getSession() != null) && ParcelReader.getSession().isValid();

				if (!(loggedInToFacebook)) {
					Log.d("NewSubscriptions", "call to method getInAppAndSubDetailsFromFirebase.");
					ArrayList<String> subsWithInappCategory = new ArrayList();

					FirebaseFirestore db = FirebaseFirestore.d();

					if (FirebaseAuth.getInstance().f != null) {
						// In-app purchase records for this app are queried under the user's
						// document, and TaskCompleteListener3 collects the results into
						// subsWithInappCategory.
						db.b("user_detail")
								.document(((FirebaseUser) FirebaseAuth.getInstance().f).userData.uid)
								.collection("inapp_details").whereEquals("Punjabi", "app_name")
								.get().addOnCompleteListener(new TaskCompleteListener3(1, subsWithInappCategory, this));

					}
					// The counters are reset before any service is enqueued, so notifyLoginSuccess
					// compares counts for this login only. Example: if neither service is
					// requested, both counts stay 0.
					this.syncRequestCount = 0;
					this.syncResponseCount = 0;
					if (this.syncEdubankPending) {
						GlobalApplication.flag = false;
						// The work is enqueued with job id 7651, and right after that the static
						// listener and activity of the service are set to this activity's callback
						// and to this activity.
						Intent intent = new Intent(this, SyncEdubankWithFirebaseService.class);
						NavigationCallbackListener queryResult = new NavigationCallbackListener(this);
						SyncListener previousListener = SyncEdubankWithFirebaseService.syncListener;
						JobServiceEnqueuer.enqueueWork(this, SyncEdubankWithFirebaseService.class, 7651, intent);
						SyncEdubankWithFirebaseService.syncListener = queryResult;
						SyncEdubankWithFirebaseService.activity = this;
					}
					if (this.syncQuickListPending) {
						GlobalApplication.flagS = false;
						Intent intent = new Intent(this, SyncQuickListWithFirebaseService.class);
						ActionBarFavouriteCallback favCallback = new ActionBarFavouriteCallback(this, 1);
						// The quick-list sync is started with ActionBarFavouriteCallback in mode 1
						// as its callback.
						SyncQuickListWithFirebaseService.start(this, intent, favCallback);

					}
				} else {
					GlobalApplication.flag = true;
					GlobalApplication.flagS = true;
				}

			}
		}
	}

	/**
	 * The login state is cleared first in every case. When online and the user is not deleted, the
	 * header goes back to Sign In and local data is cleared. When offline and not deleted, only a
	 * toast is shown and local data is kept. For a deleted user, local data is cleared whatever
	 * the network state.
	 */
	public final void handleLogoutResult(boolean isDeletedUser) {
		userPrefs = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
		prefsEditor = userPrefs.edit();
		setFirebaseLoginState(false);
		prefsEditor.putString("user_id_for_contribute", "abcd").apply();
		if (AppDataManager.isNetworkConnected(this)) {
			if (!isDeletedUser) {
				userNameView.setText((CharSequence) labels.get("lblSignIn"));
				userNameView.setClickable(true);
				userNameView.setEnabled(true);
				userPhotoView
						.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.user_pic));
				navigationMenu.findItem(R.id.logout).setVisible(false);
			}
		} else {
			if (!isDeletedUser) {
				AppDataManager.showLongToast(this, (String) labels.get("msgInternetErrorAlert"));
				return;
			}
		}
		clearLocalUserData();

	}

	/**
	 * Writes the static cache and the preference together, so isFirebaseLoggedIn returns the new
	 * state at once.
	 */
	public final void setFirebaseLoginState(boolean state) {
		userPrefs = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
		prefsEditor = userPrefs.edit();
		firebaseLoggedIn = state;
		prefsEditor.putBoolean("IS_FIREBASE_LOGIN", state).apply();
	}

	public final void signOutFirebase() {
		if (AppDataManager.isNetworkConnected(this)) {
			// Works only when online and when the stored login flag is true; when logged out it
			// does nothing, and when offline it shows a toast.
			if (userPrefs.getBoolean("IS_FIREBASE_LOGIN", false)) {

				Set defaultProviders = AuthFlowParams.defaultProviders;

				final AuthFlowParams authFlow = AuthFlowParams.of(AppInitializer.getDefault());

				boolean googleApiAvailable = AuthUiHelper.isGooglePlayAvailable(this);
				if (!googleApiAvailable) {
					Log.w("AuthUI", "Google Play services not available during signOut");
				}

				// Sign out from Google if needed
				Task googleClientTask;
				// Without Play services, a resolved task stands in for the Google step, so whenAll
				// still waits on two tasks.
				if (googleApiAvailable) {
					com.google.android.gms.common.api.GoogleApi googleApi = AuthUiHelper.getGoogleApiClient(this);
					googleClientTask = ClientUtils
							.toTask(AuthApis.credentialsApi.disableAutoSignIn(googleApi.asGoogleApiClient()));
				} else {
					googleClientTask = Tasks.forResult(null);
				}
				googleClientTask.continueWith(new Wrapper(4));

				// whenAll completes once both the sign-out of every provider and the Google step
				// have finished. The follow-up runs ActionListener in mode 10, and the completion
				// and failure listeners are bound to this activity.
				Tasks.whenAll(new Task[]{AuthFlowParams.signOutAll(this),
						googleClientTask}).continueWith(
						new ActionListener(authFlow, 10))
						.addOnCompleteListener(this, new TaskCompleteListener2(this, 0))
						.addOnFailureListener(this, new FailureHandler(this, 0));
			}
		} else {

			AppDataManager.showLongToast(this, (String) labels.get("msgInternetErrorAlert"));
		}
	}

	/**
	 * Runs only when the network check passes. Anonymous users get a dialog to link an account
	 * (mode 1) or sign out (mode 0); other users get the sign-out confirmation. Exceptions are
	 * printed and then no dialog is shown.
	 */
	public final void showAccountOptions() {

		if (AppDataManager.checkNetworkConnection(this, true, null)) {
			try {
				FirebaseAuth fbAuth = FirebaseAuth.getInstance();
				if (fbAuth != null) {
					FirebaseUser fbUser = fbAuth.f;
					if (((FirebaseUser) fbUser).userData.uid != null) {
						if (fbUser.isAnonymous()) {

							new AlertDialog.Builder(this).setTitle((CharSequence) labels.get("lblGuest"))
									.setMessage((CharSequence) labels.get("msgForLinkUserEmail"))
									.setPositiveButton(
											(String) labels.get("lblLinkAccount") + "!!",
											new DialogClickListener(this, 1))
									.setNegativeButton((CharSequence) labels.get("lblSignOut"),
											new DialogClickListener(this, 0))
									.show();
						} else {
							showSignOutConfirmation();
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Confirming calls DialogClickListener in mode 3, and cancelling calls it in mode 2.
	 */
	public final void showSignOutConfirmation() {

		new AlertDialog.Builder(this).setTitle((CharSequence) labels.get("lblSureToSignOut"))
				.setMessage((CharSequence) labels.get("lblMsgSignOut"))
				.setPositiveButton((CharSequence) labels.get("lblSignOut"),
						new DialogClickListener(this, 3))
				.setNegativeButton((CharSequence) labels.get("lblCancelAlert"),
						new DialogClickListener(this, 2))
				.show();

	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {

		super.onActivityResult(requestCode, responseCode, intent);

		// A successful contribute result adds 1 to the counter when it carries the
		// contribute_counter extra. A review prompt is considered only while dontShowAgain is
		// false and today has reached day_to_stop_time.
		if (requestCode == 815 && (responseCode == RESULT_OK)) {
			if (intent != null && intent.getBooleanExtra("contribute_counter", false)) {
				prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER",
						(userPrefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0)) + 1);
				prefsEditor.apply();
			}

			appiraterCounter = userPrefs.getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);

			Long timeStamp = AppDataManager.getTodayMillis();
			Long stopTime = userPrefs.getLong("day_to_stop_time", 0);
			if (!userPrefs.getBoolean("dontShowAgain", false) && timeStamp >= stopTime) {

				// With a count of 1, the first time clears the first-time flag and goes on; any
				// later time returns at once. Example: counts 2 and 3 do nothing, while a count of
				// 1 on the first time, or any count of 4 or more, requests a review and resets the
				// counter to 0.
				if (appiraterCounter == 1) {
					if (userPrefs.getBoolean("first_time_call_appirater_from_contribute", true)) {
						prefsEditor.putBoolean("first_time_call_appirater_from_contribute", false);
					} else {
						System.out.println("Appirater first time called from game activity");
						return;
					}
				}

				if (appiraterCounter == 1 || appiraterCounter >= 4) {
					prefsEditor.putBoolean("show_appriater", true);
					prefsEditor.putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0);
					prefsEditor.apply();
					AppDataManager.requestInAppReview(this);
				}

			}

		}

		// On success, the user data is synced first. A listener that is not waiting for sync gets
		// onSuccess at once; one that is waiting gets start, and success comes later from
		// notifyLoginSuccess. Any other result code calls onFailure.
		if (requestCode == RC_FIREBASE_SIGN_IN_FOR_ACTIONBAR) {
			if (responseCode == RESULT_OK) {

				System.out.println("Firebase login callback on actionbar page");
				syncFirebaseUserData();
				if (loginListener != null) {
					if (!this.waitForSync) {
						loginListener.onSuccess();
						System.out.println("Firebase primery Login : success call without waitForSync");

					} else {
						loginListener.start();
					}

				}
			} else {
				if (loginListener != null) {
					loginListener.onFailure();
				}
				System.out.println("Sign in failed, " + "requestCode = [" + requestCode
						+ "], resultCode = [" + responseCode + "], data = [" + intent + "]");

			}
		}

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home button toggles the drawer only when drawerToggleEnabled is true; every other
		// item, or a disabled toggle, goes to the superclass.
		if (this.drawerToggleEnabled && item != null && item.getItemId() == android.R.id.home) {
			this.drawerToggle.toggle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The toggle indicator is synced with the drawer: position 1 when open and 0 when closed,
		// with the matching content description. The warning about a missing navigation icon is
		// logged only once per toggle.
		if (drawerToggleEnabled) {
			// Sync the toggle indicator with the drawer's current state
			DrawerNavigationToggle toggle = drawerToggle;
			DrawerLayout drawer = toggle.drawer;
			toggle.setPosition(drawer.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
			int contentDescRes = drawer.isDrawerOpen(GravityCompat.START) ? toggle.openDrawerDescRes : toggle.closeDrawerDescRes;
			ActionBarDrawerToggle.Delegate delegate = toggle.delegate;
			if (!toggle.warnedNoIndicator && !delegate.isNavigationVisible()) {
				Log.w("ActionBarDrawerToggle",
						"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
				toggle.warnedNoIndicator = true;
			}
			delegate.setActionBarUpIndicator(toggle.upIndicator, contentDescRes);
		}
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Search stays hidden while the drawer is open, and only when searchVisible is set.
		if (searchVisible) {
			// Hide the search spyglass if the drawer is open
			boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
			menu.findItem(R.id.action_search).setVisible(!drawerOpen);
		}

		// Every item except search and language selection shows or hides together, according to
		// menuHidden.
		boolean visible = !menuHidden;
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i) != menu.findItem(R.id.action_search)) {
				if (menu.getItem(i) != menu.findItem(R.id.language_selection)) {
					menu.getItem(i).setVisible(visible);
				}

			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

}
