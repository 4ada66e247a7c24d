/*
 * Background task whose behaviour is set by kind. Kinds 0 and 1 only post a ContributionSaver onto
 * the main looper. Kind 2 reads unsynced key_tag ids from the local database, then on the main
 * thread either writes each id's word to the user's favourite_collection or fetches that
 * collection. The constructor used picks the kind, and kind 2 takes its activity and listener from
 * static fields on SyncEdubankWithFirebaseService.
 */
package app.contribution;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.keytag.KeyTagSyncHelper;
import app.listeners.ActivityUtils;
import app.loader.PayloadHolder;
import callbacks.SyncListener;
import app.words.AppDataManager;
import app.words.QuickListSyncListener;
import app.words.SyncCompleteListener;
import app.words.WordDatabase;

import com.google.firebase.auth.FirebaseUser;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.seltavik.ld.lang.service.SyncEdubankWithFirebaseService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import database.DocumentReference;

import helpers.DebugLog;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import model.WordEntry;

import rpc.core.ParcelReader;

public final class EdubankSyncTask extends AsyncTask {
    /**
     * The no-arg constructor gives 0, the Object one gives 1, and the ActivityUtils one gives 2. A
     * bare null argument resolves to the more specific ActivityUtils constructor and so gives kind
     * 2.
     */
    public int kind;

    public EdubankSyncTask() {
        this(0);
    }

    /**
     * Only posts the runnable. The upload itself runs later on the main thread, and exceptions
     * thrown there are not caught by these try blocks.
     */
    public final void scheduleSave() {
        switch (this.kind) {
            case 0:
                System.out.println("Contribute FireStore : doInBackground");
                try {
                    // Kind 0 runs ContributionSaver(0) after 300 ms. If posting fails, the static
                    // writer is told onSaveFailed.
                    new Handler(Looper.getMainLooper()).postDelayed(new ContributionSaver(0), 300);
                } catch (Exception e) {
                    System.out.println("Contribute FireStore : doInBackground : catch");
                    e.printStackTrace();
                    SaveContributionToFirebaseService.contributionSaver.onSaveFailed();
                }
                break;
            // Every other kind posts ContributionSaver(1) after 100 ms. A failure here is only
            // printed, with no listener callback.
            default:
                System.out.println("Contribute FireStore : doInBackground");
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new ContributionSaver(1), 100);
                } catch (Exception e) {
                    System.out.println("Contribute FireStore : doInBackground : catch");
                    e.printStackTrace();
                }
                break;
        }
    }

    public EdubankSyncTask(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        switch (this.kind) {
            case 0:
                scheduleSave();
                return null;
            case 1:
                scheduleSave();
                return null;
            default:
                AppDataManager.getInstance(SyncEdubankWithFirebaseService.activity);
                ArrayList<Integer> arrayList3 = new ArrayList();
                // Collects column index 2 of every key_tag row whose is_sync is '0'. On an empty
                // result, isAfterLast is already true after moveToFirst, so an empty list is
                // returned.
                Cursor rawQuery = AppDataManager.database.rawQuery("SELECT * FROM key_tag where is_sync = '0'", null);
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    arrayList3.add(Integer.valueOf(rawQuery.getInt(2)));
                    rawQuery.moveToNext();
                }
                rawQuery.close();
                return arrayList3;
        }
    }

    public EdubankSyncTask(ActivityUtils aViewUtils) {
        this(2);
    }

    public EdubankSyncTask(Object obj) {
        this(1);
    }

    @Override
    public final void onPostExecute(Object obj) {
        ArrayList arrayList;
        switch (this.kind) {
            case 2:
                arrayList = (ArrayList) obj;
                super.onPostExecute(arrayList);
                // Word details are added in the same order as the ids, so index i2 refers to the
                // same word in both lists.
                WordDatabase.getInstance(SyncEdubankWithFirebaseService.activity);
                ArrayList arrayList3 = new ArrayList();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    WordDatabase.getInstance(SyncEdubankWithFirebaseService.activity);
                    Integer num = (Integer) arrayList.get(i2);
                    arrayList3.add(WordDatabase.getWordDetails(num, SyncEdubankWithFirebaseService.activity));
                }
                DebugLog.printSize(arrayList3, new StringBuilder("size of word detail "), System.out);
                SyncListener syncListener = SyncEdubankWithFirebaseService.syncListener;
                Activity activity = SyncEdubankWithFirebaseService.activity;
                // Called before the user check, so with no user the listener receives a start
                // followed by onSyncFailed.
                syncListener.onSyncStarted();
                String userId = AppDataManager.getUserId();
                // Without a user id nothing is written and the listener is told the sync
                // failed.
                if (userId != null) {
                    FirebaseFirestore firebaseFirestore = GlobalApplication.firestore;
                    if (arrayList.size() > 0) {
                        // Individual writes happen only when there are unsynced ids and the flag
                        // is false. An empty list or a set flag goes straight to the fetch below.
                        if (!GlobalApplication.flag) {
                            System.out.println("SyncEdubank: updating edubank NonSync words");
                            String userId2 = AppDataManager.getUserId();
                            KeyTagSyncHelper keyTagSyncHelper = new KeyTagSyncHelper(userId, firebaseFirestore, syncListener, activity);
                            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                // For example, id 42 gives the document name language_42.
                                String documentName = "language_" + arrayList.get(i2);
                                String name = ((WordEntry) arrayList3.get(i2)).word;
                                String imageUrl = ((WordEntry) arrayList3.get(i2)).imageName;
                                int intValue = (Integer) arrayList.get(i2);
                                // A signed-in user is required: requireNonNull throws otherwise.
                                // is_anonymous is stored as 1 or 0.
                                FirebaseUser currentUser = FirebaseAuth.getInstance().f;
                                Objects.requireNonNull(currentUser);
                                int isAnonymous = currentUser.isAnonymous() ? 1 : 0;
                                HashMap hashMap = new HashMap();
                                hashMap.put("entity_id", intValue);
                                hashMap.put("entity_name", name);
                                hashMap.put("entity_table_name", "language");
                                hashMap.put("entity_image", imageUrl);
                                hashMap.put("app_id", "158");
                                hashMap.put("app_name", "Speak Punjabi");
                                hashMap.put("is_anonymous", isAnonymous);
                                DocumentReference document = ParcelReader.userDocument(GlobalApplication.firestore, userId2).collection("favourite_collection").document(documentName);
                                // Each id gets its own batch and commit. Every
                                // SyncCompleteListener receives its index and the full id list, so
                                // the completions can arrive in any order.
                                PayloadHolder batch = FirebaseFirestore.d().a();
                                batch.set(document, hashMap);
                                batch.commit().addOnCompleteListener(new SyncCompleteListener(activity, arrayList, i2, keyTagSyncHelper, 0));
                            }
                            // Returns without fetching, so the favourite collection is read only
                            // on the paths that skip these writes.
                            return;
                        }
                        System.out.println("SyncEdubank: already updated edubank NonSync Words");
                    }
                    ParcelReader.userDocument(firebaseFirestore, userId).collection("favourite_collection").fetch().addOnCompleteListener(new QuickListSyncListener(activity, syncListener, 1));
                    return;
                }
                syncListener.onSyncFailed();
                return;
            default:
                // Only kind 2 has post-processing; other kinds just defer to AsyncTask.
                super.onPostExecute(obj);
                return;
        }
    }
}
