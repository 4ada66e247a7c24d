/*
 * Reconciles the user's staple categories and their word flags with an incoming list of category
 * names and a map from name to a comma-separated string of word ids, on an AsyncTask worker.
 * doInBackground diffs incoming names against local ones ignoring case with getMissingEntities and
 * deletes local categories that the incoming list lacks. It then either adds the new categories
 * through syncCategoryWordIds or refreshes the flags of matched categories through
 * syncExistingCategories. syncCategoryWordIds inserts categories itself only when user_staple_word
 * already has rows, and otherwise hands the list to QuickListSyncTask. The paths that finish in
 * this class raise GlobalApplication.flagS and post a QuickListSyncRunnable to the main thread
 * after 500 ms.
 */
package app.words;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import callbacks.SyncListener;
import rpc.core.ParcelReader;

public final class QuickListSyncTask2 extends AsyncTask<Void, Void, Void> {

    public final SharedPreferences preferences;
    /**
     * The editor is created once and reused by addCategory and syncExistingCategories.
     */
    public final SharedPreferences.Editor preferencesEditor;
    public final ArrayList quickListCategories;
    /**
     * Names matched on both sides; every getMissingEntities call rewrites it, and
     * syncExistingCategories reads it.
     */
    public ArrayList existCatInLocalDB;
    /**
     * Maps a category name to a comma-separated string of word ids such as "12,34,". addCategory
     * looks names up exactly, and syncExistingCategories looks them up ignoring case.
     */
    public final HashMap categoryWordIds;
    public final SyncListener syncListener;

    public final Context context;

    public QuickListSyncTask2(ArrayList env, HashMap map, Activity xyz, SyncListener listener) {
        this.quickListCategories = env;
        this.categoryWordIds = map;
        this.context = xyz;
        this.syncListener = listener;
        preferences = xyz.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    @Override
    public final Void doInBackground(Void... voids) {

        ArrayList env = AppDataManager.getInstance(this.context).getStapleCategoryNames();
        if (env.size() > 0) {
            System.out.println("SyncQuickList: quick list categories in local DB is not empty.");
            System.out.println("SyncQuickList: get quickListCatEntityListToAdd");
            // Incoming names with no case-insensitive local match; for local ["Food"] and incoming
            // ["food", "Travel"], this gives ["Travel"], and the delete list is empty.
            ArrayList quickListCatEntityListToAdd = getMissingEntities(env, this.quickListCategories);
            System.out.println("SyncQuickList: get quickListCatEntityListToDelete");
            // Call order matters: each getMissingEntities call resets existCatInLocalDB. After
            // this second call it holds the local spellings of matched categories, which
            // syncExistingCategories maps back to map keys with findWordIdsKey.
            ArrayList quickListCatEntityListToDelete = getMissingEntities(this.quickListCategories, env);

            if (quickListCatEntityListToDelete.size() > 0) {
                System.out.println("SyncQuickList: quickListCatEntityListToDelete is not empty.");
                for (int i = 0; i < quickListCatEntityListToDelete.size(); i++) {
                    // The id is looked up by name before deleteStapleCategory runs, and
                    // rebuildStapleWordTable is then given the name, not the id.
                    int catId = AppDataManager.getInstance(this.context).getCategoryIdByName((String) quickListCatEntityListToDelete.get(i));
                    AppDataManager.getInstance(this.context).deleteStapleCategory(catId);
                    AppDataManager.getInstance(this.context).rebuildStapleWordTable((String) quickListCatEntityListToDelete.get(i));
                }
            } else {
                System.out.println("SyncQuickList: quickListCatEntityListToDelete is empty.");
            }

            // Either branch reaches syncExistingCategories, unless syncCategoryWordIds hands the
            // work to QuickListSyncTask instead.
            if (quickListCatEntityListToAdd.size() > 0) {
                System.out.println("SyncQuickList: quickListCatEntityListToAdd is not empty.");
                syncCategoryWordIds(quickListCatEntityListToAdd);
            } else {
                System.out.println("SyncQuickList: call to this method callToSynWordIdOfCat");
                syncExistingCategories();
            }

        } else {
            System.out.println("SyncQuickList: quick list categories in local DB is empty.");
            // getMissingEntities has not run on this path, so existCatInLocalDB is still null, and
            // a later syncExistingCategories skips its loop and only signals completion.
            if (this.quickListCategories != null && this.quickListCategories.size() > 0) {
                syncCategoryWordIds(quickListCategories);
            } else {
                System.out.println("SyncQuickList: quick list is empty from firebase and in local db.");
                // Nothing to sync on either side, so completion is signalled at once, with
                // argument 0 where syncExistingCategories passes 2.
                GlobalApplication.flagS = true;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new QuickListSyncRunnable(this, 0), 500);

            }
        }
        return null;
    }

    public final void addCategory(String category) {
        AppDataManager.getInstance(this.context).addCategoryColumn(category);
        // Ids come from a preferences counter that starts at 100, so the first added category gets
        // 101 and the next gets 102.
        int cat_id = this.preferences.getInt("new_category_id", 100) + 1;
        this.preferencesEditor.putInt("new_category_id", cat_id).apply();
        AppDataManager.getInstance(this.context);
        ContentValues values = new ContentValues();
        // apply updates the in-memory preferences at once, so this read returns the id just
        // stored, even before it reaches disk.
        values.put("cat_id", this.preferences.getInt("new_category_id", 100));
        values.put("cat_name", category);
        values.put("new_category_status", 1);
        values.put("is_syn", 1);
        AppDataManager.database.insert("user_staple_category", null, values);
        // Every added category needs an entry in categoryWordIds. Empty pieces are skipped, and
        // every other comma-separated piece must parse as an int.
        Objects.requireNonNull(this.categoryWordIds.get(category));
        // String.split drops trailing empty pieces, so "12,,34," yields "12", "" and "34", and
        // words 12 and 34 are flagged.
        for (String wordId : ((String) Objects.requireNonNull(this.categoryWordIds.get(category))).split(",")) {
            if (wordId.isEmpty()) {
                continue;
            }
            AppDataManager.getInstance(this.context).setWordFlag(Integer.parseInt(wordId), category);
            System.out.println("SyncQuickList: quick list word Id from firebase :- " + category + "--" + wordId);
        }
    }

    public final void syncCategoryWordIds(ArrayList quickListCatEntityListToAdd) {
        AppDataManager.getInstance(this.context);
        // Only the row count is used, to choose between adding the categories here and starting
        // QuickListSyncTask.
        Cursor cursor = AppDataManager.database.rawQuery("SELECT * FROM user_staple_word", null);
        int cnt = cursor.getCount();
        cursor.close();
        if (cnt > 0) {
            for (int i = 0; i < quickListCatEntityListToAdd.size(); i++) {
                addCategory((String) quickListCatEntityListToAdd.get(i));
            }
            System.out.println("SyncQuickList: call to this method callToSynWordIdOfCat");
            syncExistingCategories();
        } else {
            // Nothing more runs in this method on this path; QuickListSyncTask receives this task
            // and the list.
            new QuickListSyncTask(this, quickListCatEntityListToAdd).execute();
        }
    }


    // Returns the entries of env2 not found in env (case-insensitive) and records the found ones in existCatInLocalDB.
    public final ArrayList getMissingEntities(ArrayList env, ArrayList env2) {
        ArrayList quickListCatEntityList = new ArrayList();
        // The list is reset on each call, so only matches from the latest call remain. Names are
        // deduplicated with exact-case contains, so "Food" and "food" can both be kept.
        this.existCatInLocalDB = new ArrayList();
        for (int i = 0; i < env2.size(); i++) {
            String compareToEntity2 = (String) env2.get(i);
            boolean catinlocal = false;
            for (int k = 0; k < env.size(); k++) {
                String compareToEntity1 = (String) env.get(k);
                System.out.println("SyncQuickList: entity1 and entity2 is equal or not. Entity1 :- " + compareToEntity1 + ", Entity2 :- " + compareToEntity2 + " -- " + compareToEntity2.equalsIgnoreCase(compareToEntity1));
                if (compareToEntity2.equalsIgnoreCase(compareToEntity1)) {
                    catinlocal = true;
                    break;
                }
            }

            if (!catinlocal) {
                System.out.println("SyncQuickList: entity add in compareList :- " + compareToEntity2);
                quickListCatEntityList.add(compareToEntity2);
            } else {
                if (!this.existCatInLocalDB.contains(compareToEntity2)) {
                    this.existCatInLocalDB.add(compareToEntity2);
                }
            }
        }

        return quickListCatEntityList;
    }


    public final void syncExistingCategories() {
        if (this.existCatInLocalDB != null && this.existCatInLocalDB.size() > 0) {
            System.out.println("SyncQuickList: existCatInLocalDB is not empty");
            int i = 0;
            int catcount;
            for (catcount = 0; catcount < this.existCatInLocalDB.size(); catcount++) {
                // i counts iterations and equals existCatInLocalDB.size() only on the last one, so
                // migrate_in_main is cleared only when the last category has a map key.
                i++;
                // This lookup ignores case, like the matching that filled existCatInLocalDB.
                String wordIdsKey = findWordIdsKey((String) this.existCatInLocalDB.get(catcount));
                if (wordIdsKey != null) {
                    String catName = (String) this.existCatInLocalDB.get(catcount);
                    System.out.println("SyncQuickList: category is exist in firebase also :- " + catName);
                    ArrayList quickListCatWordList = new ArrayList();
                    ArrayList quickListCatWordList2 = new ArrayList();
                    // Incoming ids are parsed from the map string; a non-numeric piece throws
                    // NumberFormatException.
                    for (String wordId : ((String) Objects.requireNonNull(this.categoryWordIds.get(wordIdsKey))).split(",")) {
                        if (wordId.isEmpty()) {
                            continue;
                        }
                        quickListCatWordList.add(Integer.valueOf(Integer.parseInt(wordId)));
                    }
                    ArrayList wordListOfCatFromUserDB = AppDataManager.getInstance(this.context).getSetIdsForWord(catName);
                    if (wordListOfCatFromUserDB.size() > 0) {
                        quickListCatWordList2.addAll(wordListOfCatFromUserDB);
                    }
                    // Local ids come first, then incoming ones, and duplicates are kept, so an id
                    // on both sides gets setWordFlag twice; every id from either side is flagged
                    // here.
                    quickListCatWordList2.addAll(quickListCatWordList);
                    for (int i2 = 0; i2 < quickListCatWordList2.size(); i2++) {
                        System.out.println("SyncQuickList: category name :- " + catName + " final wordlist id :- " + quickListCatWordList2.get(i2));
                        AppDataManager.getInstance(this.context).setWordFlag(((Integer) quickListCatWordList2.get(i2)).intValue(), catName);
                    }
                    // With migrate_in_main set, ParcelReader.updateCategory runs and no flags are
                    // cleared. Otherwise CategoryWordSyncTask later clears the flags of local ids
                    // absent from the incoming list.
                    if (this.preferences.getBoolean("migrate_in_main", false)) {
                        ParcelReader.updateCategory(this.context, catName);
                        if (i == this.existCatInLocalDB.size()) {
                            System.out.println("SyncQuickList: MIGRATE_IN_MAIN is set false, after migrate exist category data.");
                            this.preferencesEditor.putBoolean("migrate_in_main", false).apply();
                        }
                    } else {
                        System.out.println("SyncQuickList: AddRemoveCustomWordListOfCatFromUserDB call for add and deletion ");
                        new CategoryWordSyncTask(quickListCatWordList, wordListOfCatFromUserDB, catName, this.context).execute();
                    }
                }
            }
        }
        // This runs on every call, even when the loop did nothing, and while any
        // CategoryWordSyncTask it started may still be running.
        GlobalApplication.flagS = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new QuickListSyncRunnable(this, 2), 500);
    }

    /**
     * Tries the exact key first, then the first key equal ignoring case in HashMap iteration
     * order, which is unspecified when several keys differ only by case. Non-String keys are
     * skipped, and null means there is no entry.
     */
    private String findWordIdsKey(String name) {
        if (this.categoryWordIds.containsKey(name)) {
            return name;
        }
        for (Object key : this.categoryWordIds.keySet()) {
            if (key instanceof String && ((String) key).equalsIgnoreCase(name)) {
                return (String) key;
            }
        }
        return null;
    }

}
