/*
 * Runs the home screen's start-up work once the navigation menu is built. It refreshes the sign-in
 * state, loads the preferences and label map, may ask for an in-app review, may start a download
 * for a missing audio package, asks for notification permission, queues locally stored
 * contributions for upload, and opens a word dialog when launched from a word-of-the-day or push
 * intent. The static fields instance, foregroundInstance and sharedPrefs are set during
 * initNavigationMenu, and showUpdateDialog, checkAndShowUpdate and onActivityResult read
 * sharedPrefs, so they depend on it having run first. A back press opens an exit screen whose
 * result, request 810, either hides a view again or finishes the activity.
 */
package com.seltavik.ld.lang.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.words.AppDataManager;
import app.words.WordDatabase;

import analytics.AnalyticsTracker;

import app.adapters.AudioUpdateSelectionAdapter;
import app.listeners.ClickActions;
import app.listeners.FirestoreFailureListener;
import app.listeners.HomeResultCallback;
import app.listeners.NotificationDialogListener;
import app.listeners.PlayAudioClickListener;
import app.listeners.TaskCompleteListener3;

import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.lang.service.SavePendingContributionToFirebase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.activity.result.contract.ActivityResultContracts;

import notification.WordOfTheDayNotifier;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import model.CategoryItem2;
import model.ContributionRecord;

import o9.i0_2;
import com.google.firebase.auth.FirebaseUser;

import callbacks.HomeRefreshHandler;

public class HomeActivity extends ActionBarWithNavigationActivity implements HomeRefreshHandler {
    /**
     * Editor over sharedPrefs, created in initNavigationMenu and recreated before some writes; it
     * stays null until initNavigationMenu runs, so onNotificationPermissionResult needs that call
     * first.
     */
    public SharedPreferences.Editor editor;
    /**
     * Label strings keyed by label name, copied from ActionBarHomeActivity.getLabels() in
     * initNavigationMenu; every dialog text here is looked up in this map, and it is cleared when
     * the user exits.
     */
    public HashMap labels4;
    /**
     * Wall-clock time taken in initNavigationMenu and saved as dateLastSend only when a network
     * connection is present.
     */
    public long lastSendTime;
    /**
     * Number of passes through the notification-permission check in this instance.
     */
    public int permissionDialogCount = 0;
    /**
     * Registered in a constructor because AndroidX requires launchers to be registered before the
     * activity is started.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Shared by the static and instance code of this class; null until the first
     * initNavigationMenu call.
     */
    public static SharedPreferences sharedPrefs;

    public static HomeActivity instance;
    public static HomeActivity foregroundInstance;
    /**
     * Set to true when the word dialog is opened from a word-of-the-day intent.
     */
    public static boolean isUpdateDialogShown = false;
    /** The home screen that a finished package extraction refreshes, while one is set. */
    public static HomeRefreshHandler homeRefreshHandler;
    public boolean fromWod;
    public boolean fromGcm;

    /**
     * The result of the permission request goes to a HomeResultCallback built with variant 0; the
     * other constructor uses variant 1.
     */
    public HomeActivity() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new HomeResultCallback(this, 0));
    }

    /**
     * Granted turns the word-of-the-day notification on, marks it as the first call and schedules
     * the notifier; denied only turns the flag off. Each write is applied separately.
     */
    public static void onNotificationPermissionResult(HomeActivity activity, Boolean granted) {
        if (granted) {
            activity.editor.putBoolean("sp_show_wod_notification", true).apply();
            activity.editor.putBoolean("wod_call_for_first_time", true).apply();
            new WordOfTheDayNotifier(activity).schedule();
        } else {
            activity.editor.putBoolean("sp_show_wod_notification", false).apply();
        }
    }

    @Override
    public final void initNavigationMenu() {
        if (AppDataManager.getUserDisplayName() == null) {
            System.out.println("User Delete user name is null. from HomeActivity");
            // Without a stored display name, the login state is set from whether the auth
            // instance's f field is non-null.
            setFirebaseLoginState(FirebaseAuth.getInstance().f != null);
        } else {
            System.out.println("User Delete user name is not null. from HomeActivity");
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
            FirebaseAuth instance = FirebaseAuth.getInstance(firebaseUser.m());
            i0_2 callback = new i0_2(instance, 0);
            instance.getClass();
            instance.e.zzw(instance.a, firebaseUser, callback);
        }
        super.initNavigationMenu();

        foregroundInstance = this;
        // Mode 0 is Context.MODE_PRIVATE; every later preference read in this class goes through
        // this store.
        sharedPrefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        this.editor = sharedPrefs.edit();
        instance = this;
        // Once a language has been chosen, the label map is rebuilt from AppDataManager before
        // labels4 copies it below.
        if (sharedPrefs.getBoolean("to_check_language_selected", false)) {
            ActionBarHomeActivity.labels = new HashMap();
            ActionBarHomeActivity.labels = AppDataManager.getInstance(ActionBarHomeActivity.appContext).getStringValues(null);
        }
        System.out.println("current target id :-" + sharedPrefs.getInt("target_language_id", 0));
        this.labels4 = ActionBarHomeActivity.getLabels();
        Long valueOf = Long.valueOf(AppDataManager.getTodayMillis());
        Long valueOf2 = Long.valueOf(sharedPrefs.getLong("day_to_stop_time", 0));
        // Runs only while the purchase flag is set and the user has not opted out; the flag is
        // cleared first, so one set flag gives at most one review request. With day_to_stop_time
        // unset (0), any real day passes the check below, e.g. today 1700000000000 >= 0.
        if (!sharedPrefs.getBoolean("dontShowAgain", false) && sharedPrefs.getBoolean("inapp_purchase", false)) {
            this.editor.putBoolean("inapp_purchase", false).apply();
            if (valueOf.longValue() >= valueOf2.longValue()) {
                this.editor.putBoolean("show_appriater", true);
                this.editor.apply();
                AppDataManager.requestInAppReview(this);
            }
        }
        this.lastSendTime = System.currentTimeMillis();
        System.out.println("Date :- " + this.lastSendTime + " : " + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(this.lastSendTime)));
        // The download starts only when no download or extraction is running, the device is
        // online, a language is chosen and the stop flag is off.
        if (!AppDataManager.isDownloadInProgress(this) && !AppDataManager.isExtracting(this) && AppDataManager.isNetworkConnected(this) && sharedPrefs.getBoolean("to_check_language_selected", false) && !sharedPrefs.getBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false)) {
            AppDataManager instance2 = AppDataManager.getInstance(this);
            instance2.getClass();
            String firstNotInstalledPackage = AppDataManager.getFirstNotInstalledPackage();
            System.out.println("lang name uninstalled audio : " + firstNotInstalledPackage);
            // A null or empty package name means every package is installed, so nothing is
            // fetched.
            if (!(firstNotInstalledPackage == null || firstNotInstalledPackage.equalsIgnoreCase(""))) {
                PrintStream printStream2 = System.out;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("lang name audio :");
                sb2.append(firstNotInstalledPackage.replaceAll(" ", ""));
                sb2.append(" - ");
                sb2.append(AppDataManager.baseLanguageName != null ? AppDataManager.baseLanguageName.replaceAll(" ", "") : "");
                sb2.append(" - ");
                sb2.append(sharedPrefs.getString("target_language_name", "").replaceAll(" ", ""));
                printStream2.println(sb2.toString());
                // Names are compared with all spaces removed and case ignored, so "British English"
                // matches "britishenglish". The package is fetched only if it matches the base
                // language or the target language, and the busy and network checks are repeated
                // just before starting the service.
                if ((firstNotInstalledPackage.replaceAll(" ", "").equalsIgnoreCase(AppDataManager.baseLanguageName != null ? AppDataManager.baseLanguageName.replaceAll(" ", "") : "") || firstNotInstalledPackage.replaceAll(" ", "").equalsIgnoreCase(sharedPrefs.getString("target_language_name", "").replaceAll(" ", ""))) && !AppDataManager.isDownloadInProgress(this) && !AppDataManager.isExtracting(this) && AppDataManager.isNetworkConnected(this)) {
                    Intent intent = new Intent(this, DownloadPackageService.class);
                    intent.putExtra("productId", firstNotInstalledPackage);
                    intent.putExtra("isPackageOrAudio", false);
                    intent.putExtra("isUpdateOrOriginal", false);
                    startService(intent);
                }
            }
            this.editor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false).apply();
        }
        // POST_NOTIFICATIONS is a runtime permission from API 33 on, so older versions skip the
        // whole check.
        if (Build.VERSION.SDK_INT >= 33 && sharedPrefs.getBoolean("to_check_language_selected", false)) {
            Context context = foregroundInstance;
            // A result other than 0 (PERMISSION_GRANTED) means the permission is not held yet.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                // Once the flag below is true, the permission is never asked about again.
                if (!sharedPrefs.getBoolean("is_alert_dialog_notification_show", false)) {
                    System.out.println("count :- " + this.permissionDialogCount);
                    // The explanation dialog is only shown on the second pass
                    if (this.permissionDialogCount == 1) {
                        new AlertDialog.Builder(this).setMessage((CharSequence) this.labels4.get("lblNotificationPermissionMsg")).setPositiveButton((CharSequence) this.labels4.get("lblAllow"), new NotificationDialogListener(this, 1)).setNegativeButton((CharSequence) this.labels4.get("lblCancelAlert"), new NotificationDialogListener(this, 0)).setCancelable(false).show();
                    }
                    // The counter only grows, so passes go 0 (no dialog), 1 (dialog), 2 and later
                    // (no dialog): at most one dialog per instance.
                    this.permissionDialogCount++;
                }
            } else {
                // Permission already held; checkAndShowUpdate needs this flag before it shows the
                // update dialog on API 33 and later.
                this.editor.putBoolean("is_alert_dialog_notification_show", true).apply();
            }
        }
        if (AppDataManager.isNetworkConnected(this)) {
            AppDataManager instance3 = AppDataManager.getInstance(this);
            instance3.getClass();
            // Contributions stored locally while offline are uploaded once a connection is available
            ArrayList arrayList = new ArrayList();
            try {
                // ContributionRecord is built from columns 0, 2, 3, 4 and 6 (c_id, category,
                // post_details, timestamp, audioPath); entity_id and table_name are selected but
                // not passed on.
                Cursor rawQuery = AppDataManager.database.rawQuery("select c_id, entity_id, category, post_details, timestamp, table_name, audioPath from firebase_contribution", null);
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    arrayList.add(new ContributionRecord(rawQuery.getInt(0), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4), rawQuery.getString(6)));
                    rawQuery.moveToNext();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // An empty table queues no work, but dateLastSend is still written below.
            if (arrayList.size() > 0) {
                PrintStream printStream3 = System.out;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Split check : ");
                sb3.append(arrayList);
                printStream3.println(sb3.toString());
                Intent putExtra = new Intent(this, SavePendingContributionToFirebase.class);
                Context context2 = SavePendingContributionToFirebase.appContext;
                System.out.println("Split check : enqueueWork");
                // The upload job gets its context and record list through static fields on
                // SavePendingContributionToFirebase, enqueued with job id 1006.
                SavePendingContributionToFirebase.appContext = this;
                app.quiz.JobServiceEnqueuer.enqueueWork(this, SavePendingContributionToFirebase.class, 1006, putExtra);
                SavePendingContributionToFirebase.pendingContributions = arrayList;
                System.out.println("Contribute FireStore : enqueueWork");
                System.out.println("Split check : enqueueWork");
                PrintStream printStream4 = System.out;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Split check : ");
                sb4.append(arrayList);
                printStream4.println(sb4.toString());
            }
            // commit writes synchronously, unlike the apply calls elsewhere in this method.
            this.editor = sharedPrefs.edit();
            this.editor.putLong("dateLastSend", this.lastSendTime);
            this.editor.commit();
        }
        this.fromWod = getIntent().getBooleanExtra("fromWod", false);
        this.fromGcm = getIntent().getBooleanExtra("fromGcm", false);
        // The word dialog opens only if word_of_the_day_dialog_showed is still false.
        if (this.fromWod && !sharedPrefs.getBoolean("word_of_the_day_dialog_showed", false)) {
            // Clearing the extra on the launch intent stops a later pass over the same intent from
            // opening the dialog again.
            getIntent().putExtra("fromWod", false);
            try {
                AnalyticsTracker.getInstance(this).logEvent("user_action", "word_dialog_page_clicked", "from_WOD");
            } catch (Exception e2) {
                // An analytics failure is rethrown unchecked, which stops the rest of this method.
                throw new RuntimeException(e2);
            }
            // The dialog gets the msgWordOfTheDay label as its title plus the word's name, id (0
            // if missing) and category, marked as a super category.
            Intent putExtra2 = new Intent(this, WordDialog.class).putExtra("categoryName", (String) this.labels4.get("msgWordOfTheDay"));
            String stringExtra = getIntent().getStringExtra("wordName");
            putExtra2.putExtra("wordName", getIntent().getStringExtra("wordName"));
            putExtra2.putExtra("wordId", getIntent().getIntExtra("wordId", 0));
            PrintStream printStream5 = System.out;
            StringBuilder sb5 = new StringBuilder();
            sb5.append("Wod get category name : = ");
            sb5.append(getIntent().getStringExtra("wordCategoryName"));
            printStream5.println(sb5.toString());
            PrintStream printStream6 = System.out;
            StringBuilder sb6 = new StringBuilder();
            sb6.append("Wod word name : = ");
            sb6.append(stringExtra);
            printStream6.println(sb6.toString());
            putExtra2.putExtra("wordCategoryName", getIntent().getStringExtra("wordCategoryName"));
            putExtra2.putExtra("fromWod", true);
            putExtra2.putExtra("categoryType", "super category");
            startActivity(putExtra2);
            isUpdateDialogShown = true;
            System.out.println("isCheckForUpdateDialogNotShow in home activity show dialog :- " + isUpdateDialogShown);
        }
        // The push path clears its extra the same way, and opens the dialog only for a non-zero
        // gcm_entity_id.
        if (this.fromGcm) {
            getIntent().putExtra("fromGcm", false);
            if (getIntent().getIntExtra("gcm_entity_id", 0) != 0) {
                Intent putExtra3 = new Intent(this, WordDialog.class).putExtra("categoryName", (String) this.labels4.get("msgWordOfTheDay"));
                putExtra3.putExtra("wordId", getIntent().getIntExtra("gcm_entity_id", 0));
                putExtra3.putExtra("fromGcm", true);
                startActivity(putExtra3);
            }
        }
        PrintStream printStream7 = System.out;
        StringBuilder sb7 = new StringBuilder();
        sb7.append("purchased :- ");
        sb7.append((String) this.labels4.get("lblPurchased"));
        printStream7.println(sb7.toString());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 810 is the request code onBackPressed uses for AppExitActivity, and -1 is RESULT_OK.
        if (i == 810 && i2 == -1) {
            // Without IS_TO_APP_EXIT the user stayed, so the view shown on back press is hidden
            // again (8 is View.GONE).
            if (intent == null || !intent.getBooleanExtra("IS_TO_APP_EXIT", false)) {
                View view = HomePhoneActivity.hiddenView;
                if (view != null) {
                    view.setVisibility(8);
                    return;
                }
                return;
            }
            this.editor = sharedPrefs.edit();
            this.editor.putBoolean("isExit", true);
            this.editor.apply();
            // When the image package was never downloaded, IMAGE_UPDATE_LATER is reset to false
            // before exiting.
            if (!sharedPrefs.getBoolean("image_package_downloaded", false)) {
                this.editor.putBoolean("IMAGE_UPDATE_LATER", false).apply();
            }
            HashMap hashMap = this.labels4;
            if (hashMap != null) {
                hashMap.clear();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and closes without animation; the exit screen opens
        // only when it is closed.
        if (drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START, false);
            return;
        }
        View view = HomePhoneActivity.hiddenView;
        if (view != null) {
            // 0 is View.VISIBLE; onActivityResult hides this view again if the user does not exit.
            view.setVisibility(0);
        }
        startActivityForResult(new Intent().setClass(this, AppExitActivity.class), 810);
    }

    public final void checkImageVersion() {
        // One-element array so the completion listener has a long it can write into from outside
        // this method.
        final long[] jArr = {0};
        if (FirebaseAuth.getInstance().f != null) {
            new ArrayList();
            // Signed in: the listener gets this activity and the array and handles the
            // data_version/image document read from Firestore.
            FirebaseFirestore.d().b("data_version").d("image").d().addOnCompleteListener(new TaskCompleteListener3(0, this, jArr)).addOnFailureListener(new FirestoreFailureListener(0));
        } else {
            // Not signed in: the update check runs at once and sp_date_last_lauch_audio_version is
            // reset to 0.
            checkAndShowUpdate();
            this.editor.putLong("sp_date_last_lauch_audio_version", 0);
            this.editor.apply();
        }
    }


    /**
     * Builds the non-cancelable update dialog: one pre-selected row per pending audio language,
     * plus an image option shown only when an image update is available. OK hands the checkbox,
     * the language list and the dialog to PlayAudioClickListener; Later goes to ClickActions.
     */
    public final void showUpdateDialog() {
        final ArrayList arrayList = new ArrayList();
        Dialog dialog = new Dialog(this, R.style.MyCustomDialogThemeWithParentWidth);
        dialog.setContentView(R.layout.update_dialog_layout);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.dialog_msg);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_audio_update);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_image_update);
        ListView listView = (ListView) dialog.findViewById(R.id.list_update_audio_lang);
        Button button = (Button) dialog.findViewById(R.id.btn_ok);
        final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkbox_image_update);
        Button button2 = (Button) dialog.findViewById(R.id.btn_later);
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.ll_image_update);
        RelativeLayout relativeLayout2 = (RelativeLayout) dialog.findViewById(R.id.main_layout);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ll_list);
        textView.setText((CharSequence) this.labels4.get("lblAvailableUpdate"));
        textView2.setText((CharSequence) this.labels4.get("lblImage"));
        textView3.setText((CharSequence) this.labels4.get("lblAudio"));
        textView4.setText((CharSequence) this.labels4.get("lblDownloadImages"));
        button.setText((CharSequence) this.labels4.get("lblUpdate"));
        button2.setText((CharSequence) this.labels4.get("lblLater"));

        if (SplashActivity.langNameListToDownload != null && SplashActivity.langNameListToDownload.size() > 0) {
            for (int i = 0; i < SplashActivity.langNameListToDownload.size(); i++) {
                WordDatabase.getInstance(foregroundInstance);
                // The column name cannot be bound, so closing brackets are escaped; the name pattern is bound
                String baseLanguageColumn = sharedPrefs.getString("base_language_name", "").replace("]", "]]");
                // Each pending name is matched as a prefix, e.g. an entry "hindi" becomes the
                // pattern "hindi%"; the second column is the one named by base_language_name.
                Cursor rawQuery = WordDatabase.database.rawQuery("select key_type_id, [" + baseLanguageColumn + "] " + " from ctrl_language where key_type_name Like  ?  ", new String[]{((String) SplashActivity.langNameListToDownload.get(i)) + "%"});
                // Only the first matching row is used for each pending name.
                rawQuery.moveToFirst();
                String languageName = AppDataManager.capitalizeWords(rawQuery.getString(1));
                CategoryItem2 categoryItem2 = new CategoryItem2(rawQuery.getInt(0), languageName);
                System.out.println("lang name : " + languageName);
                // Every language starts selected; the same list instance is given to the adapter
                // and to the OK listener.
                categoryItem2.selected = Boolean.TRUE;
                arrayList.add(categoryItem2);
            }
            listView.setAdapter(new AudioUpdateSelectionAdapter(this, arrayList));
        } else {
            // No pending languages: the audio heading and list are hidden.
            textView3.setVisibility(8);
            listView.setVisibility(8);
        }
        if (sharedPrefs.getBoolean("is_image_update_available", false)) {
            relativeLayout.setVisibility(0);
            checkBox.setChecked(true);
        } else {
            // No image update: both the image row and its message text are hidden.
            relativeLayout.setVisibility(8);
            textView2.setVisibility(8);
        }
        button.setOnClickListener(new PlayAudioClickListener(this, checkBox, arrayList, dialog, 2));
        button2.setOnClickListener(new ClickActions(0, this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Neither HomeRefreshHandler callback does anything here.
     */
    @Override
    public Void refresh() {
        return null;
    }

    @Override
    public void setAllSelected(boolean enabled) {
    }

    /**
     * The argument is not used; this form calls the base constructor with true and registers
     * callback variant 1.
     */
    public HomeActivity(int i) {
        super(true);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new HomeResultCallback(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the update dialog when an image update is flagged or at least one audio language is
     * pending. From API 33 on it also waits for is_alert_dialog_notification_show, e.g. on API 34
     * with the permission not yet granted nothing is shown.
     */
    public final void checkAndShowUpdate() {
        if (sharedPrefs.getBoolean("is_image_update_available", false) || (SplashActivity.langNameListToDownload != null && SplashActivity.langNameListToDownload.size() > 0)) {
            if (Build.VERSION.SDK_INT < 33) {
                showUpdateDialog();
            } else if (sharedPrefs.getBoolean("is_alert_dialog_notification_show", false)) {
                showUpdateDialog();
            }
        }
    }
}
