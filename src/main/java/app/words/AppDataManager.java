/*
 * Keeps the app's shared state in static fields and one preferences file, and does its common work
 * through static methods. getInstance has to run first. Its constructor sets appContext, which
 * prefs() uses, and it opens the static database that every table method queries directly, so
 * those methods fail with a NullPointerException before then. Purchases are recorded twice: in
 * local tables and in the signed-in user's online inapp_details, under document ids made of
 * lang_Punjabi_ plus the product id. A download copies its file on the caller's thread and then
 * starts a ZipExtractTask on the main thread.
 */
package app.words;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.punjabi.R;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import app.billing.BillingSession;
import app.config.CallbackHolder;
import app.config.DiskEntryEditor;
import app.config.ErrorHandler;
import app.config.ExpireDialogCloseListener;
import app.config.InAppDetailUploadListener;
import app.config.LanguageConstants;
import app.config.LanguageStore;
import app.config.PremiumPageClickListener;
import app.config.SubExpireDismissListener;
import app.config.SubExpirePremiumListener;
import app.config.SubscriptionCheckListener;
import app.config.SuccessHandler;
import app.internal.MultiAdapter;
import app.listeners.MultiTaskHandler;
import app.listeners.ResultCallback;
import app.model.SubscriptionDetail;
import callbacks.AdCallbackListener;
import database.CollectionReference;
import database.DocumentSnapshot;
import model.CategoryItem2;
import model.LanguageItem;
import model.PackageInfo;
import model.WodCategoryItem;
import model.WordEntry;
import sync.UploadCallback;

/**
 * The app's shared state and common actions: the languages in use and the launch state, the user
 * database (userDB.db at the mainDBextractionPath preference) with its purchase, favourite,
 * category, staple, score and audio package tables, network checks, toasts and prompts, and the
 * signed-in user's id and name.
 */
public class AppDataManager {
    /**
     * Every preference this class reads or writes lives in this one private file, from languages
     * and paths to download and purchase flags.
     */
    public static final String PREFS_NAME = "com.seltavik.ld.lang.german.myPref";

    /**
     * Assigned only by getInstance in this class, and not cleared here.
     */
    public static AppDataManager instance;
    /**
     * Set by the constructor. prefs() reads through it, so prefs() only works once an instance has
     * been built.
     */
    public static Context appContext;
    /** The user database; getInstance opens it. */
    public static SQLiteDatabase database;

    /** 0 until the splash screen has started the app in this process; screens go to the splash while it is 0. */
    public static int launchState = 0;
    /** The base language's name, lower-cased; it is also its column name in the language package. */
    public static String baseLanguageName;
    /** The target language's name; also its column name in the language package. */
    public static String targetLanguageName;
    /** The base language's key_type_id. */
    public static int languageId;
    /** The target language's key_type_id. */
    public static int targetLanguageId;
    /** The name of the app's default language, the one assumed when none is stored. */
    public static String defaultLanguage = "British English";
    /** True when the base language is written in a script that needs the app's own font (ids 45 and 37). */
    public static boolean checkTtfForBase;
    /** True when the target language needs the app's own font. */
    public static boolean checkTtfForTarget;
    public static boolean isTurboPlaying;
    public static boolean isAudioDownloadPending;
    /** The subscription reminder or expiry dialog on screen, if any. */
    public static Dialog subscriptionDialog;

    /**
     * Makes setCrashHandler a one-time step. A second install would wrap the first handler and
     * reset launchState twice per crash.
     */
    private static boolean crashHandlerSet;
    /** The last extraction that this class started. */
    private static AsyncTask extractionTask;
    /**
     * True only while download is fetching, and only in this process. It is not stored, so a
     * restart forgets it.
     */
    private static boolean downloading;

    /**
     * Keeps the application context, which the screens' labels also use until a screen has
     * started.
     */
    public AppDataManager(Context context) {
        // Keeping the application context rather than the screen means this static field does not
        // hold an activity alive. The given context is used only when getApplicationContext
        // returns null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Fills the screen's shared context only while it is still unset, so a context a screen
        // stored first is kept.
        if (ActionBarHomeActivity.appContext == null) {
            ActionBarHomeActivity.appContext = appContext;
        }
    }

    // ---------------------------------------------------------------- instance and state

    /**
     * The shared instance. The first call opens the user database, copying the shipped userDB.db
     * from the assets when it is not at the extraction path yet, and loads the stored languages
     * into the static state that is still unset.
     */
    public static synchronized AppDataManager getInstance(Context context) {
        // The method is synchronized, so concurrent first calls build one instance and open the
        // database once.
        if (instance == null) {
            instance = new AppDataManager(context);
        }
        // Also reopens a database that was closed after the first call, so a later call does not
        // hand back a closed one.
        if (database == null || !database.isOpen()) {
            openDatabase(appContext);
        }
        // Only missing values are loaded, so a language already set in memory is not overwritten.
        // While no base language is stored it stays null, and every call reads the preferences
        // again until one is stored.
        if (baseLanguageName == null || targetLanguageName == null) {
            loadLanguageState(prefs());
        }
        return instance;
    }

    /**
     * The shared instance, built on the application when no screen has asked for it yet.
     */
    public static AppDataManager getSingletonInstance() {
        // Unlike getInstance, an existing instance is returned without checking the database or
        // the languages, so a closed database is not reopened here.
        if (instance == null) {
            return getInstance(GlobalApplication.getInstance());
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void openDatabase(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The stored path is used as a folder prefix and joined straight to the file name, so it
        // must end with a separator. A stored "/a/b/" gives "/a/b/userDB.db", while "/a/b" would
        // give "/a/buserDB.db".
        String dir = sp.getString("mainDBextractionPath", "");
        if (dir == null || dir.equals("")) {
            // Without a stored path the files folder is used, with the separator added for the
            // join below.
            dir = context.getFilesDir().getAbsolutePath() + File.separator;
        }
        File file = new File(dir + "userDB.db");
        if (!file.exists()) {
            // The folder is created first because the copy below can't open a file in a missing
            // folder; the result of mkdirs is not checked.
            file.getParentFile().mkdirs();
            try {
                SplashActivity.copyStream(context.getAssets().open("userDB.db"), new FileOutputStream(file));
            } catch (Exception e) {
                // A copy that failed partway is removed, so the open below makes a new empty
                // database rather than opening a truncated one.
                file.delete();
                // Without a shipped copy the database starts empty and createMissingTables fills it.
                Log.w("AppDataManager", "userDB.db not copied from the assets: " + e);
            }
        }
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Runs on every open, so a shipped or older copy gets the tables and columns the other
        // methods query before any of them runs.
        createMissingTables();
    }

    private static void loadLanguageState(SharedPreferences sp) {
        if (baseLanguageName == null) {
            // Stays null until a base language is chosen (CategoryFragment waits for one).
            String base = sp.getString("base_language_name", null);
            // Lower-cased with the English locale, so the result does not depend on the device
            // language; a missing name stays null rather than empty.
            baseLanguageName = base == null ? null : base.toLowerCase(Locale.ENGLISH);
            // A missing id reads as 0, which is neither 45 nor 37, so no special font is asked
            // for.
            languageId = sp.getInt("base_language_id", 0);
            checkTtfForBase = languageId == 45 || languageId == 37;
        }
        if (targetLanguageName == null) {
            loadTargetLanguage(sp);
        }
    }

    private static void loadTargetLanguage(SharedPreferences sp) {
        // Unlike the base name, a missing target name reads as empty rather than null. After this
        // runs, getInstance's reload check no longer fires for the target.
        targetLanguageName = sp.getString("target_language_name", "");
        targetLanguageId = sp.getInt("target_language_id", 0);
        checkTtfForTarget = targetLanguageId == 45 || targetLanguageId == 37;
    }

    /**
     * Reads the base language's name back from the preferences, after a screen has stored a new
     * one.
     */
    public static void loadBaseLanguageName() {
        SharedPreferences sp = prefs();
        // Here a missing name becomes empty, not null as in loadLanguageState. toLowerCase
        // therefore can't fail, and baseLanguageName is non-null afterwards.
        baseLanguageName = sp.getString("base_language_name", "").toLowerCase(Locale.ENGLISH);
        languageId = sp.getInt("base_language_id", 0);
        checkTtfForBase = languageId == 45 || languageId == 37;
    }

    /**
     * Takes the base language that the splash screen has just stored, with its code.
     */
    public static void setBaseLanguage(Context context, String languageCode) {
        // The stored name and id are read first. The code is then written with apply, which
        // updates the in-memory preferences at once and the file later.
        loadBaseLanguageName();
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString("base_language_code", languageCode).apply();
    }

    /**
     * Takes the target language that the splash screen has just stored, with its code.
     */
    public static void setTargetLanguage(Context context, String languageCode) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        // Same order as for the base language: the stored target is read, then its code is saved.
        loadTargetLanguage(sp);
        sp.edit().putString("target_language_code", languageCode).apply();
    }

    /**
     * Installs, once, a handler for uncaught exceptions that resets launchState, so that the next
     * start goes through the splash screen, and then passes the exception on.
     */
    public static synchronized void setCrashHandler() {
        if (crashHandlerSet) {
            return;
        }
        crashHandlerSet = true;
        // The previous handler is kept and called last, so the platform's usual crash handling
        // still follows the reset. Without a previous handler, the exception ends here after
        // logging.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Resetting first means the reset happens even if the handler called next ends the
            // process.
            launchState = 0;
            Log.e("AppDataManager", "Uncaught exception, the next start goes through the splash", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Starts the splash screen as the only screen of a new task.
     */
    public static void navigateToSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK, which works only
        // together with it, removes every screen already in the task, so back does not return to
        // them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Sets launchState to 0 when the running package is not this app's own package, as with a
     * repackaged copy.
     */
    public static void validateInstallation() {
        GlobalApplication application = GlobalApplication.getInstance();
        // Before the application is attached its base context is null. The name is then null,
        // which fails the check below and resets launchState too.
        String packageName = application.getBaseContext() == null ? null : application.getPackageName();
        // Comparing from the literal's side keeps a null name from throwing.
        if (!"com.seltavik.ld.lang.punjabi".equals(packageName)) {
            launchState = 0;
        }
    }

    /**
     * Tells the user that this installation can't run.
     */
    public static void handleInvalidInstallation(Activity activity) {
        // Uses the app's own msg_error string resource, not a loaded label.
        Toast.makeText(activity, activity.getString(R.string.msg_error), Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- network and messages

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service there is no way to tell, and the answer is offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * True when online. Offline, and with showMessage set, the message is shown as a toast (the
     * internet error label when message is null).
     */
    public static boolean checkNetworkConnection(Context context, Boolean showMessage, String message) {
        if (isNetworkConnected(context)) {
            return true;
        }
        // A null flag counts as false: checkNetworkConnection(ctx, null, "x") while offline
        // returns false and shows no toast.
        if (showMessage != null && showMessage) {
            showLongToast(context, message != null ? message : label("msgInternetErrorAlert", "No internet connection."));
        }
        return false;
    }

    private static String label(String key, String fallback) {
        // A missing label falls back to the English text the caller passes, so dialogs and toasts
        // have text even for keys the loaded labels lack.
        Object value = ActionBarHomeActivity.getLabels().get(key);
        return value != null ? value.toString() : fallback;
    }

    private static String text(Object message) {
        // Turns null into an empty text, so the toast and dialog builders never get null.
        return message == null ? "" : message.toString();
    }

    public static void showLongToast(Context context, Object message) {
        Toast.makeText(context, text(message), Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, text(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * A long toast in the centre of the screen.
     */
    public static void showCenteredToast(Context context, String message) {
        Toast toast = Toast.makeText(context, text(message), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A long toast drawn as a rounded dark panel with white text.
     */
    public static void showStyledToast(Context context, String message) {
        TextView view = new TextView(context);
        view.setText(text(message));
        // Colours are ARGB: white text on a dark grey whose alpha of 0xE0 leaves it slightly
        // see-through. The padding and the radius are raw pixels, not scaled by density.
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 24, 40, 24);
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setColor(0xE0303030);
        background.setCornerRadius(24f);
        view.setBackground(background);
        Toast toast = new Toast(context);
        // A toast built with new has no view of its own, so the styled text view is set as its
        // whole content.
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * A message dialog with an OK button.
     */
    public static void showAlertDialog(Context context, Object message) {
        // OK only dismisses; by default back or a tap outside can also cancel this dialog.
        new AlertDialog.Builder(context).setMessage(text(message))
                .setPositiveButton(label("lblOkAlert", "OK"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A message that can't be cancelled; its OK button closes the activity, which has nothing to
     * show without what the message is about.
     */
    public static void showActivityAlert(Activity activity, String message) {
        // A missing or finishing activity gets no dialog, because attaching a window to a screen
        // that is going away can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancellable, so back can't leave the screen open behind a closed message; OK is the
        // only way out, and it finishes the screen.
        new AlertDialog.Builder(activity).setMessage(text(message)).setCancelable(false)
                .setPositiveButton(label("lblOkAlert", "OK"), (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /**
     * Offers to download the audio of a language. A download already running or an extraction
     * only gets a toast, as does a missing connection.
     */
    public static void showDownloadPrompt(Context context, String languageName) {
        // The language line is capitalized word by word, so "british english" shows as British
        // English; a null name shows an empty line.
        String message = label("msgAudioNotFound", "The audio of this word is not installed.") + "\n"
                + capitalizeWords(languageName == null ? "" : languageName);
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(label("lblOkAlert", "OK"), (dialog, which) -> {
                    dialog.dismiss();
                    // Checked when OK is pressed, not when the prompt opens, so a download or
                    // extraction started in between is still caught.
                    if (isDownloadInProgress(context) || isExtracting(context)) {
                        showLongToast(context, label("msgStopMultipleDownloading", "A download is already running."));
                    } else if (!isNetworkConnected(context)) {
                        showLongToast(context, label("msgInternetErrorAlert", "No internet connection."));
                    } else {
                        new AudioPackageDownloadTask(context, languageName, false).execute();
                    }
                })
                .setNegativeButton(label("lblCancelAlert", "Cancel"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows or updates the download notification; until the work is finished the user can't swipe
     * it away.
     */
    public static void showNotification(String message, Context context, boolean finished) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Creating a channel that already exists changes only its name and description, so this
        // just re-registers it on each update. The channel has low importance, so the notification
        // makes no sound.
        String channelId = "downloads";
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setOngoing(!finished)
                .setAutoCancel(finished);
        // The fixed id 1001 makes every call replace the same notification instead of adding one.
        // It stays ongoing until finished, and after that a tap removes it.
        manager.notify(1001, builder.build());
    }

    /**
     * Asks for a rating once the screens have set show_appriater: rate opens the store page,
     * later asks again three days on, no stops the requests.
     */
    public static void requestInAppReview(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, 0);
        // All three must allow it: the screens' request flag has to be set, no earlier rate or no
        // answer may be recorded, and the activity has to be live.
        if (!sp.getBoolean("show_appriater", false) || sp.getBoolean("dontShowAgain", false) || activity.isFinishing()) {
            return;
        }
        // Cleared before the dialog shows, so any answer, or none, uses up this request; the flag
        // has to be set again before another prompt.
        sp.edit().putBoolean("show_appriater", false).apply();
        // Later stores day_to_stop_time as today's local midnight plus 3 × 86400000 ms, so
        // midnight T gives T + 259200000. Rate and No both set dontShowAgain, which the check
        // above honours.
        new AlertDialog.Builder(activity).setMessage(label("lblAppRateReminder", "Enjoying the app? Please rate it."))
                .setPositiveButton(label("lblSettingRateApp", "Rate"), (dialog, which) -> {
                    sp.edit().putBoolean("dontShowAgain", true).apply();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    // The market address needs a store app. Without one, startActivity throws
                    // ActivityNotFoundException and the web page of the same package is opened
                    // instead.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNeutralButton(label("lblLater", "Later"), (dialog, which) ->
                        sp.edit().putLong("day_to_stop_time", getTodayMillis() + 3 * 86400000L).apply())
                .setNegativeButton(label("lblNoAlert", "No"), (dialog, which) ->
                        sp.edit().putBoolean("dontShowAgain", true).apply())
                .show();
    }

    // ---------------------------------------------------------------- views and text

    /**
     * Enables every view inside the layout, nested ones included.
     */
    public static void enableViews(ViewGroup layout) {
        setEnabled(layout, true, null);
    }

    /**
     * Disables every view inside the layout, so a game can't be played while paused or over.
     */
    public static void disableViews(ViewGroup layout) {
        setEnabled(layout, false, null);
    }

    /**
     * Enables every view inside the layout apart from the given one.
     */
    public static void enableViewsExcept(ViewGroup layout, View except) {
        setEnabled(layout, true, except);
    }

    /**
     * While turbo play runs, only its play toggle stays usable: the other views of the layout are
     * disabled.
     */
    public static void updatePlayToggle(ViewGroup layout, View toggle) {
        // The walk does not enter the toggle, so the toggle's own children keep whatever state
        // they had.
        setEnabled(layout, false, toggle);
        // The walk skips the toggle and leaves it as it was, so it is enabled here explicitly.
        toggle.setEnabled(true);
    }

    /**
     * Only the layout's descendants change, never the layout itself; a null layout is ignored.
     */
    private static void setEnabled(ViewGroup layout, boolean enabled, View except) {
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // The excepted view and everything inside it are left untouched, because the walk
            // neither changes it nor descends into it.
            if (child == except) {
                continue;
            }
            // A group is changed first and then walked, so nested layouts end up in the same state
            // as their children.
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setEnabled((ViewGroup) child, enabled, except);
            }
        }
    }

    /**
     * Fades the view out over a second and leaves it invisible.
     */
    public static void fadeOutView(View view) {
        // The end action runs only when the animation ends normally, not when it is cancelled. It
        // then puts alpha back to 1, so a later setVisibility(VISIBLE) shows the view fully.
        view.animate().alpha(0f).setDuration(1000).withEndAction(() -> {
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(1f);
        }).start();
    }

    /**
     * The text with its first letter in upper case; null stays null.
     */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first char changes and the rest is kept: "hELLO" gives "HELLO". An empty text
        // comes back as it is.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Every word with its first letter in upper case and the rest in lower case, e.g. "british
     * english" gives "British English"; null stays null.
     */
    public static String capitalizeWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            // A char is upper-cased when it opens the text or follows whitespace, and every other
            // char is lower-cased: "new  YORK" gives "New  York", with the double space kept.
            builder.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * The start of today in local time, in milliseconds.
     */
    public static long getTodayMillis() {
        // Uses the device's time zone, so the value is local midnight, not UTC midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Hex of the HMAC-SHA256 of today's UTC date (yyyyMMdd) keyed with the value: the daily token
     * that the package server and the app both derive from a shared key.
     */
    public static String computeHmacSha256(String key) {
        if (key == null) {
            return null;
        }
        try {
            // The date is taken in UTC, so every device signs the same message on the same day. At
            // 02:00 in a zone five and a half hours ahead, UTC is still the previous evening, so
            // the previous day's date is signed.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A new Mac per call; a Mac keeps state between init and doFinal, so it is not shared
            // between calls.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(format.format(new Date()).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes exactly two lowercase hex digits, negative bytes included (-1
                // gives ff), so the 32-byte digest gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure gives null, as a null key does, so callers have to handle a missing
            // token.
            e.printStackTrace();
            return null;
        }
    }

    // ---------------------------------------------------------------- labels

    /**
     * The labels of the user's language for the given keys, or all of them for null keys.
     */
    public static HashMap<String, String> getStringValues(ArrayList keys) {
        HashMap<String, String> labels = ActionBarHomeActivity.getLabels();
        if (keys == null) {
            // A copy of the whole map, so changes the caller makes don't reach the shared labels.
            return new HashMap<>(labels);
        }
        HashMap<String, String> values = new HashMap<>();
        for (Object key : keys) {
            // Keys without a label are left out rather than mapped to null. Each key is cast to
            // String, so a key of any other type fails.
            if (labels.containsKey(key)) {
                values.put((String) key, labels.get(key));
            }
        }
        return values;
    }

    /**
     * Puts translated labels (one map per entry) in place of the labels loaded so far.
     */
    public static void replaceStringValues(ArrayList translations) {
        // A null list changes nothing.
        if (translations == null) {
            return;
        }
        // Writes into the shared map itself, so every later label lookup sees the new texts.
        // Entries that are not maps, or that have a null key or value, are skipped, and a later
        // map wins over an earlier one for the same key.
        HashMap<String, String> labels = ActionBarHomeActivity.getLabels();
        for (Object map : translations) {
            if (map instanceof Map) {
                for (Object entry : ((Map) map).entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    if (e.getKey() != null && e.getValue() != null) {
                        labels.put(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
        }
    }

    /**
     * True when the base or target language has audio only for its older words (the supported
     * languages and Urdu), so new words are left out where audio is needed.
     */
    public static boolean isSupportedLanguage() {
        // Null names count as empty. Every comparison ignores case, and a match on either side is
        // enough.
        String target = targetLanguageName == null ? "" : targetLanguageName;
        String base = baseLanguageName == null ? "" : baseLanguageName;
        if (target.equalsIgnoreCase("urdu") || base.equalsIgnoreCase("urdu")) {
            return true;
        }
        for (String language : LanguageConstants.supportedLanguages) {
            if (target.equalsIgnoreCase(language) || base.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- user

    private static FirebaseUser currentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * The signed-in user's id, or null without a user.
     */
    public static String getUserId() {
        FirebaseUser user = currentUser();
        // Reads the uid from the user's userData field. No user gives null, which the purchase
        // methods below treat as signed out.
        return user == null ? null : user.userData.uid;
    }

    /**
     * The signed-in user's name, or null.
     */
    public static String getUserDisplayName() {
        FirebaseUser user = currentUser();
        return user == null ? null : user.userData.displayName;
    }

    /**
     * The address of the signed-in user's picture, which the drawer header shows, or null.
     */
    public static String getUserEmail() {
        FirebaseUser user = currentUser();
        return user == null || user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString();
    }

    /**
     * Logs the start of the check of the user about to be deleted.
     */
    public static void beginUserCheck() {
        Log.i("AppDataManager", "Checking the signed-in user before deleting the account");
    }

    /**
     * Reports a user without stored profile information.
     */
    public static void onMissingUserInfo() {
        Log.w("AppDataManager", "The signed-in user has no stored profile information");
    }

    /**
     * Uploads the file to path in the storage; the callback hears of progress, success and
     * failure.
     */
    public static void uploadFile(FirebaseStorage storage, String path, File file, UploadCallback callback) {
        storage.putFile(path, file)
                .addOnProgressListener(new CallbackHolder(callback), new MultiAdapter(19))
                .addOnSuccessListener(new SuccessHandler(callback, 0))
                .addOnFailureListener(new ErrorHandler(0, path, callback));
    }

    // ---------------------------------------------------------------- user database

    /**
     * Creates the tables of the user database that this class reads when they are not there (an
     * older database), and the columns they gained later.
     */
    public static void createMissingTables() {
        // Each statement runs on its own and a failure is only printed, so one failing table does
        // not stop the rest.
        String[] statements = {
                "CREATE TABLE IF NOT EXISTS key_tag (key_tag_id INTEGER PRIMARY KEY AUTOINCREMENT, user_cat_id INTEGER, pair_key_id INTEGER, db_name TEXT, is_sync INTEGER DEFAULT 0)",
                "CREATE TABLE IF NOT EXISTS installed_audio_package (id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, name TEXT, installed INTEGER DEFAULT 0, isUpdated INTEGER DEFAULT 0, isAudioDelete INTEGER DEFAULT 0)",
                "CREATE TABLE IF NOT EXISTS all_package (product_id TEXT, name TEXT, version TEXT, latest_version TEXT, installed INTEGER DEFAULT 0, isAudioDelete INTEGER DEFAULT 0, is_package INTEGER DEFAULT 0)",
                "CREATE TABLE IF NOT EXISTS high_score (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, game_id INTEGER, score REAL, score_date INTEGER)",
                "CREATE TABLE IF NOT EXISTS 'user_category' ('id_cat' INTEGER NOT NULL,'Cat_name_english' TEXT, 'name_cat' TEXT, 'is_active' INTEGER NOT NULL,'wod_active' INTEGER NOT NULL,PRIMARY KEY ('id_cat'))",
                "CREATE TABLE IF NOT EXISTS 'subscription_detail' ('order_id' STRING NOT NULL,'purchase_token' STRING NOT NULL,'product_id' STRING,'purchase_time' LONG NOT NULL,'expire_time' LONG NOT NULL,'is_auto_renewing' INTEGER NOT NULL ,PRIMARY KEY ('purchase_token'))"};
        for (String statement : statements) {
            try {
                database.execSQL(statement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // CREATE IF NOT EXISTS leaves an older table as it was, so cat_order, which
        // getUserCategories orders by, is added separately.
        addColumn("user_category", "cat_order", "INTEGER DEFAULT 0");
        createInAppDetailTable();
        createUserStapleCategoryTable();
        createStapleWordTable();
    }

    public static void createInAppDetailTable() {
        try {
            // product_id is the key, so insertInAppDetail's REPLACE keeps one row per product and
            // a repeat purchase overwrites the row.
            database.execSQL("CREATE TABLE IF NOT EXISTS inapp_detail (order_id TEXT, purchase_token TEXT, product_id TEXT PRIMARY KEY, purchase_time INTEGER)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createUserStapleCategoryTable() {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS user_staple_category (cat_id INTEGER PRIMARY KEY, cat_name TEXT, new_category_status INTEGER DEFAULT 0, is_syn INTEGER DEFAULT 0)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The staple words: one row per word of the package, and one flag column per staple
     * category.
     */
    public static void createStapleWordTable() {
        try {
            // Starts with only the id and the English word; addCategoryColumn adds one INTEGER
            // column per staple category later.
            database.execSQL("CREATE TABLE IF NOT EXISTS user_staple_word (set_id INTEGER PRIMARY KEY, english TEXT)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings an existing user database up to this version after an app update.
     */
    public static void updateUserDatabase() {
        // The tables are created first, so the columns below are added only to tables that already
        // existed without them; on a fresh table they exist and addColumn does nothing.
        createMissingTables();
        addColumn("user_staple_category", "is_syn", "INTEGER DEFAULT 0");
        addColumn("key_tag", "is_sync", "INTEGER DEFAULT 0");
        addColumn("installed_audio_package", "isUpdated", "INTEGER DEFAULT 0");
        addColumn("installed_audio_package", "isAudioDelete", "INTEGER DEFAULT 0");
    }

    public static boolean tableExists(String table) {
        // The name can be a bound parameter here because it is a value in the query, not an
        // identifier.
        try (Cursor cursor = database.rawQuery("select count(*) from sqlite_master where type = 'table' and tbl_name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static boolean columnExists(String table, String column) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(1).equalsIgnoreCase(column)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String quote(String identifier) {
        // Square brackets quote an identifier in SQLite, and a closing bracket inside is doubled,
        // so a]b becomes [a]]b].
        return "[" + identifier.replace("]", "]]") + "]";
    }

    /**
     * Adds the column to the table unless it is there already.
     */
    public static void addColumn(String table, String column, String type) {
        try {
            // Both checks come first because ALTER throws on a missing table or a duplicate
            // column. The type text is pasted in as it is, so callers pass literal SQL types only.
            if (tableExists(table) && !columnExists(table, column)) {
                database.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column) + " " + type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- favourites (key_tag)

    private static String dbName() {
        // The current package's name, with a fixed default when none is stored; favourites are
        // filed under it.
        return prefs().getString("dbName", "pkg_iLP_ldprodlangpkg");
    }

    /**
     * Toggles the word's favourite: a word already marked in the package is unmarked, any other
     * is marked (the words screen's star calls this for both).
     */
    public static void addKeyTag(int categoryId, int wordId, String dbName, int isSync) {
        // If the delete removed rows, the word was marked, so the call ends there and categoryId
        // and isSync go unused. The name is matched with like, so ASCII case is ignored and each
        // underscore in it matches any one character.
        if (database.delete("key_tag", "pair_key_id = ? and db_name like ?", new String[]{String.valueOf(wordId), dbName}) > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("user_cat_id", categoryId);
        values.put("pair_key_id", wordId);
        values.put("db_name", dbName);
        values.put("is_sync", isSync);
        database.insert("key_tag", null, values);
    }

    public static void deleteKeyTag(int wordId) {
        // Matches the word id in every package, unlike addKeyTag, which is limited to one package.
        database.delete("key_tag", "pair_key_id = ?", new String[]{String.valueOf(wordId)});
    }

    public static boolean hasKeyTag(int wordId) {
        // Matches the same way addKeyTag does: the word id plus the current package name, compared
        // with like.
        try (Cursor cursor = database.rawQuery("select count(*) from key_tag where pair_key_id = ? and db_name like ?",
                new String[]{String.valueOf(wordId), dbName()})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * The favourite words of the current language package, newest first.
     */
    public static ArrayList<WordEntry> getFavouriteWords() {
        ArrayList<WordEntry> words = new ArrayList<>();
        // key_tag_id only grows, so descending order lists the latest marks first. Each entry gets
        // only the word id.
        try (Cursor cursor = database.rawQuery("select pair_key_id from key_tag where db_name like ? order by key_tag_id desc",
                new String[]{dbName()})) {
            while (cursor.moveToNext()) {
                words.add(new WordEntry(cursor.getInt(0)));
            }
        }
        return words;
    }

    public static void markKeyTagSynced(int wordId) {
        ContentValues values = new ContentValues();
        values.put("is_sync", 1);
        // Marks the word as synced in every package.
        database.update("key_tag", values, "pair_key_id = ?", new String[]{String.valueOf(wordId)});
    }

    /**
     * Moves favourites saved under an earlier package name, or none, to the current package.
     */
    public static void migrateOldKeyTags(Context context) {
        ContentValues values = new ContentValues();
        values.put("db_name", context.getSharedPreferences(PREFS_NAME, 0).getString("dbName", "pkg_iLP_ldprodlangpkg"));
        // NULL is tested on its own because db_name <> ? is not true for NULL in SQL. Every other
        // package name is moved to the current one.
        database.update("key_tag", values, "db_name is null or db_name <> ?", new String[]{values.getAsString("db_name")});
    }

    // ---------------------------------------------------------------- user categories (word of the day)

    public static void insertUserCategory(int categoryId, int status, int wodActive, String englishName, String name) {
        ContentValues values = new ContentValues();
        values.put("id_cat", categoryId);
        values.put("is_active", status);
        values.put("wod_active", wodActive);
        values.put("Cat_name_english", englishName);
        values.put("name_cat", name);
        // REPLACE deletes the clashing row and inserts a new one, so columns not given here, such
        // as cat_order, go back to their defaults.
        database.insertWithOnConflict("user_category", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Adds the super categories as user categories; an inactive one (status 0) is not used for
     * the word of the day.
     */
    public static void insertCategories(List<CategoryItem2> categories) {
        for (CategoryItem2 item : categories) {
            // Status 0 gives wod_active 0 and any other status gives 1, so a category with status
            // 2 takes part.
            insertUserCategory(item.id, item.status, item.status == 0 ? 0 : 1, item.englishName, item.name);
        }
    }

    /**
     * The user categories in their order; wodActive and selected are the category's
     * word-of-the-day flag.
     */
    public static ArrayList<WodCategoryItem> getUserCategories() {
        ArrayList<WodCategoryItem> items = new ArrayList<>();
        // Sorted by cat_order first, with the id breaking ties; while every order is 0 the list
        // comes out in id order.
        try (Cursor cursor = database.rawQuery("select id_cat, name_cat, Cat_name_english, wod_active from user_category order by cat_order, id_cat", null)) {
            while (cursor.moveToNext()) {
                WodCategoryItem item = new WodCategoryItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                item.wodActive = cursor.getInt(3);
                item.selected = cursor.getInt(3) == 1;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Stores each category's selection as its word-of-the-day flag.
     */
    public static void updateWodActive(List items) {
        for (Object object : items) {
            WodCategoryItem item = (WodCategoryItem) object;
            ContentValues values = new ContentValues();
            values.put("wod_active", item.selected ? 1 : 0);
            // Matched by English name, so every row with that name gets the flag. Each item has to
            // be a WodCategoryItem or the cast fails.
            database.update("user_category", values, "Cat_name_english = ?", new String[]{item.englishName});
        }
    }

    /**
     * Fills the user categories from the base language's super categories when there are none,
     * and otherwise renames them into the base language.
     */
    public static void updateWodCategories() {
        // Uses the stored base name as written, not the lower-cased baseLanguageName field.
        List<CategoryItem2> categories = WordDatabase.getSuperCategories2(prefs().getString("base_language_name", ""));
        boolean empty;
        try (Cursor cursor = database.rawQuery("select count(*) from user_category", null)) {
            empty = !cursor.moveToFirst() || cursor.getInt(0) == 0;
        }
        // Only an empty table is filled. After that only names change, so the user's flags and
        // order survive a language switch.
        if (empty) {
            insertCategories(categories);
            return;
        }
        for (CategoryItem2 item : categories) {
            ContentValues values = new ContentValues();
            values.put("name_cat", item.name);
            // An update with no matching id changes nothing, so categories new to the package are
            // not added here.
            database.update("user_category", values, "id_cat = ?", new String[]{String.valueOf(item.id)});
        }
    }

    /**
     * Works out the word-of-the-day setting from the user categories: true when every category
     * takes part; with exactly one, that category is stored as the chosen one.
     */
    public static boolean updateWordOfDayCategory(Activity activity) {
        ArrayList<WodCategoryItem> items = getUserCategories();
        ArrayList<WodCategoryItem> active = new ArrayList<>();
        for (WodCategoryItem item : items) {
            if (item.wodActive == 1) {
                active.add(item);
            }
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS_NAME, 0).edit();
        // The non-empty check keeps zero categories from counting as all active. With five
        // categories, five active gives true; exactly one active stores its English name and gives
        // false; two to four active store nothing and give false.
        if (!items.isEmpty() && active.size() == items.size()) {
            editor.putString("wordOfTheDayCategoryName", "").apply();
            return true;
        }
        if (active.size() == 1) {
            editor.putString("wordOfTheDayCategoryName", active.get(0).englishName).apply();
        }
        return false;
    }

    // ---------------------------------------------------------------- staples (quick list)

    public static void insertStapleWord(WordEntry word) {
        ContentValues values = new ContentValues();
        values.put("set_id", word.wordId);
        values.put("english", word.word);
        // IGNORE keeps an existing row for the set_id, category flags included, instead of
        // resetting it.
        database.insertWithOnConflict("user_staple_word", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Adds the flag column of a new staple category.
     */
    public static void addCategoryColumn(String categoryName) {
        addColumn("user_staple_word", categoryName, "INTEGER DEFAULT 0");
    }

    /**
     * Drops the flag column of a deleted staple category by copying the table without it.
     */
    public static void rebuildStapleWordTable(String categoryName) {
        // There is nothing to drop when the column is absent.
        if (!columnExists("user_staple_word", categoryName)) {
            return;
        }
        StringBuilder columns = new StringBuilder();
        StringBuilder definitions = new StringBuilder();
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(user_staple_word)", null)) {
            // table_info gives the name at 1, the type at 2, the default at 4 and the primary-key
            // position at 5. Only the type, the primary key and the default are carried into the
            // new definition.
            while (cursor.moveToNext()) {
                String column = cursor.getString(1);
                if (column.equalsIgnoreCase(categoryName)) {
                    continue;
                }
                if (columns.length() > 0) {
                    columns.append(", ");
                    definitions.append(", ");
                }
                columns.append(quote(column));
                definitions.append(quote(column)).append(' ').append(cursor.getString(2));
                // A primary-key column gets PRIMARY KEY and no default; every other column keeps
                // its stored default text as it is.
                if (cursor.getInt(5) > 0) {
                    definitions.append(" PRIMARY KEY");
                } else if (cursor.getString(4) != null) {
                    definitions.append(" DEFAULT ").append(cursor.getString(4));
                }
            }
        }
        // The create, copy, drop and rename run as one transaction. endTransaction rolls back
        // unless setTransactionSuccessful was reached, so a failure leaves the old table
        // unchanged.
        database.beginTransaction();
        try {
            database.execSQL("CREATE TABLE user_staple_word_new (" + definitions + ")");
            // The same column list on both sides lines the values up by name rather than by
            // position.
            database.execSQL("INSERT INTO user_staple_word_new (" + columns + ") SELECT " + columns + " FROM user_staple_word");
            database.execSQL("DROP TABLE user_staple_word");
            database.execSQL("ALTER TABLE user_staple_word_new RENAME TO user_staple_word");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static void setFlag(Integer setId, String categoryName, int value) {
        // The column is added first, so flagging a word in a brand-new category doesn't fail on a
        // missing column.
        addCategoryColumn(categoryName);
        ContentValues values = new ContentValues();
        // ContentValues keys become column names in the SQL text, so the name is quoted here to
        // allow spaces and other characters.
        values.put(quote(categoryName), value);
        // Only an existing row changes, so a word never added with insertStapleWord gets no flag.
        database.update("user_staple_word", values, "set_id = ?", new String[]{String.valueOf(setId)});
    }

    /**
     * Puts the word into the staple category.
     */
    public static void setWordFlag(Integer setId, String categoryName) {
        setFlag(setId, categoryName, 1);
    }

    /**
     * Takes the word out of the staple category.
     */
    public static void clearWordFlag(Integer setId, String categoryName) {
        setFlag(setId, categoryName, 0);
    }

    /**
     * Takes every word out of the staple category.
     */
    public static void resetStapleWordColumn(String categoryName) {
        if (columnExists("user_staple_word", categoryName)) {
            ContentValues values = new ContentValues();
            values.put(quote(categoryName), 0);
            // A null where clause updates every row.
            database.update("user_staple_word", values, null, null);
        }
    }

    /**
     * The word ids in the staple category.
     */
    public static ArrayList<Integer> getSetIdsForWord(String categoryName) {
        ArrayList<Integer> ids = new ArrayList<>();
        // A category with no column has no words, and returning early avoids an SQL error on the
        // missing column.
        if (!columnExists("user_staple_word", categoryName)) {
            return ids;
        }
        try (Cursor cursor = database.rawQuery("select set_id from user_staple_word where " + quote(categoryName) + " = 1", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }

    public static boolean hasStapleWord(String categoryName) {
        return !getSetIdsForWord(categoryName).isEmpty();
    }

    public static boolean isStapleCategoryEmpty() {
        try (Cursor cursor = database.rawQuery("select count(*) from user_staple_category", null)) {
            return !cursor.moveToFirst() || cursor.getInt(0) == 0;
        }
    }

    /**
     * The staple categories in the order they were made; isSync tells whether each is stored
     * online.
     */
    public static ArrayList<CategoryItem2> getStapleCategoryList() {
        ArrayList<CategoryItem2> categories = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("select cat_id, cat_name, new_category_status, is_syn from user_staple_category order by cat_id", null)) {
            while (cursor.moveToNext()) {
                CategoryItem2 item = new CategoryItem2(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
                item.isSync = cursor.getInt(3);
                categories.add(item);
            }
        }
        return categories;
    }

    public static ArrayList<String> getStapleCategoryNames() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("select cat_name from user_staple_category order by cat_id", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * The id of the staple category with that name, or 0.
     */
    public static int getCategoryIdByName(String categoryName) {
        try (Cursor cursor = database.rawQuery("select cat_id from user_staple_category where cat_name = ?", new String[]{categoryName})) {
            // In SQLite, = compares case-sensitively by default, so the name has to match exactly;
            // no match gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static void deleteStapleCategory(int categoryId) {
        // Only the category row goes. Its flag column in user_staple_word stays until
        // rebuildStapleWordTable drops it.
        database.delete("user_staple_category", "cat_id = ?", new String[]{String.valueOf(categoryId)});
    }

    public static void setCategorySyncStatus(int isSync, String categoryName) {
        ContentValues values = new ContentValues();
        values.put("is_syn", isSync);
        database.update("user_staple_category", values, "cat_name = ?", new String[]{categoryName});
    }

    // ---------------------------------------------------------------- high scores

    /**
     * The three best scores of a game in a category, best first.
     */
    public static ArrayList<Float> getTopScores(int categoryId, int gameId) {
        ArrayList<Float> scores = new ArrayList<>();
        // Best first and at most three; fewer stored scores give a shorter list.
        try (Cursor cursor = database.rawQuery("select score from high_score where category_id = ? and game_id = ? order by score desc limit 3",
                new String[]{String.valueOf(categoryId), String.valueOf(gameId)})) {
            while (cursor.moveToNext()) {
                scores.add(cursor.getFloat(0));
            }
        }
        return scores;
    }

    public static void insertHighScore(int categoryId, float score, int gameId) {
        ContentValues values = new ContentValues();
        values.put("category_id", categoryId);
        values.put("game_id", gameId);
        values.put("score", score);
        // Every score is kept with its time. Nothing here prunes the table; getTopScores just
        // reads the best three.
        values.put("score_date", System.currentTimeMillis());
        database.insert("high_score", null, values);
    }

    // ---------------------------------------------------------------- audio and language packages

    private static String packageKey(String name) {
        // Lower-cased and stripped of spaces: "British English" gives "britishenglish", and null
        // gives an empty key.
        return name == null ? "" : name.toLowerCase(Locale.ENGLISH).replace(" ", "");
    }

    /**
     * Registers the audio package of a language, not yet installed, unless it is known already;
     * names are compared without case and spaces.
     */
    public static void addAudioPackage(String languageName) {
        if (languageName == null || languageName.equals("")) {
            return;
        }
        String key = packageKey(languageName);
        // The stored names are normalised in SQL the same way, so "British English" and
        // "britishenglish" count as one package.
        try (Cursor cursor = database.rawQuery("select count(*) from installed_audio_package where lower(replace(name, ' ', '')) = ?", new String[]{key})) {
            if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        // The product id is the fixed prefix plus the key, and the key, not the given name, is
        // stored as the name.
        values.put("product_id", "com.seltavik.language.pack." + key);
        values.put("name", key);
        values.put("installed", 0);
        values.put("isUpdated", 0);
        values.put("isAudioDelete", 0);
        database.insert("installed_audio_package", null, values);
    }

    /**
     * Registers the audio packages of the given languages.
     */
    public static void insertLanguagePackages(ArrayList languages) {
        for (Object language : languages) {
            // Each entry must be a LanguageItem. Its name goes through addAudioPackage, so
            // duplicates and empty names are skipped.
            addAudioPackage(((LanguageItem) language).name);
        }
    }

    /**
     * True when the language's audio package is installed.
     */
    public static boolean isPackageInstalled(String languageName) {
        // Needs installed = 1 as well as the normalised name, so a registered package that is not
        // installed gives false.
        try (Cursor cursor = database.rawQuery("select count(*) from installed_audio_package where lower(replace(name, ' ', '')) = ? and installed = 1",
                new String[]{packageKey(languageName)})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * The name of the first registered audio package that is not installed, or null.
     */
    public static String getFirstNotInstalledPackage() {
        // Lowest id first, which gives the earliest registered package that is still not
        // installed.
        try (Cursor cursor = database.rawQuery("select name from installed_audio_package where installed = 0 and name is not null order by id limit 1", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The first installed package whose latest version is newer than the installed one, or null.
     */
    public static PackageInfo getUpdatablePackage() {
        // Versions are compared as text for inequality only, and a missing installed version reads
        // as empty. Any different latest version therefore makes a package updatable, not only a
        // higher one.
        try (Cursor cursor = database.rawQuery("select name, is_package from all_package where installed = 1 and latest_version is not null and latest_version <> ifnull(version, '') limit 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            PackageInfo info = new PackageInfo();
            info.name = cursor.getString(0);
            info.isPackage = cursor.getInt(1) == 1;
            // is_package 1 marks a word package; anything else counts as audio.
            info.type = info.isPackage ? "package" : "audio";
            return info;
        }
    }

    /**
     * Logs the audio packages waiting for an update.
     */
    public static void printUpdatedAudioPackages() {
        // Only logs through System.out; nothing is returned or changed.
        try (Cursor cursor = database.rawQuery("select name from installed_audio_package where isUpdated = 1", null)) {
            while (cursor.moveToNext()) {
                System.out.println("audio package to update : " + cursor.getString(0));
            }
        }
    }

    /**
     * Reads name and version from an extracted package's metadata.xml and records the package as
     * installed; an update also becomes its latest version.
     */
    public static void parseMetadata(Context context, String path, String productId, boolean isUpdate) {
        // Opens the database first, because this can run from extraction before any screen has
        // opened it.
        getInstance(context);
        File file = new File(path);
        if (!file.exists()) {
            Log.w("AppDataManager", "No metadata at " + path);
            return;
        }
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            String name = firstText(document, "name");
            String version = firstText(document, "version");
            ContentValues values = new ContentValues();
            values.put("product_id", productId);
            // A file without a name tag keeps the stored name on update.
            if (name != null) {
                values.put("name", name);
            }
            values.put("version", version);
            values.put("installed", 1);
            values.put("is_package", 1);
            // On an update the latest version becomes the installed one, so getUpdatablePackage
            // stops listing the package.
            if (isUpdate) {
                values.put("latest_version", version);
            }
            // An unknown product gets a new row whose latest version equals its version, so a
            // fresh install does not look updatable.
            if (database.update("all_package", values, "product_id = ?", new String[]{productId}) == 0) {
                values.put("latest_version", version);
                database.insert("all_package", null, values);
            }
        } catch (Exception e) {
            // A parse or database failure is only printed, and the package is then not recorded.
            e.printStackTrace();
        }
    }

    private static String firstText(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        // Takes the first element with that tag anywhere in the document and trims it; no such
        // element gives null.
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : null;
    }

    /**
     * Records the day a language was first set up, which its 48-hour video trial counts from; a
     * later call keeps the first date.
     */
    public static void recordAudioAlert(Context context, String languageName) {
        if (languageName == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        // Keyed by the normalised name, so "British English" is stored as
        // alert_date_britishenglish.
        String key = "alert_date_" + packageKey(languageName);
        // Only the first call writes, so the trial keeps counting from the first set-up.
        if (!sp.contains(key)) {
            sp.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }

    /**
     * True when the language has a recorded set-up date.
     */
    public static boolean hasInstalledAlertPackage(String languageName) {
        return languageName != null && prefs().contains("alert_date_" + packageKey(languageName));
    }

    /**
     * The recorded set-up date of a language in milliseconds, as text; "0" when there is none.
     */
    public static String getAlertDate(String languageName) {
        // A language without a date gives 0, returned as "0".
        return String.valueOf(prefs().getLong("alert_date_" + packageKey(languageName), 0L));
    }

    /**
     * The recorded set-up date of the language with that code, as getAlertDate gives it.
     */
    public static String getLaunchDate(String languageCode) {
        return getAlertDate(WordDatabase.getLanguageName(languageCode));
    }

    public static boolean isDownloadInProgress(Context context) {
        // Reads the in-memory flag that download keeps; the context is not consulted.
        return downloading;
    }

    public static boolean isExtracting(Context context) {
        // A stored flag that outlives restarts, unlike the in-memory task that isExtractionRunning
        // checks.
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean("isExtracting", false);
    }

    /**
     * True while an extraction that this process started is still running, whatever the stored
     * flag says.
     */
    public static boolean isExtractionRunning(Context context) {
        // Sees only tasks that download started in this process; a finished or never-started task
        // counts as not running.
        return extractionTask != null && extractionTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * Downloads a language's audio package to the extraction folder and extracts it. Runs on the
     * caller's worker thread.
     */
    public static void startAudioDownload(Context context, String url, String languageName, String packageId, boolean isUpdate, String localName) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        // The item's details go under fixed keys before the download starts, so a second download
        // overwrites them. The local name is shown when one is given, and the language name
        // otherwise.
        sp.edit().putString("downloadingItemName", localName != null && !localName.equals("") ? localName : languageName)
                .putString("downloadingItemDbName", packageKey(languageName))
                .putString("downloadingItemId", packageId)
                .putBoolean("isPackageOrAudio", false)
                .putBoolean("isUpdateOrOriginal", isUpdate).apply();
        // The zip goes to extractionPath plus the key, for example britishenglish.zip, so the
        // stored path must end with a separator for this join.
        download(context, url, sp.getString("extractionPath", "") + packageKey(languageName) + ".zip");
    }

    /**
     * Downloads a language word package to the extraction folder and extracts it. Runs on the
     * caller's worker thread.
     */
    public static void startPackageDownload(Context context, String url, String name) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString("downloadingItemName", name)
                .putString("downloadingItemDbName", name)
                .putString("downloadingItemId", name)
                .putBoolean("isPackageOrAudio", true)
                .putBoolean("isUpdateOrOriginal", false).apply();
        // Word packages go to the same folder as userDB.db, named after the package.
        download(context, url, sp.getString("mainDBextractionPath", "") + name + ".zip");
    }

    private static void download(Context context, String url, String target) {
        // A null address stops here without touching the download flag.
        if (url == null) {
            return;
        }
        // Set before the request, so isDownloadInProgress also reports true while the connection
        // opens.
        downloading = true;
        File file = new File(target);
        try {
            // The body of the returned connection is copied in 8 KB chunks until read gives -1.
            HttpURLConnection connection = ui.DrawableUtils.request(url);
            // try-with-resources closes both streams, and the finally disconnects, on success and
            // on failure alike.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // On failure the flag is cleared and no extraction starts.
            e.printStackTrace();
            downloading = false;
            return;
        }
        downloading = false;
        // The file's path is stored before the extraction is queued.
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString("downloadedFilePath", file.getAbsolutePath()).apply();
        // AsyncTask has to be started from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            ZipExtractTask task = new ZipExtractTask(context, file.getAbsolutePath());
            // Stored before execute, so isExtractionRunning sees the task from its first moment.
            extractionTask = task;
            task.execute();
        });
    }

    // ---------------------------------------------------------------- purchases (inapp_detail)

    /**
     * Records a one-time purchase in inapp_detail and in the signed-in user's inapp_details.
     */
    public static void storeInAppDetail(Purchase purchase, String productId, Context context) {
        getInstance(context);
        // The local row is written first and needs no user, so a purchase is kept even while
        // signed out.
        insertInAppDetail(purchase.getOrderId(), purchase.getPurchaseToken(), productId, purchase.getPurchaseTime());
        String uid = getUserId();
        if (uid != null) {
            // The document id is lang_Punjabi_ plus the product id, so product x gives
            // lang_Punjabi_x. set overwrites any earlier document with that id.
            inAppDetails(uid).document("lang_Punjabi_" + productId)
                    .set(inAppRecord(purchase.getOrderId(), purchase.getPurchaseToken(), productId, purchase.getPurchaseTime()));
        }
    }

    private static void insertInAppDetail(String orderId, String purchaseToken, String productId, long purchaseTime) {
        ContentValues values = new ContentValues();
        values.put("order_id", orderId);
        values.put("purchase_token", purchaseToken);
        values.put("product_id", productId);
        values.put("purchase_time", purchaseTime);
        // REPLACE on the product_id key keeps one row per product.
        database.insertWithOnConflict("inapp_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The signed-in user's purchase records online, one document per product.
     */
    private static CollectionReference inAppDetails(String uid) {
        return FirebaseFirestore.d().b("user_detail").document(uid).collection("inapp_details");
    }

    /**
     * The online record of a purchase of this app.
     */
    private static HashMap<String, Object> inAppRecord(String orderId, String purchaseToken, String sku, long purchaseTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("purchase_token", purchaseToken);
        map.put("sku", sku);
        map.put("purchase_time", purchaseTime);
        // app_name is the field the subscription queries filter on, together with sku.
        map.put("app_name", "Punjabi");
        return map;
    }

    /**
     * The product ids recorded in inapp_detail.
     */
    public static ArrayList<String> getInAppProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("select product_id from inapp_detail", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /**
     * The recorded one-time purchases; each token is the product id.
     */
    public static ArrayList<DownloadRequest> getStoredInAppDetails() {
        ArrayList<DownloadRequest> details = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("select order_id, purchase_token, product_id from inapp_detail", null)) {
            while (cursor.moveToNext()) {
                details.add(new DownloadRequest(cursor.getString(0), cursor.getString(1), cursor.getString(2), null, null, false));
            }
        }
        return details;
    }

    /**
     * Reads the signed-in user's record of a purchased product (sku with the app prefix) online
     * and records it in inapp_detail, then grants it through the callback. Without a user or a
     * record the callback hears of the error.
     */
    public static void fetchInAppDetailBySku(Context context, String sku, ResultCallback callback) {
        String uid = getUserId();
        if (uid == null) {
            callback.onError(new IllegalStateException("No signed-in user"));
            return;
        }
        inAppDetails(uid).document(sku).get()
                .addOnCompleteListener(task -> {
                    // A failed read, a null snapshot and a missing document all reach onError,
                    // with the task's own exception passed when there is one.
                    if (!task.isSuccessful() || task.getResult() == null || ((DocumentSnapshot) task.getResult()).getData() == null) {
                        callback.onError(task.getException() != null ? task.getException() : new IllegalStateException("No record of " + sku));
                        return;
                    }
                    Map<String, Object> data = ((DocumentSnapshot) task.getResult()).getData();
                    // Opens the database before writing, because this listener runs later and may
                    // run before any screen has opened it.
                    getInstance(context);
                    Object time = data.get("purchase_time");
                    // A missing order or token field becomes the text "null" through
                    // String.valueOf, and a missing time becomes 0. replaceAll removes the prefix,
                    // so lang_Punjabi_x is stored as product x.
                    insertInAppDetail(String.valueOf(data.get("order_id")), String.valueOf(data.get("purchase_token")),
                            sku.replaceAll("lang_Punjabi_", ""), time == null ? 0L : Long.parseLong(time.toString()));
                    callback.applyGrant();
                });
    }

    /**
     * Looks up the signed-in user's monthly subscription record online; the listener gets the
     * query's result. Without a user the listener gets a failed task.
     */
    public static void checkInAppDetails(Context context, OnCompleteListener listener) {
        String uid = getUserId();
        if (uid == null) {
            // An already failed task, so the listener handles a missing user the same way as a
            // failed query.
            listener.onComplete(Tasks.forException(new IllegalStateException("No signed-in user")));
            return;
        }
        // In these calls the value comes first and the field name second; the filter is app name
        // Punjabi plus the monthly subscription sku.
        inAppDetails(uid).whereEquals("Punjabi", "app_name").whereEquals("com.seltavik.ld.lang.subscription_onemonth", "sku")
                .get().addOnCompleteListener(listener);
    }

    /**
     * Copies the recorded purchases to the inapp_details of the user just signed in; the callback
     * hears when the last one is stored, or at once when there are none.
     */
    public static void migrateRemainingData(Context context, MultiTaskHandler callback) {
        getInstance(context);
        ArrayList<DownloadRequest> details = getStoredInAppDetails();
        String uid = getUserId();
        // Nothing to copy, or nobody to copy it to, counts as success at once.
        if (details.isEmpty() || uid == null) {
            callback.onMigrationSuccess();
            return;
        }
        ArrayList<String> skus = new ArrayList<>();
        for (DownloadRequest detail : details) {
            skus.add(detail.token);
        }
        // The rows are read again here because the stored details carry no purchase time.
        try (Cursor cursor = database.rawQuery("select order_id, purchase_token, product_id, purchase_time from inapp_detail", null)) {
            int count = 0;
            while (cursor.moveToNext()) {
                // Each upload gets its 1-based position, so three rows give listeners 1, 2 and 3,
                // each along with the full sku list.
                count++;
                inAppDetails(uid).document("lang_Punjabi_" + cursor.getString(2))
                        .set(inAppRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)))
                        .addOnCompleteListener(new InAppDetailUploadListener(count, callback, skus));
            }
        }
    }

    // ---------------------------------------------------------------- subscriptions (subscription_detail)

    /**
     * Records a subscription purchase with its expiry, replacing an earlier record of the same
     * product.
     */
    public static void insertSubscriptionDetail(Purchase purchase, long expireTime) {
        // The first entry of e() is taken as the product id.
        insertSubscription(purchase.getOrderId(), purchase.getPurchaseToken(), (String) purchase.e().get(0),
                purchase.getPurchaseTime(), expireTime, purchase.isAutoRenewing());
    }

    /**
     * Records a subscription read from the user's online record.
     */
    public static void insertSubscriptionDetail(SubscriptionDetail detail) {
        // Goes through the same path as a store purchase, so a restored record also replaces any
        // earlier row of its product.
        insertSubscription(detail.orderId, detail.purchaseToken, detail.productId, detail.purchaseTime, detail.expireTime, detail.autoRenewing);
    }

    private static void insertSubscription(String orderId, String token, String productId, long purchaseTime, long expireTime, boolean autoRenewing) {
        // Rows are keyed by purchase token, so a renewal with a new token would not replace the
        // old row by conflict. Deleting by product first keeps one row per product.
        database.delete("subscription_detail", "product_id = ?", new String[]{productId});
        ContentValues values = new ContentValues();
        values.put("'order_id'", orderId);
        values.put("'purchase_token'", token);
        values.put("'product_id'", productId);
        values.put("'purchase_time'", purchaseTime);
        values.put("'expire_time'", expireTime);
        values.put("'is_auto_renewing'", autoRenewing ? 1 : 0);
        database.insert("subscription_detail", null, values);
    }

    /**
     * The recorded subscription that expires last, or null.
     */
    public static SubscriptionDetail getSubscriptionDetail() {
        // Latest expiry first, so with several products the one that runs longest is returned.
        try (Cursor cursor = database.rawQuery("select order_id, purchase_token, product_id, purchase_time, expire_time, is_auto_renewing from subscription_detail order by expire_time desc limit 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // is_auto_renewing 1 reads as true, and anything else as false.
            return new SubscriptionDetail(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getLong(3), cursor.getLong(4), cursor.getInt(5) == 1);
        }
    }

    public static boolean isSubscriptionTableEmpty() {
        try (Cursor cursor = database.rawQuery("select count(*) from subscription_detail", null)) {
            return !cursor.moveToFirst() || cursor.getInt(0) == 0;
        }
    }

    public static void deleteSubscription(String productId) {
        // Removes every row of the product.
        database.delete("subscription_detail", "product_id = ?", new String[]{productId});
    }

    /**
     * Stores the subscription in the signed-in user's inapp_details, where a restore on another
     * device finds it.
     */
    public static void storeSubscriptionDetail(Context context, SubscriptionDetail detail) {
        String uid = getUserId();
        if (uid == null || detail == null) {
            return;
        }
        // The same fields as a one-time purchase, plus expire_time and is_autorenew. set replaces
        // the whole document of that product.
        HashMap<String, Object> map = inAppRecord(detail.orderId, detail.purchaseToken, detail.productId, detail.purchaseTime);
        map.put("expire_time", detail.expireTime);
        map.put("is_autorenew", detail.autoRenewing);
        inAppDetails(uid).document("lang_Punjabi_" + detail.productId).set(map);
    }

    /**
     * An expired subscription no longer renews: its record says so.
     */
    public static void handleExpiredSubscription(SubscriptionDetail detail) {
        ContentValues values = new ContentValues();
        values.put("'is_auto_renewing'", 0);
        // Only the renewal flag changes; the row and its expiry stay.
        database.update("subscription_detail", values, "product_id = ?", new String[]{detail.productId});
    }

    /**
     * Checks the recorded subscription against the user's online record and the clock: a later
     * expiry online replaces the local one, an expired subscription locks its benefits and asks
     * to renew, a running one keeps them. With the subscription flag set but no record, the
     * benefits are locked and the expiry dialog is shown.
     */
    public static void checkSubscriptionExpiry(Activity activity) {
        getInstance(activity);
        SubscriptionDetail detail = getSubscriptionDetail();
        long now = System.currentTimeMillis();
        if (detail == null) {
            SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, 0);
            // With no local record, the stored flag alone decides: if it is set, the benefits are
            // taken back and a dialog is shown; if not, there is nothing to do.
            if (sp.getBoolean("subs_for_global_package", false)) {
                lockSubscriptionBenefits(activity);
                showExpireDialog(activity, new PremiumPageClickListener(activity, activity), new ExpireDialogCloseListener(activity),
                        label("lblPrepaidSubscription", "Your subscription has ended."));
            }
            return;
        }
        // now is taken before the query, so the listener compares the expiry against the time of
        // the check, not the time of the answer.
        SubscriptionCheckListener listener = new SubscriptionCheckListener(now, activity, detail);
        String uid = getUserId();
        if (uid == null) {
            // A failed task takes the place of a query, so a missing user goes through the same
            // listener path.
            listener.onComplete(Tasks.forException(new IllegalStateException("No signed-in user")));
            return;
        }
        inAppDetails(uid).whereEquals("Punjabi", "app_name").whereEquals(detail.productId, "sku")
                .get().addOnCompleteListener(listener);
    }

    /**
     * Reminds of a subscription that ends within a day, or tells of one that has ended; the
     * premium button opens the subscription page.
     */
    public static void showSubsExpireDialog(boolean expired, Context context, SubscriptionDetail detail) {
        // Needs a live Activity to host the dialog; any other context shows nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Activity activity = (Activity) context;
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFS_NAME, 0).edit();
        Date date = new Date(detail.expireTime);
        // # becomes the day as dd MMM yyyy and @ the time as hh:mm a, both in the device locale.
        String message = label("lblMsgPrepaidPlanExpireDate", "Your plan ends on # at @.")
                .replaceAll("#", new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date))
                .replaceAll("@", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date));
        // The editor is handed to both listeners, which write through it.
        showExpireDialog(activity, new SubExpirePremiumListener(activity, activity, expired, detail, editor),
                new SubExpireDismissListener(expired, activity, detail, editor), message);
    }

    private static void showExpireDialog(Activity activity, View.OnClickListener premium, View.OnClickListener close, String message) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        Button premiumButton = new Button(activity);
        premiumButton.setText(label("lblPremium", "Premium"));
        premiumButton.setOnClickListener(premium);
        layout.addView(premiumButton);
        Button closeButton = new Button(activity);
        closeButton.setText(label("lblCancelAlert", "Close"));
        closeButton.setOnClickListener(close);
        layout.addView(closeButton);
        dialog.setContentView(layout);
        // Back and outside taps can't close it; only the button listeners are left.
        dialog.setCancelable(false);
        // Replaces any dialog stored before, without dismissing it.
        subscriptionDialog = dialog;
        GlobalApplication.flagT = true;
        dialog.show();
    }

    /**
     * Grants what the monthly subscription gives: every language and no ads, for as long as it
     * runs.
     */
    public static void unlockAllSubscriptions(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        // The purchased count is set to the stored all-languages count, which is 0 when none is
        // stored.
        sp.edit().putBoolean("subs_for_global_package", true)
                .putInt("subs_for_target_lang_purchased_count", sp.getInt("all_languages_count", 0)).apply();
    }

    /**
     * Takes back what the subscription gave once it has expired; one-time purchases keep their
     * own benefits.
     */
    public static void lockSubscriptionBenefits(Context context) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("subs_for_global_package", false)
                .putInt("subs_for_target_lang_purchased_count", 0).apply();
    }

    /**
     * Grants what the global premium purchase gives: no ads, every word, and every language as
     * base and as target.
     */
    public static void unlockAllBenefitAfterGlobalPurchased(Context context) {
        // commit writes synchronously, so the flags are on disk before the language lists change;
        // its result is not checked.
        context.getSharedPreferences(PREFS_NAME, 0).edit()
                .putBoolean("to_check_inapp_for_global_package", true)
                .putBoolean("to_check_inapp_for_base_language_switch", true)
                .putBoolean("isPremium", true)
                .putBoolean("to_check_remove_ads_inapp", true)
                .putBoolean("ads_free_purchased", true)
                .putBoolean("ads_words_free_purchased", true)
                .putBoolean("full_package_purchased", true)
                .putBoolean("isTargetPurchased", true)
                .putBoolean("inapp_for_full_target_package", true)
                .putBoolean("single_target_lang_purchased", true)
                .putBoolean("isBasePurchased", true)
                .putBoolean("base_convertion_purchased", true)
                .putBoolean("target_full_purchased", true)
                .commit();
        ArrayList<String> languages = WordDatabase.getLanguageNames();
        LanguageStore targets = new LanguageStore(context, 0);
        // Each store is loaded before languages are added, so the entries already there are kept,
        // and both stores are saved at the end.
        targets.load(context);
        LanguageStore bases = new LanguageStore(context, 1);
        bases.load(context);
        for (String language : languages) {
            targets.addLanguage(language);
            bases.addEntry(language);
        }
        targets.save(context);
        bases.save(context);
    }

    /**
     * Asks the billing service for the subscriptions bought in this store account; the answer
     * records them and grants or keeps their benefits.
     */
    public void checkInAppPurchases(Context context) {
        // A new BillingSession on every call, with markChecked passed as true.
        querySubscriptions(this, context, new BillingSession(context), true);
    }

    /**
     * Queries the purchased subscriptions through the session; the editor handles the answer and
     * asks again after a failed query.
     */
    public static void querySubscriptions(AppDataManager manager, Context context, BillingSession session, boolean markChecked) {
        // "subs" is the billing library's type for subscriptions, as opposed to one-time products.
        session.queryPurchases("subs", new DiskEntryEditor(manager, context, session, markChecked));
    }

    /**
     * Shows a rewarded video to the activity, which hears whether it was watched.
     */
    public void showRewardedVideo(ActionBarHomeActivity activity) {
        // An ad is loaded only when no manager exists. The activity must implement
        // AdCallbackListener, or the cast fails.
        if (ActionBarHomeActivity.rewardedAdManager == null) {
            activity.loadRewardedAd();
        }
        ActionBarHomeActivity.rewardedAdManager.showAd(activity, (AdCallbackListener) activity);
    }
}
