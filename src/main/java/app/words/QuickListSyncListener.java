/*
 * Handles a completed query Task in one of two modes chosen by the constructor's int. Mode 0
 * collects each result document's cat_name into a list and its entity_list string into a map keyed
 * by that name, then starts QuickListSyncTask2 with both. Any other mode builds a WordEntry from
 * each document's entity_id and starts FavoriteSyncTask. In both modes a failed task starts no
 * background task and calls onSyncFailed instead; the Activity and SyncListener are only passed
 * through.
 */
package app.words;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import database.QueryDocumentSnapshot;
import database.QuerySnapshot;
import model.WordEntry;
import callbacks.SyncListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class QuickListSyncListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 for the cat_name and entity_list sync, every other value
     * for the entity_id sync.
     */
    public final int mode;

    public final Activity activity;
    public final SyncListener callback;

    public QuickListSyncListener(Activity activity2, SyncListener syncListener, int i) {
        this.mode = i;
        this.activity = activity2;
        this.callback = syncListener;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.mode;
        Activity activity2 = this.activity;
        SyncListener syncListener = this.callback;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    ArrayList arrayList = new ArrayList();
                    HashMap hashMap = new HashMap();

                    Iterator it = (Iterator) ((QuerySnapshot) task.getResult()).iterator();
                    while (it.hasNext()) {
                        QueryDocumentSnapshot documentRef = (QueryDocumentSnapshot) it.next();
                        Log.d("Firestore", documentRef.d());
                        // The println reads both fields before anything is added, so if either
                        // lookup yields null, toString throws first. The document is then added to
                        // neither collection, and the catch lets the loop go on.
                        try {
                            System.out.println("SyncQuickList: get from firebase quick list cat name :- " + documentRef.c().get("cat_name").toString() + ", entity list :- " + documentRef.c().get("entity_list").toString());
                            arrayList.add(documentRef.c().get("cat_name").toString());
                            // A repeated cat_name adds a second list entry, but the map keeps only
                            // the later entity_list. For example, two documents named "Food" give
                            // the list ["Food", "Food"] and one map key.
                            hashMap.put(documentRef.c().get("cat_name").toString(), documentRef.c().get("entity_list").toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println("SyncQuickList: call to this AddRemoveCustomCatFromUserDB");

                    // Started even when no document was read, so the task may get an empty list
                    // and map.
                    new QuickListSyncTask2(arrayList, hashMap, activity2, syncListener).execute(new Void[0]);
                    return;
                }
                System.out.println("SyncQuickList: Error getting documents:-  " + task.getException());
                // The query failed, so no task starts and only onSyncFailed is reported.
                syncListener.onSyncFailed();
                return;
            default:
                if (task.isSuccessful()) {
                    ArrayList arrayList2 = new ArrayList();
                    QuerySnapshot result = (QuerySnapshot) task.getResult();
                    // This check is outside the try, so a null result throws out of onComplete
                    // rather than being skipped.
                    Objects.requireNonNull(result);
                    Iterator it2 = (Iterator) result.iterator();
                    while (it2.hasNext()) {
                        QueryDocumentSnapshot documentRef2 = (QueryDocumentSnapshot) it2.next();
                        Log.d("Firestore", documentRef2.d());
                        try {
                            // entity_id must be a Long. A missing value fails requireNonNull and
                            // any other type fails the cast, and the catch skips that document.
                            // intValue keeps the low 32 bits, so 4294967297 becomes 1.
                            Object obj = documentRef2.c().get("entity_id");
                            Objects.requireNonNull(obj);
                            WordEntry entity = new WordEntry(((Long) obj).intValue());
                            System.out.println("entity : " + entity);
                            System.out.println("entity id :" + ((Long) Objects.requireNonNull(documentRef2.c().get("entity_id"))).intValue());
                            arrayList2.add(entity);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Started with whatever entries survived, possibly none.
                    new FavoriteSyncTask(arrayList2, activity2, syncListener).execute(new Void[0]);
                    return;
                }
                Log.d("Firestore", "Error getting documents: ", task.getException());
                syncListener.onSyncFailed();
                return;
        }
    }
}
