/*
 * Copies the English dictionary into the staple words on a background thread, then on the main
 * thread registers each given language as a category on the manager. It sets
 * GlobalApplication.flagS after those categories are added, then posts QuickListSyncRunnable to
 * tell the manager's listener the sync is done.
 */
package app.words;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.ArrayList;

import model.WordEntry;

public final class QuickListSyncTask extends AsyncTask<Void, Void, Void> {
    public final ArrayList langNames;
    public final QuickListSyncTask2 manager;

    public QuickListSyncTask(QuickListSyncTask2 manager2, ArrayList langNames2) {
        this.manager = manager2;
        this.langNames = langNames2;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        QuickListSyncTask2 syncManager = this.manager;

        WordDatabase.getInstance(syncManager.context).getClass();

        ArrayList words = WordDatabase.getEnglishDictionary();
        // One insert per dictionary entry; an empty dictionary inserts nothing, but onPostExecute
        // still adds categories and reports completion.
        for (int i = 0; i < words.size(); i++) {
            AppDataManager.getInstance(syncManager.context).getClass();

            AppDataManager.insertStapleWord((WordEntry) words.get(i));
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        QuickListSyncTask2 syncManager = this.manager;
        syncManager.getClass();
        int i = 0;
        // Categories are added in the order of langNames, one call per entry, duplicates included.
        while (i < this.langNames.size()) {
            syncManager.addCategory((String) this.langNames.get(i));
            i++;
        }
        GlobalApplication.flagS = true;
        // Reports completion half a second later on the main looper; mode 1 selects the
        // SyncQuickList log line.
        new Handler(Looper.getMainLooper()).postDelayed(new QuickListSyncRunnable(this.manager,1), 500);
    }
}
