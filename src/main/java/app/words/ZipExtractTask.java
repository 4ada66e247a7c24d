/*
 * Extracts a downloaded zip archive on a background thread, then records the outcome and decides
 * which download, if any, to start next. onPreExecute sets isExtracting and shows a notification,
 * doInBackground unzips into extractionDir, and onPostExecute reads the extractionFailed flag that
 * unzip sets. Image archives only update flags and notify. Other archives update the package
 * tables, reload the language list from a package database or mark audio packages installed, and
 * may then start an AudioPackageDownloadTask. A failure counter kept in preferences stops
 * automatic restarts once three consecutive failures are counted, and a pending image update is
 * launched through DownloadPackageService only when no other task was started.
 */
package app.words;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.HomeActivity;

import app.config.LanguageStore;
import callbacks.HomeRefreshHandler;
import model.LanguageItem;
import model.PackageInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    /**
     * Reassigned from prefs.edit() at several points; the audio-update branch of onPostExecute
     * writes through the editor created earlier in that same method.
     */
    public SharedPreferences.Editor editor;
    /**
     * The constructor fixes this folder as extractionPath plus "voice/", or as extractionPath
     * alone when isPackageOrAudio is true.
     */
    public String extractionDir;
    public final String zipPath;
    public String itemId;
    public String packageDbName;
    /**
     * Labels keyed by the names listed in the constructor; wherever a label is null, the
     * hard-coded English text is used instead.
     */
    public HashMap messages;
    public SharedPreferences prefs;
    /**
     * lastLanguage names the package picked for the next download; extractionPath is the base
     * folder read from preferences.
     */
    public String lastLanguage = "", extractionPath = "";
    public ArrayList languageList;
    /**
     * Set only inside unzip and read in onPostExecute, which AsyncTask runs after doInBackground
     * returns, so the value is settled by then.
     */
    public boolean extractionFailed = false;
    /**
     * Consecutive failure count, loaded from and saved back to the extraction_fail_counter
     * preference.
     */
    public int failCount = 0;
    /**
     * Restarts happen only while failCount is below this value: counts 1 and 2 allow a restart,
     * while 3 does not and is stored back as 0.
     */
    public final int maxRetries = 3;


    public ZipExtractTask(Context context, String zipPath) {
        this.context = context;
        prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        extractionPath = prefs.getString("extractionPath", "");
        messages = new HashMap();
        // Every label used in onPreExecute and onPostExecute is fetched once here, when the task
        // is constructed.
        String[] keys = {"msgInternetErrorAlert", "lblExtractingIMages", "lblExtracting",
                "lblExtractionOfImageFailed", "lblExtractionIMageCompletes",
                "lblExtractionLangFailed", "lblExtractionLangRetry", "lblExtractionCompletes"};
        ArrayList keyList = new ArrayList();
        for (String key : keys) {
            keyList.add(key);
        }
        messages = AppDataManager.getInstance(context).getStringValues(keyList);
        // Audio archives go into a voice/ subfolder, and packages and images go straight into
        // extractionPath; for example, with extractionPath "/data/x/", audio lands in
        // "/data/x/voice/".
        if (!prefs.getBoolean("isPackageOrAudio", false)) {
            this.extractionDir = prefs.getString("extractionPath", "") + "voice/";
        } else {
            this.extractionDir = prefs.getString("extractionPath", "");
            System.out.println("Image UnZipLocation :- " + extractionDir);
        }

        this.zipPath = zipPath;
    }

    /*Delete zip file*/
    public static void deleteFile(String zipFilePath) {
        // Does nothing for a null path or for a file that no longer exists.
        if (zipFilePath != null) {
            File file = new File(zipFilePath);
            if (file.exists()) {
                System.out.println("Deleting ZipFile:-" + file);
                file.delete();
            }
        }
    }

    /*Extracts the zip file into the given folder*/
    public final void unzip(String folderPath, String zipFilePath) throws IOException
    {
        // Entries are copied in archive order through a 1 KB buffer. Failures while reading set
        // extractionFailed instead of reaching the caller. However, a zip that cannot be opened
        // throws IOException from the stream constructor, which sits outside the try.
        ZipInputStream zipInputStream = null;
        byte[] buffer;
        int length;

        buffer = new byte[1024];
        zipInputStream = new ZipInputStream(new BufferedInputStream(
                new FileInputStream(zipFilePath)));
        try
        {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            // An empty or unreadable archive gives a null first entry, which counts as a failure
            // and deletes the zip.
            if (zipEntry == null)
            {
                extractionFailed = true;
                deleteFile(zipFilePath);
                System.out.println("ze is null;");
            }
            else
            {
                while (zipEntry != null)
                {
                    String fileName = zipEntry.getName();
                    // Entry names are joined to the folder as given, so a name like "a/b.mp3" ends
                    // up in a subfolder "a".
                    File file = new File(folderPath + File.separator + fileName);

                    // Path canonicalization to prevent directory traversal
                    String canonicalFilePath = file.getCanonicalPath();
                    // Entries whose canonical path does not lie under the canonical target folder,
                    // such as names with "../", are logged and skipped without marking a failure.
                    // The trailing separator keeps a sibling folder like "voice2" from passing as
                    // "voice".
                    if (!canonicalFilePath.startsWith(new File(folderPath).getCanonicalPath() + File.separator)) {
                        try {
                            // The exception is thrown and caught at once, only to print a stack
                            // trace that names the path.
                            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s",
                                    canonicalFilePath));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        zipEntry = zipInputStream.getNextEntry();
                        continue;
                    }

                    // A directory entry only creates the folder; no output file is opened for it.
                    if (zipEntry.isDirectory()) {
                        file.mkdirs();
                        zipEntry = zipInputStream.getNextEntry();
                        continue;
                    }
                    (new File(file.getParent())).mkdirs();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try
                    {
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry.
                        while ((length = zipInputStream.read(buffer)) > 0)
                        {
                            fileOutputStream.write(buffer, 0, length);
                        }
                    }
                    catch (Exception e)
                    {
                        // The partly written file is deleted and the task is marked failed, but
                        // the remaining entries are still extracted.
                        e.printStackTrace();
                        System.out.println("Zip extract error in file: " + fileName);
                        extractionFailed = true;
                        file.delete();
                    }
                    finally
                    {
                        fileOutputStream.close();
                    }

                    zipEntry = zipInputStream.getNextEntry();
                }
            }
            // The empty-archive path also reaches this point, so both paths close the stream here.
            zipInputStream.closeEntry();
            zipInputStream.close();

        } catch (Exception e)
        {
            // Any other error marks a failure and deletes the zip; files already written are left
            // in place.
            e.printStackTrace();
            System.out.println("ZipFile:- exception");
            extractionFailed = true;
            deleteFile(zipFilePath);
        }
        finally
        {
            zipInputStream.close();
        }
    }

    /**
     * Runs off the main thread; isImage only changes the logging here.
     */
    @Override
    public final Void doInBackground(Void... params) {
        boolean isImage = this.prefs.getBoolean("isImage", false);
        String _zipFilePath = this.zipPath;
        String dirName = this.extractionDir;
        try {
            if (!isImage) {
                System.out.println("doInBackground of zip extraction");
            }
            unzip(dirName, _zipFilePath);
        } catch (Exception e) {
            // This catch handles the IOException from opening the zip, which is thrown outside
            // unzip's own try; only isExtracting is cleared here.
            e.printStackTrace();
            this.editor = this.prefs.edit();
            this.editor.putBoolean("isExtracting", false);
            this.editor.commit();
        }
        return null;
    }

    /**
     * Runs on the main thread after doInBackground and branches first on image versus other
     * archives, then on package versus audio, then on update versus original install.
     */
    @Override
    public final void onPostExecute(Void result) {

        String msg;
        boolean isTaskStarted = false;
        boolean isImage = this.prefs.getBoolean("isImage", false);
        // The count from earlier runs is increased on this failure or reset to 0 on success, and
        // it is saved at the end of this method.
        failCount = this.prefs.getInt("extraction_fail_counter", 0);

        // Image archives clear both flags, mark complete on success, notify and delete the zip;
        // this branch never starts a follow-on download.
        if (isImage) {
            this.editor = this.prefs.edit();
            this.editor.putBoolean("isExtracting", false);
            this.editor.putBoolean("isImage", false);
            if (extractionFailed) {
                msg = "Extraction of Image failed. Try again!";
                if (messages.get("lblExtractionOfImageFailed") != null) {
                    msg = (String) messages.get("lblExtractionOfImageFailed");
                }
                failCount = failCount + 1;
            } else {
                msg = "Extraction of Images completes";
                if (messages.get("lblExtractionIMageCompletes") != null) {
                    msg = (String) messages.get("lblExtractionIMageCompletes");
                }
                this.editor.putBoolean("complete", true);
                failCount = 0;
            }
            this.editor.apply();
            AppDataManager.showNotification(msg, this.context, true);
            File zipFile = new File(this.zipPath);
            if (zipFile.exists()) {
                zipFile.delete();
            }
        } else {
            // commit writes isExtracting synchronously, before the database work below.
            this.editor = this.prefs.edit();
            this.editor.putBoolean("isExtracting", false);
            this.editor.commit();
            if (extractionFailed) {
                failCount = failCount + 1;
                // With maxRetries at 3, a stored 0 becomes 1 and gives the "downloading again"
                // text, while a stored 2 becomes 3 and gives the "retry again" text, after which
                // the restart checks below fail.
                if (failCount < maxRetries) {
                    msg = "Extraction of "
                            + AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", ""))
                            + " failed. Downloading again!";
                    if (messages.get("lblExtractionLangFailed") != null) {
                        // In the label, "@" marks where the capitalized item name goes.
                        msg = ((String) messages.get("lblExtractionLangFailed"))
                                .replace("@", AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", "")));
                    }
                } else {
                    msg = "Extraction of "
                            + AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", ""))
                            + " failed. Retry again!";
                    if (messages.get("lblExtractionLangRetry") != null) {
                        msg = ((String) messages.get("lblExtractionLangRetry"))
                                .replace("@", AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", "")));
                    }
                }
            } else {
                failCount = 0;
                msg = "Extraction of "
                        + AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", ""))
                        + " completes.";
                if (messages.get("lblExtractionCompletes") != null) {
                    msg = ((String) messages.get("lblExtractionCompletes"))
                            .replace("@", AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", "")));
                }
            }
            AppDataManager.showNotification(msg, this.context, true);
            // Name and id of the item just downloaded, read from preferences and used to find its
            // metadata, package database and table rows.
            packageDbName = this.prefs.getString("downloadingItemDbName", "");
            itemId = this.prefs.getString("downloadingItemId", "");

            String path;
            PackageInfo packageInfo;
            if (this.prefs.getBoolean("isPackageOrAudio", false)) {
                // Package metadata is read from extractionPath + packageDbName + "/metadata.xml";
                // for example, "/data/x/" and "pkg" give "/data/x/pkg/metadata.xml".
                path = this.extractionPath + this.packageDbName + "/metadata.xml";
                AppDataManager.parseMetadata(this.context, path, this.itemId,
                        this.prefs.getBoolean("isUpdateOrOriginal", false));

                // In update mode, the next updatable package decides what follows. A non-package
                // item is downloaded unless the retry limit has been reached, while a package item
                // only sets isTaskStarted.
                if (this.prefs.getBoolean("isUpdateOrOriginal", false)) {
                    if (!AppDataManager.isNetworkConnected(this.context)) {
                        AppDataManager.showToast(this.context, (String) messages.get("msgInternetErrorAlert"));
                    } else {
                        packageInfo = AppDataManager.getInstance(this.context).getUpdatablePackage();
                        if (packageInfo == null) {
                            isTaskStarted = false;
                        } else if (!packageInfo.isPackage) {
                            if (failCount >= maxRetries) {
                                isTaskStarted = false;
                            } else {
                                new AudioPackageDownloadTask(this.context,
                                        packageInfo.name, true).execute(new Void[]{});
                                isTaskStarted = true;
                            }
                        } else {
                            // Setting isTaskStarted without launching anything still stops the
                            // image-update launch at the end.
                            isTaskStarted = true;
                        }
                    }
                } else {
                    HomeRefreshHandler refreshHandler = HomeActivity.homeRefreshHandler;
                    if (refreshHandler != null) {
                        refreshHandler.refresh();
                    }
                    if (!extractionFailed) {
                        // The package's own database lives at mainDBextractionPath + name + "/" +
                        // name + ".db". Its ctrl_language rows replace languageList and are
                        // inserted into the app database.
                        SQLiteDatabase languageDb = SQLiteDatabase.openOrCreateDatabase(this.context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("mainDBextractionPath", "")+ this.packageDbName + "/" + this.packageDbName + ".db", null);
                        ArrayList newLanguageList = new ArrayList();
                        Cursor cursorLanguage = languageDb.rawQuery("select key_type_id, key_type_name, key_type_image, key_code from ctrl_language", null);
                        cursorLanguage.moveToFirst();
                        while (!cursorLanguage.isAfterLast()) {
                            // Language names are lowercased and stripped of spaces, so "Brazilian
                            // Portuguese" becomes "brazilianportuguese".
                            LanguageItem languageItem = new LanguageItem(cursorLanguage.getInt(0),
                                    cursorLanguage.getString(1).toLowerCase(Locale.US).replace(" ", ""),
                                    cursorLanguage.getString(2), cursorLanguage.getString(3));
                            newLanguageList.add(languageItem);
                            cursorLanguage.moveToNext();
                        }
                        cursorLanguage.close();
                        languageDb.close();
                        this.languageList = newLanguageList;
                        AppDataManager.getInstance(this.context).insertLanguagePackages(this.languageList);
                    }
                    // When offline, or once the retry limit is reached, only the internet alert is
                    // shown.
                    if (!AppDataManager.isNetworkConnected(this.context)
                            || failCount >= maxRetries) {
                        AppDataManager.showToast(this.context, (String) messages.get("msgInternetErrorAlert"));
                    } else {
                        String firstNotInstalledPackage = AppDataManager.getInstance(this.context).getFirstNotInstalledPackage();
                        // The first not-installed package is downloaded automatically only when it
                        // is the user's base or target language, compared case-insensitively with
                        // spaces removed.
                        if (firstNotInstalledPackage != null && !firstNotInstalledPackage.equalsIgnoreCase("")
                                && (firstNotInstalledPackage.replaceAll(" ", "").equalsIgnoreCase(this.prefs.getString("base_language_name", "").replaceAll(" ", ""))
                                || firstNotInstalledPackage.replaceAll(" ", "").equalsIgnoreCase(this.prefs.getString("target_language_name", "").replaceAll(" ", "")))) {
                            new AudioPackageDownloadTask(this.context,
                                    firstNotInstalledPackage, false).execute(new Void[]{});
                            isTaskStarted = true;
                        }
                    }
                }
            } else {
                // For audio archives in update mode, the row's latest_version is copied into
                // version and the product is marked installed.
                if (!extractionFailed && this.prefs.getBoolean("isUpdateOrOriginal", false)) {
                    AppDataManager.getInstance(this.context);
                    // The id is passed to LIKE with no wildcards, so it matches ids equal to it,
                    // ignoring ASCII case.
                    Cursor cursor = AppDataManager.database.rawQuery("select latest_version from all_package where product_id like ?",
                            new String[]{String.valueOf(this.itemId)});
                    cursor.moveToFirst();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("installed", Integer.valueOf(1));
                    contentValues2.put("isAudioDelete", Integer.valueOf(0));
                    contentValues2.put("version", cursor.getString(0));
                    contentValues2.put("latest_version", cursor.getString(0));
                    contentValues2.put("is_package", Boolean.valueOf(false));
                    SQLiteDatabase database = AppDataManager.database;
                    database.update("all_package", contentValues2, "product_id=?", new String[]{String.valueOf(this.itemId)});
                    cursor.close();
                } else if (!extractionFailed) {
                    AppDataManager.getInstance(this.context);
                    // For an original install, an all_package row is inserted only when no row
                    // already matches the name, so extracting the same package again adds no
                    // duplicate.
                    Cursor countCursor = AppDataManager.database.rawQuery("select count(*) from all_package where name like ?",
                            new String[]{String.valueOf(this.packageDbName)});
                    countCursor.moveToFirst();
                    int count = countCursor.getInt(0);
                    countCursor.close();
                    if (count <= 0) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("installed", Integer.valueOf(1));
                        contentValues.put("name", this.packageDbName);
                        contentValues.put("is_package", Boolean.FALSE);
                        AppDataManager.database.insert("all_package", null, contentValues);
                    }
                }
                /*for updating values in installed_audio_package table*/
                if (!extractionFailed) {
                    AppDataManager.getInstance(this.context);
                    String dbName = this.packageDbName;
                    if (dbName != null && !dbName.equalsIgnoreCase("")) {
                        // Single quotes are doubled so the SQL literal stays valid; for example,
                        // "o'neil" becomes 'o''neil'.
                        String whereClause = " lower(name) = '" + dbName.toLowerCase().replaceAll("'", "''") + "'";
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("installed", Integer.valueOf(1));
                            contentValues.put("isAudioDelete", Integer.valueOf(0));
                            AppDataManager.database.update("installed_audio_package", contentValues, whereClause, null);
                            System.out.println(":- update installed_audio_package set installed = 1 where " + whereClause);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                /*start the next pending download*/
                if (this.prefs.getBoolean("isUpdateOrOriginal", false)) {
                    if (!AppDataManager.isNetworkConnected(this.context)) {
                        AppDataManager.showToast(this.context, (String) messages.get("msgInternetErrorAlert"));
                    } else {
                        packageInfo = AppDataManager.getInstance(this.context).getUpdatablePackage();
                        if (packageInfo != null) {
                            // Here a package-type item only sets isTaskStarted; any other item is
                            // downloaded while failCount is below the limit.
                            if ("package".equals(packageInfo.type)) {
                                isTaskStarted = true;
                            } else if (failCount >= maxRetries) {
                                isTaskStarted = false;
                            } else {
                                new AudioPackageDownloadTask(this.context,
                                        packageInfo.name, this.prefs.getBoolean("isUpdateOrOriginal", false)).execute(new Void[]{});
                                isTaskStarted = true;
                            }
                        }
                    }
                } else if (!AppDataManager.isNetworkConnected(this.context)) {
                    AppDataManager.showToast(this.context, (String) messages.get("msgInternetErrorAlert"));
                } else if (this.prefs.getBoolean("download_audio_update", false)) {
                    // In audio-update mode, isUpdated is cleared for the package just extracted,
                    // and the work moves on to the first package still flagged isUpdated.
                    if (!extractionFailed) {
                        System.out.println("productDbName :" + this.packageDbName);
                        AppDataManager.getInstance(this.context);
                        String dbName = this.packageDbName;
                        if (dbName != null && !dbName.equalsIgnoreCase("")) {
                            System.out.println("productDbName :" + dbName.toLowerCase().replaceAll("'", "''") + "'");
                            // Both sides ignore case and spaces, so a stored "Voice Pack" matches
                            // "voicepack".
                            String whereClause = " lower(replace(name, ' ', '')) = ?";
                            try {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("isUpdated", Integer.valueOf(0));
                                AppDataManager.database.update("installed_audio_package", contentValues, whereClause,
                                        new String[]{dbName.toLowerCase().replaceAll(" ", "")});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    AppDataManager.getInstance(this.context).printUpdatedAudioPackages();
                    AppDataManager.getInstance(this.context);
                    try {
                        // Column 2 of the first row still flagged isUpdated becomes lastLanguage.
                        // When no row is left, getString throws and lastLanguage becomes empty.
                        Cursor cursorNext = AppDataManager.database.rawQuery("select * from installed_audio_package where isUpdated = 1 limit 1", null);
                        cursorNext.moveToFirst();
                        System.out.println("curs lang LIMIT : " + cursorNext.getString(2));
                        this.lastLanguage = cursorNext.getString(2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        this.lastLanguage = "";
                    }
                    // With no pending update left, audio-update mode is switched off, using the
                    // editor created earlier in this method.
                    if (this.lastLanguage == null || this.lastLanguage.equalsIgnoreCase("")) {
                        this.editor.putBoolean("download_audio_update", false).apply();
                    } else {
                        // After a failed extraction, the language's entry in LanguageStore is set
                        // to "0.0" before it is downloaded again.
                        if (extractionFailed) {
                            LanguageStore languageStore = new LanguageStore(this.context, 2);
                            languageStore.load(this.context);
                            languageStore.put(this.lastLanguage.toLowerCase(), "0.0");
                            languageStore.save(this.context);
                        }
                        if (failCount < maxRetries) {
                            new AudioPackageDownloadTask(this.context,
                                    this.lastLanguage, this.prefs.getBoolean("isUpdateOrOriginal", false)).execute(new Void[]{});
                            isTaskStarted = true;
                        }
                    }
                } else {
                    // In normal mode, the next download is the first not-installed package,
                    // restricted to the base or target language as above.
                    this.lastLanguage = AppDataManager.getInstance(this.context).getFirstNotInstalledPackage();
                    if (this.lastLanguage != null && !this.lastLanguage.equalsIgnoreCase("")
                            && (this.lastLanguage.replaceAll(" ", "").equalsIgnoreCase(this.prefs.getString("base_language_name", "").replaceAll(" ", ""))
                            || this.lastLanguage.replaceAll(" ", "").equalsIgnoreCase(this.prefs.getString("target_language_name", "").replaceAll(" ", "")))) {
                        if (extractionFailed) {
                            LanguageStore languageStore2 = new LanguageStore(this.context, 2);
                            languageStore2.load(this.context);
                            languageStore2.put(this.lastLanguage.toLowerCase(), "0.0");
                            languageStore2.save(this.context);
                        }
                        if (failCount < maxRetries) {
                            new AudioPackageDownloadTask(this.context,
                                    this.lastLanguage, this.prefs.getBoolean("isUpdateOrOriginal", false)).execute(new Void[]{});
                            isTaskStarted = true;
                        }
                    }
                }
            }
            // The zip is deleted after every non-image run, whether extraction failed or not.
            deleteFile(this.zipPath);
        }

        /*checking for image update*/
        this.editor = this.prefs.edit();
        // A counter that has reached maxRetries is stored as 0, so the next run starts a fresh
        // series of attempts.
        if (failCount < maxRetries) {
            this.editor.putInt("extraction_fail_counter", failCount).apply();
        } else {
            this.editor.putInt("extraction_fail_counter", 0).apply();
        }
        // The flag is cleared before the service starts, so a pending image update is launched
        // once, and only when this run started no other download.
        if (!isTaskStarted && this.prefs.getBoolean("is_image_update_available", false)) {
            this.editor.putBoolean("is_image_update_available", false).apply();
            Intent backgroundService = new Intent(this.context, DownloadPackageService.class);
            backgroundService.putExtra("isImage", true);
            this.context.startService(backgroundService);
        }
    }

    /**
     * Runs on the main thread before doInBackground; it sets isExtracting and shows the start
     * notification for images or for the named item.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        String text;
        try {
            if (this.prefs.getBoolean("isImage", false)) {
                this.editor = this.prefs.edit();
                this.editor.putBoolean("isExtracting", true);
                this.editor.commit();
                text = "Extracting Images";
                if (this.messages.get("lblExtractingIMages") != null) {
                    text = (String) this.messages.get("lblExtractingIMages");
                }
                AppDataManager.showNotification(text, this.context, false);
            } else {
                this.editor = this.prefs.edit();
                this.editor.putBoolean("isExtracting", true);
                this.editor.commit();
                text = "Extracting " + AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", "")) + ".";
                if (this.messages.get("lblExtracting") != null) {
                    // The label's "@" is replaced by the capitalized item name.
                    text = ((String) this.messages.get("lblExtracting")).replaceAll("@", AppDataManager.capitalizeWords(this.prefs.getString("downloadingItemName", "")));
                }
                AppDataManager.showNotification(text, this.context, false);
            }
        } catch (Exception e) {
            // On any error, isExtracting is cleared again so the flag does not stay set for an
            // extraction that never showed its start notice.
            e.printStackTrace();
            this.editor = this.prefs.edit();
            this.editor.putBoolean("isExtracting", false);
            this.editor.commit();
        }
    }
}
