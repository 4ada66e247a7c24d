/*
 * Merges quick lists read from Firestore with the local ones and writes the result back in one
 * batch. The task is the query over stored quick lists, and categoryNames and wordIdsByCategory
 * hold the local lists, with word ids as comma-separated strings. Each merged category is written
 * to userDetailCollection. After the commit, UserUpdateListener gets the callback and the
 * quickListCollection references of the local categories. An empty or failed query passes the same
 * arguments to FirestoreSync.syncQuickLists instead.
 */
package app.words;

import android.util.Log;

import app.loader.PayloadHolder;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import sync.FirestoreSync;

public final class QuickListSyncListener3 implements OnCompleteListener {
    public final ArrayList categoryNames;
    public final HashMap wordIdsByCategory;
    public final FirebaseFirestore firestore;
    public final database.CollectionReference userDetailCollection;
    public final database.CollectionReference quickListCollection;
    public final sync.SyncCallback callback;

    public QuickListSyncListener3(ArrayList arrayList, HashMap hashMap, FirebaseFirestore firebaseFirestore, database.CollectionReference collectionReference, database.CollectionReference collectionReference2, sync.SyncCallback syncCallback) {
        this.categoryNames = arrayList;
        this.wordIdsByCategory = hashMap;
        this.firestore = firebaseFirestore;
        this.userDetailCollection = collectionReference;
        this.quickListCollection = collectionReference2;
        this.callback = syncCallback;
    }

    @Override
    public final void onComplete(Task task) {
        ArrayList arrayList = this.categoryNames;
        HashMap hashMap = this.wordIdsByCategory;
        FirebaseFirestore firebaseFirestore = this.firestore;
        database.CollectionReference collectionReference = this.userDetailCollection;
        database.CollectionReference collectionReference2 = this.quickListCollection;
        sync.SyncCallback syncCallback = this.callback;
        if (task.isSuccessful()) {
            if (((database.QuerySnapshot) task.getResult()).size() > 0) {
                ArrayList arrayList2 = new ArrayList();
                HashMap hashMap2 = new HashMap();
                for (database.QueryDocumentSnapshot documentSnapshot : ((database.QuerySnapshot) task.getResult())) {
                    Log.d("Firestore", documentSnapshot.d());
                    try {
                        // This line reads both fields, so a document missing either one throws
                        // here before anything is added, and the catch skips it.
                        System.out.println("SyncQuickList: get from firebase quick list cat name :- " + documentSnapshot.c().get("cat_name").toString() + ", entity list :- " + documentSnapshot.c().get("entity_list").toString());
                        arrayList2.add(documentSnapshot.c().get("cat_name").toString());
                        hashMap2.put(documentSnapshot.c().get("cat_name").toString(), documentSnapshot.c().get("entity_list").toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                HashMap hashMap3 = new HashMap();
                // Local categories come first, in their own order. Each keeps its own ids, or gets
                // local and remote ids joined when the category is also remote.
                for (String str : (ArrayList<String>) arrayList) {
                    if (!arrayList2.contains(str)) {
                        arrayList3.add(str);
                        hashMap3.put(str, (String) hashMap.get(str));
                    } else {
                        // Merge local and remote word ids for a category present on both sides
                        arrayList3.add(str);
                        String localIds = (String) hashMap.get(str);
                        // An empty local string takes the remote ids alone; otherwise the two are
                        // joined, so local "3,5" and remote "5,9" give "3,5,5,9" with duplicates
                        // kept.
                        hashMap3.put(str, "".equals(localIds) ? (String) hashMap2.get(str) : localIds + "," + ((String) hashMap2.get(str)));
                        String str2 = (String) hashMap3.get(str);
                        Objects.requireNonNull(str2);
                        // Each id in the merged string gets setWordFlag for this category. A token
                        // that is not an integer makes parseInt throw out of onComplete.
                        for (String str3 : str2.split(",")) {
                            AppDataManager appDataManager = AppDataManager.getInstance(ActionBarHomeActivity.appContext);
                            int parseInt = Integer.parseInt(str3);
                            appDataManager.getClass();
                            AppDataManager.setWordFlag(parseInt, str);
                        }
                    }
                }
                // Categories found only remotely are added after the local ones and keep their
                // remote ids.
                for (String str4 : (ArrayList<String>) arrayList2) {
                    if (!arrayList3.contains(str4)) {
                        arrayList3.add(str4);
                        hashMap3.put(str4, (String) hashMap2.get(str4));
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                PayloadHolder batch = firebaseFirestore.a();
                for (String str5 : (ArrayList<String>) arrayList3) {
                    String str6 = (String) hashMap3.get(str5);
                    System.out.println("quick list selected words id :- " + str6);
                    // The stored name is lowercased with Locale.ROOT, but the document id on the
                    // next line keeps the original case.
                    HashMap<String, Object> map = new quicklist.QuickListEntry(1, str5.toLowerCase(Locale.ROOT), str6).toMap();
                    batch.set(collectionReference.d(str5), map);
                    // Only local categories get a quickListCollection reference passed on;
                    // remote-only ones are written but not listed.
                    if (arrayList.contains(str5)) {
                        arrayList4.add(collectionReference2.d(str5));
                    }
                }
                batch.commit().addOnCompleteListener(new UserUpdateListener(0, syncCallback, arrayList4));
                return;
            }
            // An empty result falls back to the plain local upload with the same arguments.
            FirestoreSync.syncQuickLists(arrayList, hashMap, firebaseFirestore, collectionReference, collectionReference2, syncCallback);
            System.out.println("No data to update to new user");
            return;
        }
        FirestoreSync.syncQuickLists(arrayList, hashMap, firebaseFirestore, collectionReference, collectionReference2, syncCallback);
        System.out.println("SyncQuickList: Error getting documents:-  " + task.getException());
    }
}
