/*
 * Downloads the language word package in the background when the device is online, and otherwise
 * shows a toast. The toast's localized text is looked up in the constructor, on the thread that
 * creates the task, using the `"msgInternetErrorAlert"` key.
 */
package app.listeners;

import android.content.Context;
import android.os.AsyncTask;

import app.words.AppDataManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class LanguageWordDownloadTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final String zipUrl;
    public final String zipName;

    /**
     * Maps label keys to display strings. It holds only the single key requested in the
     * constructor.
     */
    public HashMap messages = new HashMap();

    public LanguageWordDownloadTask(Context context) {
        this.context = context;
        this.zipUrl = "https://downloads.example/language_word.zip";
        this.zipName = "language_word";

        ArrayList keys = new ArrayList();
        keys.add("msgInternetErrorAlert");

        // `getInstance` is called before the static `getStringValues`, and its return value is
        // discarded.
        AppDataManager.getInstance(context).getClass();

        this.messages = AppDataManager.getStringValues(keys);
    }

    @Override
    public final Void doInBackground(Void... voidArr) {
        if (AppDataManager.isNetworkConnected(context)) {
            // Exceptions from the download are caught and not reported, so the task finishes with
            // null either way.
            try {
                AppDataManager.startPackageDownload(context, zipUrl, zipName);
            } catch (Exception ex) {

            }
        } else {
            AppDataManager.showToast(context, (String) messages.get("msgInternetErrorAlert"));
        }

        return null;
    }
}
