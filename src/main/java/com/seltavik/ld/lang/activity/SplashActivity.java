/*
 * Runs the launch screen that prepares on-device language data and then hands off to the home
 * login screen. onCreate checks the installation, works out storage paths on the first run and
 * saves them in preferences, re-keys stored language lists after an update, starts
 * SplashUpdateTask, and schedules background registration and notifications. onResume applies
 * pending language choices and then either waits for translateServiceDone, asks which English to
 * use, or goes through the consent step to openHomeLogin. The static helpers take the activity as
 * a parameter and read and write its prefs, prefsEditor and appContext, so onCreate must have set
 * those first. State is shared through one preferences file, static AppDataManager and
 * WordDatabase fields, and the static instance.
 */
package com.seltavik.ld.lang.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import app.config.LanguageStore;
import app.listeners.LanguageSelectionListener;
import app.listeners.SplashDialogListener;
import app.listeners.SplashUpdateTask;
import app.quiz.JobServiceEnqueuer;
import app.words.AppDataManager;
import app.words.LanguagePackDownloader;
import app.words.DatabaseHelper;
import app.words.WordDatabase;

import callbacks.ConsentInfoUpdateListener;

import com.seltavik.ld.lang.punjabi.R;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.google.firebase.auth.FirebaseAuth;

import androidx.core.content.ContextCompat;

import consent.DialogButtonListener;

import app.loader.PayloadHolder;

import extraction.LanguageLoadParams;

import handlers.ConsentFailureListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import model.LanguageItem;
import model.CategoryItem2;

import notification.WordOfTheDayNotifier;

public class SplashActivity extends Activity {

    /**
     * Made visible in onCreate and hidden in onStop; nothing in this class shows it again after a
     * stop.
     */
    public ProgressBar progressBar;
    /**
     * callHomeActivity acts only when isResumed and hasStarted are both true; onResume sets
     * isResumed, and hasStarted is not set in this class.
     */
    public boolean isLoaded, isResumed, hasStarted;
    /**
     * On the first run onCreate fills extractionPath and mainDbPath, each ending in "/", and saves
     * them under "extractionPath" and "mainDBextractionPath"; later runs read the saved values
     * from prefs instead.
     */
    public String extractionPath = "", mainDbPath = "", currencySymbol = "$";
    /**
     * onCreate overwrites both values. previousVersionCode comes from "appVersion" with
     * Integer.MIN_VALUE as default, so a missing key counts as an update in every previous <
     * current check.
     */
    public int previousVersionCode = 0, currentVersionCode;
    /**
     * Assigned in onCreate and opened again on the same file in callHomeActivity and
     * requestConsentAndProceed; finish() needs it to be non-null.
     */
    public SharedPreferences prefs;
    /**
     * While changeDefaultLanguageCalled is set, the consent and home step waits until this is
     * true; callHomeActivity resets it to false when it moves on.
     */
    public boolean translateServiceDone = false;
    public Context appContext;
    /**
     * Constant true, so the guards in onResume and onStart always pass.
     */
    public final boolean isActive = true;
    /**
     * Final and empty, so setupCurrency always takes its no-price branch and stores price 1 and
     * symbol "$".
     */
    public final String currencyPriceText = "";
    /**
     * onCreate sets isFirstResume to false, so the first-resume blocks in onResume run only if
     * other code sets it back to true.
     */
    public boolean hasCurrencyPrice = false, isFirstResume = true, isMainDbPathMissing = false, isExtracting = false, isReady = false;
    public float currencyPrice;
    /**
     * Reassigned from prefs.edit() in several places; some writes use apply() and some use
     * commit(), the latter waiting for the disk write.
     */
    public SharedPreferences.Editor prefsEditor;
    public ArrayList<CategoryItem2> languageNames;
    /**
     * Filled by downloadAudioPackages: base and target names first, then further stored languages.
     */
    public ArrayList<String> languagesToDownload;
    /**
     * Created empty by downloadAudioPackages; changeBaseLanguage appends to it, so
     * downloadAudioPackages must have run in this process first.
     */
    public static ArrayList<String> langNameListToDownload;
    /** The languages picked in the English variant dialog, in this process. */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    /** The splash screen while one exists. */
    public static SplashActivity instance;
    /**
     * Read by showMessageDialog for the "lblOkAlert" button text, so it must be filled before that
     * dialog opens.
     */
    public HashMap<String, String> dialogLabels;
    /**
     * Loaded in showNewEnglishLangAlert; the dialog keeps its layout texts when this is null or
     * empty.
     */
    public HashMap<String, String> translatedLabels;
    public ArrayList<LanguageItem> languageList;
    // Language selection dialog
    public Dialog Dialoglanguage;
    /**
     * Starts as the launch intent's extras and may be null; onNewIntent replaces it, and
     * openHomeLogin adds word-of-the-day or notification values before passing it on.
     */
    public Bundle launchExtras;

    /**
     * Downloads native audio
     */
    public static void downloadAudioPackages(SplashActivity activity) {
        // A new list on each call. Unless the base is plain "english", it starts with the base
        // name and then always has the target name, even an empty one.
        activity.languagesToDownload = new ArrayList<String>();
        String baseLang = activity.prefs.getString("base_language_name", "");
        System.out.println("change base lang use :" + baseLang);
        // getString gives its default only when the key is missing, so this second read yields
        // "British English" only when no base name is stored; a stored empty string stays empty.
        if (baseLang == null || baseLang.equalsIgnoreCase("")) {
            baseLang = activity.prefs.getString("base_language_name", "British English");
        }

        if (!baseLang.equalsIgnoreCase("english")) {
            activity.languagesToDownload.add(baseLang);
        }
        activity.languagesToDownload.add(activity.prefs.getString("target_language_name", ""));
        // Languages listed for the static AppDataManager.baseLanguageName, matched below against
        // the contents of a LanguageStore built with 3.
        ArrayList<LanguageItem> audiolOnline = WordDatabase.getInstance(activity.appContext).getLanguages(activity.appContext, AppDataManager.baseLanguageName);
        System.out.println("list size = " + audiolOnline.size());
        LanguageStore langStoreAudio = new LanguageStore(activity.appContext, 3);
        langStoreAudio.load(activity.appContext);

        // Every entry named "english" is removed, and i-- keeps the index on the element that
        // moved into its slot; for [French, English, German], i=1 removes English, drops to 0,
        // then steps to 1, which is German. If that English is stored and the target is not
        // English, the American English name is added to store 3. Other stored languages are
        // queued unless their id is the base language id.
        for (int i = 0; i < audiolOnline.size(); i++) {
            if (audiolOnline.get(i).name.equalsIgnoreCase("english")) {
                if (langStoreAudio.contains(WordDatabase.getInstance(activity.appContext).getLanguageName(audiolOnline.get(i).id))) {
                    if (!activity.prefs.getString("target_language_name", "").equalsIgnoreCase("english")) {
                        LanguageStore storeAud = new LanguageStore(activity, 3);
                        storeAud.load(activity);
                        storeAud.add(WordDatabase.getInstance(activity).getLanguageName(WordDatabase.getInstance(activity.appContext).getAmericanEnglishId()));
                        storeAud.save(activity);
                    }
                }
                audiolOnline.remove(i);
                i--;
            } else {
                if (langStoreAudio.contains(WordDatabase.getInstance(activity.appContext).getLanguageName(audiolOnline.get(i).id))) {
                    if (audiolOnline.get(i).id != activity.prefs.getInt("base_language_id", 0)) {
                        activity.languagesToDownload.add(WordDatabase.getInstance(activity.appContext).getLanguageName(audiolOnline.get(i).id));
                    }
                }
            }
        }

        // Runs once, guarded by ADD_UPDATED_AUDIO_LIST_DB, which is set after the pass. Queued
        // names are checked against column index 2 of installed_audio_package, compared
        // lower-cased with spaces removed.
        if (!activity.prefs.getBoolean("ADD_UPDATED_AUDIO_LIST_DB", false)) {
            // Called for its side effect of making the static AppDataManager.database ready before
            // the raw query.
            AppDataManager.getInstance(activity.appContext);
            ArrayList<String> languages = activity.languagesToDownload;
            Cursor cursor = AppDataManager.database.rawQuery("select * from installed_audio_package", null);
            for (int i = 0; i < languages.size(); i++) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String installedName = cursor.getString(2);
                    if (!installedName.toLowerCase().replace(" ", "")
                            .equalsIgnoreCase(languages.get(i).toLowerCase().replace(" ", ""))) {
                        AppDataManager.addAudioPackage(languages.get(i).toLowerCase());
                    }
                    System.out.println("name language in table audio :  " + installedName + " " + cursor.getString(2));
                    cursor.moveToNext();
                }
            }

            activity.prefsEditor.putBoolean("ADD_UPDATED_AUDIO_LIST_DB", true).apply();
        }
        // Emptied before the downloaders start and checked right after they are launched.
        langNameListToDownload = new ArrayList<>();

        if (activity.languagesToDownload != null && activity.languagesToDownload.size() > 0) {
            for (int i = 0; i < activity.languagesToDownload.size(); i++) {
                // Connectivity is checked for each language; offline languages are skipped with no
                // retry here. Locale.ENGLISH keeps names such as "British" from becoming a dotless
                // "ı" when the default locale is Turkish.
                if (AppDataManager.isNetworkConnected(activity)) {
                    System.out.println("audio download lang name :- " + activity.languagesToDownload.get(i).toLowerCase(Locale.ENGLISH));
                    new LanguagePackDownloader(activity, activity.languagesToDownload.get(i).toLowerCase(Locale.ENGLISH)).execute();
                }
            }
        }

        // When nothing was added to langNameListToDownload, STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD
        // is reset to false.
        if (langNameListToDownload.size() == 0) {
            activity.prefsEditor.putBoolean("STOP_CALL_DOWNLOADAUDIOPACKAGE_METHOD", false).apply();
        } else {
            System.out.println("size of langNameListToDownload :- " + langNameListToDownload.size());
        }
    }

    /**
     * Copies the user database from the assets, or upgrades it after an app update.
     */
    public static void copyUserDatabase(SplashActivity activity) {
        try {
            // The saved path already ends with "/", so plain concatenation gives "<files
            // dir>/userDB.db".
            File file = new File(activity.prefs.getString("mainDBextractionPath", "") + "userDB.db");
            if (!file.exists()) {
                try {
                    copyStream(activity.getResources().getAssets().open("userDB.db"),
                            new FileOutputStream(activity.prefs.getString("mainDBextractionPath", "") + "userDB.db"));
                } catch (IOException e) {
                    // A half-written copy is removed and the error is rethrown to the outer catch,
                    // which only logs it; the next launch sees no file and tries the copy again.
                    file.delete();
                    throw e;
                }
            } else if (activity.previousVersionCode < activity.currentVersionCode && file.exists()) {
                AppDataManager.getInstance(activity).updateUserDatabase();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a currency price and symbol. A price that parses as zero or less becomes 1 with "$"; a
     * positive one takes its symbol from the default locale's Currency. With no price text, 1 and
     * "$" are stored. Both paths commit synchronously, and a text that cannot be parsed leaves the
     * preferences untouched.
     */
    public static void setupCurrency(SplashActivity activity) {
        try {
            if (activity.currencyPriceText == null || activity.currencyPriceText.isEmpty()) {
                activity.hasCurrencyPrice = false;
            } else {
                activity.hasCurrencyPrice = true;
                activity.currencyPrice = Float.parseFloat(activity.currencyPriceText);
            }
            if (activity.hasCurrencyPrice) {
                if (activity.currencyPrice <= 0) {
                    activity.currencyPrice = 1;
                    activity.currencySymbol = "$";
                } else {
                    // get currency from phone
                    Currency currency = Currency.getInstance(Locale.getDefault());
                    activity.currencySymbol = currency.getSymbol();
                }
                activity.prefsEditor = activity.prefs.edit();
                activity.prefsEditor.putFloat("currencyPrice", activity.currencyPrice);
                activity.prefsEditor.putString("currencySymbol", activity.currencySymbol);
                activity.prefsEditor.commit();
            } else {
                activity.currencyPrice = 1;
                activity.currencySymbol = "$";
                activity.prefsEditor = activity.prefs.edit();
                activity.prefsEditor.putFloat("currencyPrice", activity.currencyPrice);
                activity.prefsEditor.putString("currencySymbol", activity.currencySymbol);
                activity.prefsEditor.commit();
            }

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

    }

    /**
     * Changes the base lang
     *
     * @param langTranslations
     * @param baseLang
     */
    public static void changeBaseLanguage(SplashActivity activity, ArrayList<LanguageItem> langTranslations, String baseLang) {
        // Each item whose name matches baseLang, ignoring case, becomes the base language: its
        // name, id and translation are saved, NO_ENGLISH_LANGUAGE_SELECTED is cleared,
        // WordDatabase reloads its default language, the name is added to store 3, and an audio
        // package is recorded.
        for (int i = 0; i < langTranslations.size(); i++) {

            if (langTranslations.get(i).name.equalsIgnoreCase(baseLang)) {
                AppDataManager.baseLanguageName = baseLang;
                activity.prefsEditor.putString("base_language_name", langTranslations.get(i).name);
                activity.prefsEditor.putString("base_language_name", langTranslations.get(i).name);
                activity.prefsEditor.putInt("base_language_id", langTranslations.get(i).id);
                activity.prefsEditor.putString("base_language_translation_name", langTranslations.get(i).translation);
                activity.prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();
                activity.prefsEditor.apply();

                // apply() updates the in-memory preferences at once, so these reads already show
                // the values written above.
                System.out.println("change base lang : " + activity.prefs.getString("base_language_translation_name", "") + " " + activity.prefs.getInt("base_language_id", 0) + " " + activity.prefs.getString("base_language_name", ""));

                WordDatabase.getInstance(activity).setDefaultLanguage(activity, activity.prefs.getInt("base_language_id", 0));
                WordDatabase.getInstance(activity).loadDefaultLanguage(activity, "");

                LanguageStore langStore = new LanguageStore(activity, 3);
                langStore.load(activity);
                langStore.add(WordDatabase.getInstance(activity).getLanguageName(activity.prefs.getInt("base_language_id", 0)));
                langStore.save(activity);

                langNameListToDownload.add(langTranslations.get(i).name);
                // The package name is lower-cased with spaces removed, so "British English"
                // becomes "britishenglish".
                AppDataManager.getInstance(activity.appContext).addAudioPackage(langTranslations.get(i).name.toLowerCase().replace(" ", ""));
            }
        }

        // Runs even when no name matched: a pending default-language change goes through
        // SplashUpdateTask in mode 0, and otherwise callHomeActivity is tried directly.
        if (activity.prefs.getBoolean("changeDefaultLanguageCalled", false)) {
            new SplashUpdateTask(activity, 0).execute();
        } else {
            activity.callHomeActivity();
        }
    }

    /**
     * Copies a single asset file into the extraction path.
     */
    public static void copyAssetFile(SplashActivity activity, String fileName) {
        // The target is extractionPath + fileName, so any folders in fileName must already exist.
        // Failures are only logged, which leaves the caller unaware.
        try {
            copyStream(activity.getResources().getAssets().open(fileName),
                    new FileOutputStream(activity.prefs.getString("extractionPath", "") + fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extract db. If it already exists, the old copy is deleted and extracted again from the assets.
     *
     * @param extractionContext
     * @param dbPath
     */
    public static void extractDatabase(SplashActivity splashActivity, Context extractionContext, File dbPath) {
        System.out.println("Extract DB called");
        // The voice folder under extractionPath is removed together with the database whenever
        // extraction starts over or fails.
        File voiceFolder = new File(splashActivity.prefs.getString("extractionPath", ""), "voice");

        // On API 27 and above, the database at mainDBextractionPath/dbName/dbName.db is opened and
        // closed through DatabaseHelper before dbPath is checked.
        if (Build.VERSION.SDK_INT >= 27) {
            DatabaseHelper dbHelper = new DatabaseHelper(splashActivity.getApplication(), splashActivity.prefs.getString("mainDBextractionPath", "")
                    + splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + "/" + splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".db");
            dbHelper.getReadableDatabase().close();
        }
        // Both branches end in a fresh extraction from the assets: a missing dbPath is extracted
        // directly, and an existing one is deleted along with the voice folder first.
        if (!dbPath.exists()) {

            try {

                // The asset is dbName + ".zip". extractAssetZip returns false only on an
                // IOException; that case clears the partial output, shows msg_error and finishes.
                if (splashActivity.extractAssetZip(splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".zip")) {

                    AppDataManager.parseMetadata(extractionContext, splashActivity.prefs.getString("mainDBextractionPath", "") + splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + File.separator + "metadata.xml", splashActivity.prefs.getString("pkgId", "com.mediaagility.valleyoflanguages.punjabi"), false);
                    // Only when to_check_inapp_for_global_package is set are the languages without
                    // audio recorded after extraction.
                    if (splashActivity.prefs.getBoolean("to_check_inapp_for_global_package", false)) {
                        splashActivity.collectUninstalledLanguages();
                    }
                } else {
                    deleteFile(dbPath);
                    deleteFile(voiceFolder);
                    Toast.makeText(extractionContext, splashActivity.getString(R.string.msg_error), Toast.LENGTH_LONG).show();

                    splashActivity.finish();
                }
            } catch (Exception ex) {
                System.out.println("exception at db extraction : " + ex);
            }

        } else {
            // deleteFile returns true whenever no exception is thrown, whether or not a file was
            // removed, so this branch falls through to the error toast only on an exception.
            if (deleteFile(dbPath) && deleteFile(voiceFolder)) {

                System.out.println("Splash update delete data file :- " + dbPath);
                try {
                    if (splashActivity.extractAssetZip(splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + ".zip")) {

                        System.out.println("Splash update extraction of db complete");

                        AppDataManager.parseMetadata(extractionContext, splashActivity.prefs.getString("mainDBextractionPath", "") + splashActivity.prefs.getString("dbName", "pkg_iLP_ldprodlangpkg") + File.separator + "metadata.xml", splashActivity.prefs.getString("pkgId", "com.mediaagility.valleyoflanguages.punjabi"), false);
                        if (splashActivity.prefs.getBoolean("to_check_inapp_for_global_package", false)) {
                            splashActivity.collectUninstalledLanguages();
                        }
                    } else {
                        deleteFile(dbPath);
                        deleteFile(voiceFolder);
                        Toast.makeText(extractionContext, splashActivity.getString(R.string.msg_error), Toast.LENGTH_LONG).show();

                        splashActivity.finish();
                    }
                } catch (Exception ex) {
                    System.out.println("exception at db extraction : " + ex);
                }

            } else {
                Toast.makeText(extractionContext, splashActivity.getString(R.string.msg_error), Toast.LENGTH_LONG).show();

                splashActivity.finish();

            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams. The streams are
     * closed on success and on error, so callers must not use them afterwards; errors are rethrown
     * to the caller.
     */
    public static void copyStream(InputStream input, FileOutputStream output)
            throws IOException
    {
        byte[] buffer=new byte[1024];
        try {
            int read;

            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.close();
            input.close();
        } catch (Exception e) {
            output.close();
            input.close();
            throw e;
        } finally {
            output.close();
            input.close();
        }
    }

    /**
     * Returns true when no exception occurs, whether the file was absent, removed or kept; false
     * comes only from a thrown exception.
     */
    public static boolean deleteFile(File file) {
        try {
            if (file.exists())
                file.delete();
            return true;
        } catch (Exception ex) {
            System.out.println("exception at db extraction : " + ex);
            return false;
        }
    }

    public final void createCrossAppTables() {
        // getInstance is called first so that the static AppDataManager.database used below is set.
        AppDataManager.getInstance(this);
        try {
            // Each table is created in its own try, so a failure on cross_app still lets
            // cross_app_used be created; IF NOT EXISTS makes repeat calls harmless.
            AppDataManager.database.execSQL("CREATE TABLE IF NOT EXISTS `cross_app` ( `appId` INTEGER NOT NULL,  `appName` TEXT,  `appLogoUrl` TEXT,  `factfileUrl` TEXT,  `featuredUrl` TEXT, `flyerUrl` TEXT, `appStoreUrl` TEXT, `isFactfile` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isFlyer` INTEGER NOT NULL, `factfileInverval` INTEGER NOT NULL, `featuredInterval` INTEGER NOT NULL, `flyerInterval` INTEGER NOT NULL,  PRIMARY KEY(`appId`))");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            AppDataManager.database.execSQL("CREATE TABLE IF NOT EXISTS `cross_app_used` ( `appId` INTEGER NOT NULL, `appName` TEXT, `appStoreUrl` TEXT, PRIMARY KEY(`appId`))");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the languages that have no installed audio package.
     */
    public final void collectUninstalledLanguages() {
        // Called so that the static WordDatabase.database used by the query below is ready.
        WordDatabase.getInstance(appContext);
        Context context = appContext;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        ArrayList<LanguageItem> uninstalled = new ArrayList<>();
        Cursor cursor = WordDatabase.database.rawQuery("select key_type_id, key_type_name, key_type_image, key_code from ctrl_language",
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Names are lower-cased in Locale.US with spaces removed, so "British English" becomes
            // "britishenglish", matching the form changeBaseLanguage records.
            String languageName = cursor.getString(1).toLowerCase(Locale.US).replace(" ", "");
            LanguageItem item = new LanguageItem(cursor.getInt(0), languageName, cursor.getString(2), cursor.getString(3));
            AppDataManager.getInstance(context);
            // LIKE without wildcards matches the whole name, ignoring ASCII case in SQLite, so
            // "BritishEnglish" stored would still count as installed.
            Cursor countCursor = AppDataManager.database.rawQuery("select count(*) from installed_audio_package where name like ?",
                    new String[]{languageName});
            countCursor.moveToFirst();
            boolean installed = countCursor.getInt(0) > 0;
            if (!installed) {
                uninstalled.add(item);
            }
            cursor.moveToNext();
        }
        cursor.close();
        // The list is passed on even when it is empty, meaning every language already has an
        // installed audio package.
        AppDataManager.getInstance(appContext).insertLanguagePackages(uninstalled);
    }

    public final void createSubscriptionTable() {
        // Only when tableExists reports the table missing is creation attempted; the
        // purchase_token column is the primary key. SQLException is caught before the general
        // Exception, so both kinds are only logged.
        if (!AppDataManager.getInstance(this).tableExists("subscription_detail")) {
            System.out.println("NewSubscriptions : subscription detail table is not exist");
            try {
                AppDataManager.database.execSQL("CREATE TABLE IF NOT EXISTS 'subscription_detail' ('order_id' STRING NOT NULL,'purchase_token' STRING NOT NULL,'product_id' STRING,'purchase_time' LONG NOT NULL,'expire_time' LONG NOT NULL,'is_auto_renewing' INTEGER NOT NULL ,PRIMARY KEY ('purchase_token'))");
            } catch (SQLException e) {
                e.printStackTrace();
                System.out.println("NewSubscriptions : create subscription detail table get SQLException:- " + e);
            } catch (Exception e) {
                System.out.println("NewSubscriptions : create subscription detail table get Exception:- " + e);
            }
        } else {
            System.out.println("NewSubscriptions : subscription detail table is  exist");
        }
    }

    public final void callHomeActivity() {
        System.out.println("CallHomeActivity:- " + "called");

        // prefs is opened again here so the flags below are read fresh from the shared file.
        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        // Without both flags this call does nothing; for example, if onResume has run but
        // hasStarted is still false, the call returns and a later call has to move on.
        if (isResumed && hasStarted) {

            if (prefs.getBoolean("changeDefaultLanguageCalled", false)) {

                // With a language change pending and translation not done, an offline device gets
                // a retry dialog; online, nothing happens here and a later call is needed once
                // translateServiceDone is true.
                if (!translateServiceDone) {
                    System.out.println("CallHomeActivityPart:- " + "not called 1");

                    if (!AppDataManager.isNetworkConnected(this)) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this); // context is current activity.
                        alertDialog.setMessage("Requires internet connectivity. Please try again later.");
                        alertDialog.setPositiveButton(R.string.ok, new SplashDialogListener(SplashActivity.this, 2));
                        alertDialog.show();
                    }

                } else {
                    // The flag is reset before moving on, so a later language change again waits
                    // for its own completion signal.
                    translateServiceDone = false;
                    System.out.println("callHomeActivityIntentPart call from callHomeActivity  dbExtraction done translateserviceComplete.");
                    requestConsentAndProceed();

                }
            } else {
                translateServiceDone = false;
                System.out.println("update call four from PackageExtractionTask callHomeActivityIntentPart.");

                System.out.println("callHomeActivityIntentPart call from callHomeActivity  dbExtraction done no translateserviceComplete.");

                requestConsentAndProceed();
            }

        }
    }

    public final void requestConsentAndProceed() {
        System.out.println("CallHomeActivityPart:- " + "called");

        prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);

        // The consent information object is obtained through zzc.zza(this).zzb(), and the request
        // below is made on it.
        zzl consentInformation = zzc.zza(this).zzb();

        // Consent is requested only when neither is_consent_not_required nor IS_CONSENT_ASKED is
        // set; otherwise ads start and the home screen opens at once.
        if (!prefs.getBoolean("is_consent_not_required", false) && !prefs.getBoolean("IS_CONSENT_ASKED", false)) {
            try {
                PayloadHolder params = new PayloadHolder(2);
                params.underAgeOfConsent = false;

                // The three listeners receive this activity and handle the continuation; whether
                // openHomeLogin runs in this branch depends on them.
                consentInformation.requestConsentInfoUpdate(this, new DialogButtonListener(params),
                        new ConsentInfoUpdateListener(2, this, consentInformation),
                        new ConsentFailureListener(this, 4));

                // canRequestAds is read right after the request call, so ads start here only if
                // consent allowing ads is already known at that moment.
                if (consentInformation.canRequestAds()) {
                    ActionBarHomeActivity.initializeAds(SplashActivity.this);
                }

            } catch (Exception ex) {
                System.out.println("ads error :- " + ex);
                // Any error in this step is rethrown unchecked, so it ends the app instead of
                // being swallowed.
                throw new RuntimeException(ex);
            }

        } else {

            Log.w("GCM", "no call GDPR");

            System.out.println("update call no GDPR callHomeActivityIntentPart2.");

            ActionBarHomeActivity.initializeAds(SplashActivity.this);
            openHomeLogin();
        }
    }

    public final void openHomeLogin() {
        Intent intent = new Intent(appContext, HomeLoginActivity.class);
        // Word-of-the-day launches pass on the word name, category and id (0 when absent);
        // launchExtras is created first if the activity was started without extras.
        if (getIntent().getBooleanExtra("fromWod", false)) {
            if (launchExtras == null)
                launchExtras = new Bundle();
            launchExtras.putBoolean("fromWod", true);
            launchExtras.putString("wordName", getIntent().getStringExtra("wordName"));
            launchExtras.putString("wordCategoryName", getIntent().getStringExtra("wordCategoryName"));
            launchExtras.putInt("wordId", getIntent().getIntExtra("wordId", 0));
        }
        // Notification launches pass on gcm_entity_id, 0 when absent, in the same way.
        if (getIntent().getBooleanExtra("fromGcm", false)) {
            if (launchExtras == null)
                launchExtras = new Bundle();
            launchExtras.putBoolean("fromGcm", true);
            launchExtras.putInt("gcm_entity_id", getIntent().getIntExtra("gcm_entity_id", 0));
        }
        if (launchExtras != null)
            intent.putExtras(launchExtras);
        // Request code 310 is what onActivityResult checks for the exit signal from the home
        // screen.
        startActivityForResult(intent, 310);
    }

    /**
     * Extracts a zip from the app assets into mainDBextractionPath. It returns true unless opening
     * or extracting throws an IOException; other exceptions reach the caller.
     */
    public final boolean extractAssetZip(String dbZipName) {
        AssetManager assetManager = getAssets();
        try {

            InputStream istr = assetManager.open(dbZipName);
            // Path where the database to be extracted.
            File DbFile = new File(prefs.getString("mainDBextractionPath", "") + dbZipName.split("\\.")[0]);
            if (DbFile.exists()) {
                DbFile.delete();

            }

            LanguageLoadParams extractJob = new LanguageLoadParams(istr, prefs.getString("mainDBextractionPath", ""), dbZipName);
            extractJob.extract();

            return true;
        } catch (IOException ie) {
            ie.printStackTrace();
            System.out.println("exception at db extraction : " + ie);
            return false;
        }

    }

    /**
     * Entry point of the activity.
     * called at initial extraction
     *
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        System.out.println("Splash on create call");
        super.onCreate(savedInstanceState);
        // Set first so code outside this class can reach the splash screen while it exists;
        // onDestroy clears it.
        instance = this;

        try {
            getPackageManager().getInstallerPackageName(this.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();

        }

        // launchState is set to 1 and then checked after validateInstallation; a value of 0 means
        // the install failed the check, and the activity hands off to handleInvalidInstallation
        // and finishes.
        AppDataManager.launchState = 1;
        isFirstResume = false;
        AppDataManager.validateInstallation();
        if (AppDataManager.launchState == 0) {
            AppDataManager.handleInvalidInstallation(SplashActivity.this);
            finish();
        } else {
            // The no-title feature must be requested before setContentView, or Android throws an
            // exception.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.activity_splash);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);

            prefs = this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            appContext = this.getApplicationContext();

            // Get app's previous installed version code
            previousVersionCode = prefs.getInt("appVersion", Integer.MIN_VALUE);

            // Gets current install version code
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // should never happen
                throw new RuntimeException("Could not get package name: " + e);
            }

            // An update, or a missing "appVersion", turns word-of-the-day scheduling back on,
            // re-enables the language audio dialog, and marks IS_FIREBASE_LOGIN when
            // FirebaseAuth.getInstance().f is non-null.
            if (previousVersionCode < currentVersionCode) {//app update

                prefsEditor.putBoolean("wod_call_for_first_time", true).apply();

                prefsEditor.putBoolean("UPDATE_LANG_AUDIO_DIAGOL_NOT_SHOW", false).apply();
                if (FirebaseAuth.getInstance().f != null) {
                    prefsEditor.putBoolean("IS_FIREBASE_LOGIN", true).apply();
                }

            }
            launchExtras = getIntent().getExtras();

            // getting Device Preferred Language
            Configuration conf = Resources.getSystem().getConfiguration();
            String devicePreferredLang = conf.locale.getLanguage();
            System.out.println("device lang : - " + devicePreferredLang);

            // Only done for Turkish due to the transcription problem
            if (previousVersionCode < currentVersionCode && devicePreferredLang.equalsIgnoreCase("tr")) {
                LanguageStore langStoreLangProcident = new LanguageStore(this, 3);
                langStoreLangProcident.load(this);
                if (langStoreLangProcident.size() > 0) {
                    HashMap<String, String> differentRomeLangList = new HashMap<>();
                    // The old map is kept in a local variable before both fields are nulled, so
                    // the loop reads the old entries while addKey is called for each new key.
                    differentRomeLangList = langStoreLangProcident.languageMap;
                    langStoreLangProcident.languageList = null;
                    langStoreLangProcident.languageMap = null;
                    for (Map.Entry<String, String> m : differentRomeLangList.entrySet()) {

                        // Under a Turkish default locale, toLowerCase() turns "I" into a dotless
                        // "ı"; the later Locale.ENGLISH upper-casing maps both "ı" and "i" to "I",
                        // so "Italian" always ends as "ITALIAN".
                        String key = m.getValue().toLowerCase();
                        System.out.println("key and value lower:- " + key);

                        key = key.toLowerCase(Locale.ENGLISH);
                        System.out.println("key and value lower en:- " + key);
                        key = Normalizer.normalize(key.toUpperCase(Locale.ENGLISH), Normalizer.Form.NFD)
                                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                        System.out.println("key and value upper:- " + key);
                        langStoreLangProcident.addKey(key);
                    }
                    langStoreLangProcident.save(this);
                    System.out.println("key and value size:- " + langStoreLangProcident.size());
                }
                LanguageStore langStoreLangAudion = new LanguageStore(this, 0);
                langStoreLangAudion.load(this);
                if (langStoreLangAudion.size() > 0) {
                    HashMap<String, String> differentRomeLangAudionList = new HashMap<>();
                    differentRomeLangAudionList = langStoreLangAudion.languageMap;
                    langStoreLangAudion.languageList = null;
                    langStoreLangAudion.languageMap = null;
                    for (Map.Entry<String, String> m : differentRomeLangAudionList.entrySet()) {
                        String key = m.getValue().toLowerCase();
                        System.out.println("key and value lower:- " + key);
                        key = key.toLowerCase(Locale.ENGLISH);
                        System.out.println("key and value lower en:- " + key);
                        key = Normalizer.normalize(key.toUpperCase(Locale.ENGLISH), Normalizer.Form.NFD)
                                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
                        System.out.println("key and value upper:- " + key);

                        langStoreLangAudion.addKey(key);
                    }
                    langStoreLangAudion.save(this);
                    System.out.println("key and value size:- " + langStoreLangAudion.size());
                }
            }

            // An empty saved main database path means a first run. With external storage mounted,
            // files go to the app's external files directory and the main database to internal
            // storage; otherwise a dialog is shown and both paths stay empty.
            if (prefs.getString("mainDBextractionPath", "").equalsIgnoreCase("")) {
                isMainDbPathMissing = true;
                if (Environment.MEDIA_MOUNTED
                        .equals(Environment.getExternalStorageState())) {
                    // We can read and write the media
                    System.out.println("SD Card monuted....");
                    // The path of /storage/emulated/{userID}/Android/data/yourDir
                    extractionPath = getExternalFilesDir(null).toString() + "/".trim();
                    mainDbPath = getFilesDir().toString() + "/".trim();
                    System.out.println("Extraction Path- " + extractionPath);
                } else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);

                    // Setting Dialog Message
                    alertDialog.setMessage(R.string.msg_installation);

                    alertDialog.setPositiveButton(getResources().getString(R.string.yes),
                            new SplashDialogListener(this, 0));
                    alertDialog.setNegativeButton(getResources().getString(R.string.yes),
                            new SplashDialogListener(this, 1));

                    // Showing Alert Message
                    alertDialog.show();
                }

                // The paths are committed synchronously so that the emptiness check below and
                // later helpers read them at once.
                prefsEditor = this.prefs.edit();
                prefsEditor.putString("extractionPath",
                        extractionPath);
                prefsEditor.putString("mainDBextractionPath",
                        mainDbPath);

                prefsEditor.commit();
            } else {
                isMainDbPathMissing = false;
                System.out.println("Splash path found: " + prefs.getString("extractionPath", ""));
                System.out.println("Splash MainDB Path found: " + prefs.getString("mainDBextractionPath", ""));
            }

            // When both saved paths are empty, as happens when storage was not mounted, the
            // activity finishes instead of starting the update task.
            if (prefs.getString("extractionPath", "").equalsIgnoreCase("") && prefs.getString("mainDBextractionPath", "").equalsIgnoreCase("")) {
                finish();
            } else {

                // Only when no extraction is running is the isExtracting flag reset to false, so
                // that an earlier flag does not block the new run.
                if (!AppDataManager.isExtractionRunning(this)) {
                    prefsEditor = this.prefs.edit();
                    prefsEditor.putBoolean("isExtracting", false);
                    prefsEditor.apply();
                }
                System.out.println("MainDB Path is: " + prefs.getString("mainDBextractionPath", ""));

                new SplashUpdateTask(this).execute();
            }


            try {
                // Registration is enqueued under job id 1001 only when the device is online and
                // fcm_token_generated_new is not set, so offline launches try again next time.
                if (AppDataManager.isNetworkConnected(SplashActivity.this) && !prefs.getBoolean("fcm_token_generated_new", false)) {
                    Intent intent = new Intent();
                    JobServiceEnqueuer.enqueueWork(appContext, FcmRegistrationIntentService.class, 1001, intent);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The width is stored once in density-independent pixels: 1080 px at 420 dpi gives
            // 1080 / (420 / 160) = 411.43, rounded to 411.
            if (prefs.getInt("screenWidth", 0) == 0) {
                WindowManager wm = (WindowManager) this.getWindowManager();
                Display display = wm.getDefaultDisplay();
                Point pointSize = new Point();
                display.getSize(pointSize);
                final DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
                int displayWidth = pointSize.x;
                displayWidth = Math.round(displayWidth / (metrics.densityDpi / 160f));
                prefsEditor = this.prefs.edit();
                prefsEditor.putInt("screenWidth", displayWidth);
                prefsEditor.commit();

            }


            // On Android 13 and above, the notification is scheduled only if POST_NOTIFICATIONS is
            // already granted; this code does not ask for it. Both branches also require
            // sp_show_wod_notification and wod_call_for_first_time, each true by default.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int checkSelfPermission = ContextCompat
                        .checkSelfPermission(appContext,
                                Manifest.permission.POST_NOTIFICATIONS);
                if (checkSelfPermission == PackageManager.PERMISSION_GRANTED && prefs.getBoolean("sp_show_wod_notification", true) && prefs.getBoolean("wod_call_for_first_time", true)) {
                    new WordOfTheDayNotifier(this).schedule();
                    System.out.println("job schedular call for notification.");
                }
            } else {
                if (prefs.getBoolean("sp_show_wod_notification", true) && prefs.getBoolean("wod_call_for_first_time", true)) {
                    new WordOfTheDayNotifier(this).schedule();
                    System.out.println("job schedular call for notification.");
                }
            }


        }
    }

    @Override
    public final void onResume() {
        if (isActive) {
            // isExit set elsewhere makes the splash close on return; finish() writes it back to
            // false.
            if (prefs.getBoolean("isExit", false)) {
                System.out.println("Splash- App exit call (resume) ");
                finish();
            } else {
                if (isFirstResume && prefs.getBoolean("to_check_language_selected", false)) {
                    ArrayList<String> allLanguageNames = WordDatabase.getInstance(this).getLanguageNames();
                    // A pending target choice is saved and its ISO code handed to AppDataManager.
                    // Its name is added to store 0, and the count of all language names found in
                    // that store is saved as target_lang_purchased_count.
                    if (prefs.getBoolean("calling_for_target_language", false)) {
                        WordDatabase.getInstance(appContext).saveTargetLanguage(this, null);
                        String targetLanguageCode = WordDatabase.getInstance(getApplicationContext()).getLanguageIsoCode(AppDataManager.targetLanguageId);
                        AppDataManager.getInstance(appContext).setTargetLanguage(appContext, targetLanguageCode);
                        LanguageStore langStore = new LanguageStore(this, 0);
                        langStore.load(this);
                        System.out.println("call add in arraystore splash 521");
                        langStore.add(WordDatabase.getInstance(this).getLanguageName(prefs.getInt("target_language_id", 0)));
                        langStore.save(this);
                        int purchasedCount = 0;
                        for (int i = 0; i < allLanguageNames.size(); i++) {
                            if (langStore.contains(allLanguageNames.get(i))) {
                                purchasedCount++;
                            }
                        }
                        prefsEditor.putInt("target_lang_purchased_count", purchasedCount);
                        prefsEditor.commit();
                    }
                    // The key "calling for base language" contains spaces and is read exactly as
                    // written.
                    if (prefs.getBoolean("calling for base language", false)) {
                        WordDatabase.getInstance(appContext).loadDefaultLanguage(this, null);
                        String baseLanguageCode = WordDatabase.getInstance(getApplicationContext()).getLanguageIsoCode(AppDataManager.languageId);
                        AppDataManager.getInstance(appContext).setBaseLanguage(appContext, baseLanguageCode);
                    }
                    if (prefs.getBoolean("changeDefaultLanguageCalled", false)) {
                        System.out.println("Native Lang change Async works");
                        new SplashUpdateTask(this, 0).execute();
                    }
                }
                // Any of the three purchase flags makes the languages lacking audio be recorded on
                // every resume, not only the first.
                if (prefs.getBoolean("to_check_inapp_for_global_package", false)
                        || prefs.getBoolean("subs_for_global_package", false)
                        || prefs.getBoolean("inapp_for_full_target_package", false)) {
                    collectUninstalledLanguages();
                }
                // Set before navigation because callHomeActivity also requires isResumed.
                isResumed = true;
                if (isFirstResume) {
                    System.out.println("Splash onResume called");
                    // With a language change pending, nothing happens here until
                    // translateServiceDone is true; callHomeActivity is then expected to continue.
                    if (prefs.getBoolean("changeDefaultLanguageCalled", false)) {
                        if (translateServiceDone) {
                            System.out.println("callHomeActivityIntentPart call from onresume translateserviceComplete.");
                            requestConsentAndProceed();
                        }
                    } else if (prefs.getBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false)) {
                        selectEnglishLanguage();
                    } else {
                        System.out.println("callHomeActivityIntentPart call from onresume no translateserviceComplete no english.");
                        requestConsentAndProceed();
                    }
                }
            }
        }
        super.onResume();
    }

    public final void recreateCrossPromotionTable() {
        AppDataManager.getInstance(this);
        try {
            // Dropping first means every call empties cross_promotion. The create runs in its own
            // try, so it is still attempted if the drop fails.
            AppDataManager.database.execSQL("drop table if exists cross_promotion");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            AppDataManager.database.execSQL("CREATE TABLE if not exists cross_promotion ([id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,[appName] varchar(255),[imageUrl] VARCHAR(255),[storeUrl] VARCHAR(255),[description] VARCHAR(255),[featuredApp] INTEGER,[downloads] VARCHAR(255),[ratings] VARCHAR(255), [productLine] VARCHAR(255), [status] INTEGER,[appCategory] VARCHAR(255), [kidsFlag] INTEGER)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable message whose button label comes from dialogLabels; the padding
     * values are raw pixels.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        TextView messageView = new TextView(this);
        messageView.setText(message);
        messageView.setPadding(20, 50, 20, 10);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(15.0f);
        alertDialog.setCancelable(false);
        alertDialog.setView(messageView).setPositiveButton(dialogLabels.get("lblOkAlert"), new SplashDialogListener(this, 3)).show();
    }

    /**
     * Builds the non-cancelable English-variant dialog. Labels are translated only when
     * translatedLabels has entries, and the two rows show the local names of American and British
     * English from the base language's list.
     */
    private void showNewEnglishLangAlert() {

        translatedLabels = AppDataManager.getInstance(getApplicationContext()).getStringValues(null);

        //language selection dialog
        Dialoglanguage = new Dialog(this);
        Dialoglanguage.setContentView(R.layout.dialog_select_new_english_lang);

        TextView alert = (TextView) Dialoglanguage.findViewById(R.id.alert);
        TextView msg = (TextView) Dialoglanguage.findViewById(R.id.msg);
        TextView tv_lang1 = (TextView) Dialoglanguage.findViewById(R.id.tv_lang1);
        TextView tv_lang2 = (TextView) Dialoglanguage.findViewById(R.id.tv_lang2);
        CheckBox chk_lang1 = (CheckBox) Dialoglanguage.findViewById(R.id.checkbox1);
        CheckBox chk_lang2 = (CheckBox) Dialoglanguage.findViewById(R.id.checkbox2);
        Button continueBt = (Button) Dialoglanguage.findViewById(R.id.continue_btn);


        languageList = new ArrayList<LanguageItem>();
        languageList = WordDatabase.getInstance(appContext).getLanguages(this, prefs.getString("base_language_name", ""));
        if (translatedLabels != null && translatedLabels.size() > 0) {
            msg.setText(translatedLabels.get("lblupdateMsgEnglishLang"));
            alert.setText(translatedLabels.get("lblupdateTitleEnglishLang"));
            continueBt.setText(translatedLabels.get("lblContinueAlert"));
        }
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).name.equalsIgnoreCase("American English")) {
                tv_lang1.setText(languageList.get(i).localName);
            } else if (languageList.get(i).name.equalsIgnoreCase("British English")) {
                tv_lang2.setText(languageList.get(i).localName);
            }
        }
        // Each checkbox listener gets its own box first and the other box second, with modes 0 and
        // 1.
        chk_lang1.setOnClickListener(new LanguageSelectionListener(this, chk_lang1, chk_lang2, 0));
        chk_lang2.setOnClickListener(new LanguageSelectionListener(this, chk_lang2, chk_lang1, 1));

        // The Continue button uses mode 3 when the target language is English and mode 2
        // otherwise.
        continueBt.setOnClickListener((prefs.getString("target_language_name", "").equalsIgnoreCase("english") ? new LanguageSelectionListener(this, chk_lang1, chk_lang2, 3) : new LanguageSelectionListener(this, chk_lang1, chk_lang2, 2)));

        Dialoglanguage.setCancelable(false);
        if (this.getApplicationContext() != null) {
            Dialoglanguage.show();
        }

    }

    /**
     * If neither the base nor the target language is english, the base language is stored
     * and the home screen is opened; otherwise a dialog asks which english to use.
     */
    public final void selectEnglishLanguage() {

        // Neither side being plain "english" means no variant choice is needed: the base language
        // is added to store 3, the flag is cleared, and the home step runs.
        if (!prefs.getString("base_language_name", "").equalsIgnoreCase("english") && !prefs.getString("target_language_name", "").equalsIgnoreCase("english")) {

            String defaultLang = WordDatabase.getInstance(appContext).getLanguageName(prefs.getInt("default_language_id", 0));

            // A default language of plain "english" is changed to American English, and that name
            // is added to store 0.
            if (defaultLang != null && defaultLang.equalsIgnoreCase("english")) {
                prefsEditor.putInt("default_language_id", (WordDatabase.getInstance(appContext).getAmericanEnglishId())).apply();
                System.out.println("chnage english to american english1" + WordDatabase.getInstance(appContext).getLanguageName(prefs.getInt("default_language_id", 0)));


                LanguageStore langStore = new LanguageStore(this, 0);
                langStore.load(this);
                System.out.println("call add in arraystore splash 1515");
                langStore.add(WordDatabase.getInstance(this).getLanguageName(prefs.getInt("default_language_id", 0)));
                langStore.save(this);
            }

            LanguageStore langStore = new LanguageStore(this, 3);
            langStore.load(this);
            langStore.add(WordDatabase.getInstance(this).getLanguageName(prefs.getInt("base_language_id", 0)));
            langStore.save(this);
            prefsEditor.putBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false).apply();

            System.out.println("update call three from PackageExtractionTask callHomeActivity.");

            callHomeActivity();

        } else {
            showNewEnglishLangAlert();
        }
    }

    @Override
    public final void finish() {
        // Every finish, including the early ones in onCreate, commits isExit as false, so the exit
        // request handled in onResume does not carry into the next launch.
        SharedPreferences.Editor editor = prefs.edit();
        System.out.println("Splash- App exit call");
        editor.putBoolean("isExit", false);
        editor.commit();
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 310 from openHomeLogin with RESULT_OK and data counts; when IS_TO_APP_EXIT
        // is false or missing, the splash stays open underneath.
        if (requestCode == 310 && resultCode == RESULT_OK && data != null) {
            boolean isToAppExit = data.getBooleanExtra("IS_TO_APP_EXIT", false);
            System.out.println("SplashActivity onActivityResult call from home, to exit:" + isToAppExit);
            if (isToAppExit) {
                System.out.println("SplashActivity destroy call");
                prefsEditor.putBoolean("isExit", false).apply();
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Replacing the intent makes openHomeLogin read the new word-of-the-day or notification
        // extras, and ActionBarHomeActivity.pendingExtras is cleared.
        setIntent(intent);
        launchExtras = getIntent().getExtras();
        ActionBarHomeActivity.pendingExtras = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The language dialog is dismissed so it is not left attached to a paused activity; it
        // opens again only if selectEnglishLanguage is called again.
        if (Dialoglanguage != null) {
            Dialoglanguage.dismiss();
        }
    }

    @Override
    public final void onStart() {
        if (isActive) {
            // Analytics failures are printed and ignored, so logging the screen never stops the
            // launch.
            try {
                AnalyticsTracker.getInstance(this).logScreen("Splash page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        super.onStop();
    }
}
