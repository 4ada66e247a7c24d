/*
 * Reconciles the user's local favourite words with a list of favourites handed in, on an AsyncTask
 * worker. doInBackground diffs the two lists by wordId in both directions with findMissingWordIds
 * and removes local favourites that the incoming list lacks through deleteKeyTag. For each
 * incoming word not held locally, it looks up the word's category in masterword, then that
 * category's cat_id in category, and calls addKeyTag. onPostExecute then raises
 * GlobalApplication.flag and notifies the SyncListener on the main thread.
 */
package app.words;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.ArrayList;

import callbacks.SyncListener;
import model.WordEntry;

public final class FavoriteSyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Incoming favourites; each element must be a WordEntry, because doInBackground casts it.
     */
    public final ArrayList firebaseFavorites;
    public final Context context;
    public static final int DEFAULT_VALUE = 0;
    public final SyncListener syncListener;

    public FavoriteSyncTask(ArrayList<WordEntry> env, Activity context2, SyncListener listener) {
        this.firebaseFavorites = env;
        this.context = context2;
        this.syncListener = listener;
    }

    
    @Override
    public final Void doInBackground(Void[] voids) {
        // The raw list returned here is passed where ArrayList<WordEntry> is expected, so its
        // elements must be WordEntry objects.
        ArrayList localFavorites = AppDataManager.getInstance(context).getFavouriteWords();
        for (int i = 0; i < firebaseFavorites.size(); i++) {
            System.out.println("edu" + " favEntityListFromFirebaseDb:" + firebaseFavorites.size() + " wordId :" + ((WordEntry) firebaseFavorites.get(i)).wordId + " favEntityListFromUserDb:" + localFavorites.size());
        }
        // Incoming ids [5, 7] against local ids [7, 9] give [5] to add, and the next line gives
        // [9] to delete.
        ArrayList<WordEntry> favEntityListToAdd = findMissingWordIds(localFavorites, firebaseFavorites);
        ArrayList<WordEntry> favEntityListToDelete = findMissingWordIds(firebaseFavorites, localFavorites);
        System.out.println("edu" + " favEntityListToAdd:" + favEntityListToAdd.size() + " favEntityListToDelete:" + favEntityListToDelete.size());
        if (favEntityListToDelete.size() > 0) {
            for (int i = 0; i < favEntityListToDelete.size(); i++) {
                AppDataManager.getInstance(context).deleteKeyTag(favEntityListToDelete.get(i).wordId);
            }
        }
        if (favEntityListToAdd.size() > 0) {
            for (int i = 0; i < favEntityListToAdd.size(); i++) {
                int word_id = ((WordEntry) favEntityListToAdd.get(i)).wordId;
                System.out.println("word_id :" + word_id);
                WordDatabase.getInstance(context);
                String qry = "select category from masterword where set_id = " + word_id;
                Cursor cursor = WordDatabase.database.rawQuery(qry, null);
                // Words missing from masterword, or whose trimmed category is not in category, are
                // skipped.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    continue;
                }
                // Only the first masterword row's category is read; a NULL category makes trim
                // throw NullPointerException.
                String catname = cursor.getString(0);
                catname = catname.trim();
                System.out.println("edubank catname = " + catname.length());
                // The name is bound as a parameter and matched ignoring case, so a masterword
                // value of "Food " finds "food" in category once trimmed.
                qry = "select cat_id from category where english = ? collate nocase";
                System.out.println("edubank query = " + qry);
                Cursor catCursor = WordDatabase.database.rawQuery(qry, new String[]{catname});
                if (!catCursor.moveToFirst()) {
                    catCursor.close();
                    cursor.close();
                    continue;
                }
                System.out.println("edubank cat_id = " + catCursor.getInt(0));
                int cat_id = catCursor.getInt(0);
                catCursor.close();
                cursor.close();
                System.out.println("word_id :" + word_id + "cat_id :" + cat_id);
                // A zero word_id or cat_id is not tagged; by this point both cursors are closed on
                // every path.
                if (word_id != 0 && cat_id != 0) {
                    AppDataManager.getInstance(context).addKeyTag(cat_id, word_id, "pkg_iLP_ldprodlangpkg", 1);
                }
            }
        }
        return null;
    }

    // Returns new entries for the word ids of env2 that are not present in env.
    public static ArrayList<WordEntry> findMissingWordIds(ArrayList<WordEntry> env, ArrayList<WordEntry> env2) {
        // Results are new WordEntry objects built from wordId alone, not the entries of env2
        // themselves; duplicate ids in env2 produce one entry each.
        ArrayList<WordEntry> favEntityList = new ArrayList();
        for (WordEntry values2 : env2) {
            boolean favExistsInFirebase = false;
            for (WordEntry values1 : env) {
                if (values2.wordId == values1.wordId) {
                    favExistsInFirebase = true;
                    break;
                }
            }
            if (!favExistsInFirebase) {
                favEntityList.add(new WordEntry(values2.wordId));
            }
        }
        return favEntityList;
    }

    @Override
    public final void onPostExecute(Void voids) {
        super.onPostExecute(voids);
        // The listener always hears of completion 500 ms later on the main thread, even when nothing
        // changed.
        GlobalApplication.flag = true;
        // onPostExecute already runs on the main thread, so posting through this Handler serves
        // only to delay the callback.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> syncListener.onSyncComplete(), 500);
    }


}
