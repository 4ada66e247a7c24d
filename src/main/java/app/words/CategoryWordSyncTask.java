/*
 * Brings the flags that AppDataManager keeps for one category's words in line with a target list
 * of word ids, on an AsyncTask background thread. doInBackground diffs the two id lists in both
 * directions with findMissingWordIds. It clears the flag for each id that the user store has but
 * the target lacks, and then sets the flag for each target id that the store lacks. Each
 * AppDataManager call goes through getInstance with the stored context.
 */
package app.words;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class CategoryWordSyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Target ids, taken from the constructor's first argument; ids here that are missing from
     * newWordIds get setWordFlag.
     */
    public final ArrayList wordIds;
    public final Context context;
    /**
     * Ids the user store currently holds for the category; ids here that are missing from wordIds
     * get clearWordFlag.
     */
    public final ArrayList newWordIds;
    public final String categoryName;

    public CategoryWordSyncTask(ArrayList quickListCatWordList, ArrayList wordListOfCatFromUserDB, String categoryName, Context context) {
        this.context = context;
        this.categoryName = categoryName;
        this.wordIds = quickListCatWordList;
        this.newWordIds = wordListOfCatFromUserDB;
        context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final Void doInBackground(Void... voids) {
        System.out.println("SyncQuickList: get quickListCatWordListToAdd");
        // For wordIds [1, 2, 3] and newWordIds [2, 4], this gives [1, 3] to add, and the next call
        // gives [4] to delete; id 2 is left alone.
        ArrayList quickListCatWordListToAdd = findMissingWordIds(this.newWordIds, this.wordIds);
        System.out.println("SyncQuickList: get quickListCatWordListToDelete");
        ArrayList quickListCatWordListToDelete = findMissingWordIds(this.wordIds, this.newWordIds);

        if (quickListCatWordListToDelete.size() > 0) {
            System.out.println("SyncQuickList: quickListCatWordListToDelete is not empty.");

            for (int i = 0; i < quickListCatWordListToDelete.size(); i++) {
                // Elements are cast to Integer, so both lists must hold Integer values or this
                // throws ClassCastException.
                AppDataManager.getInstance(this.context).clearWordFlag(((Integer)quickListCatWordListToDelete.get(i)), this.categoryName);
            }
        } else {
            System.out.println("SyncQuickList: quickListCatWordListToDelete is empty.");
        }

        if (quickListCatWordListToAdd.size() > 0) {
            System.out.println("SyncQuickList: quickListCatWordListToAdd is not empty.");

            for (int j = 0; j < quickListCatWordListToAdd.size(); j++) {
                System.out.println("SyncQuickList: quickListCatWordListToAdd word id :- " + quickListCatWordListToAdd.get(j) + ", catName :- " + this.categoryName);
                AppDataManager.getInstance(this.context).setWordFlag(((Integer)quickListCatWordListToAdd.get(j)), this.categoryName);
            }
        }
        return null;
    }

    // Returns the word ids of env2 that are not present in env.
    public static ArrayList findMissingWordIds(ArrayList env, ArrayList env2) {
        // This is a nested linear scan, so its cost grows with the product of both sizes.
        // Duplicates in env2 are each added, and a null element throws NullPointerException when
        // unboxed to int.
        ArrayList quickListCatWordList = new ArrayList();
        for (int i = 0; i < env2.size(); i++) {
            int compareToEntity2 = (Integer)env2.get(i);
            boolean wordIdExist = false;
            for (int k = 0; k < env.size(); k++) {
                int compareToEntity1 = (Integer)env.get(k);
                System.out.println("SyncQuickList: entity1 and entity2 is equal or not. Entity1 :- " + compareToEntity1 + ", Entity2 :- " + compareToEntity2 + " -- " + (compareToEntity2 == compareToEntity1));
                if (compareToEntity2 == compareToEntity1) {
                    wordIdExist = true;
                    break;
                }
            }

            if (!wordIdExist) {
                System.out.println("SyncQuickList: entity add in compareList :- " + compareToEntity2);
                quickListCatWordList.add(compareToEntity2);
            }

        }
        return quickListCatWordList;
    }
}
