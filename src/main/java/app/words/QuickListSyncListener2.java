/*
 * Handles the finished query for the first user's quick-list categories and passes what it finds
 * to the next step, which copies them to the second user. Before it reads the query result, it
 * stages the "app_158" language-pair record for the second user on the holder returned by db.a().
 * That record is filled from the stored base and target language names. It also starts a read of
 * the first user's matching record, whose success goes to a WriteSuccessListener that shares the
 * same holder. A non-empty result is collected and handed on through a read of the source
 * collection, an empty result reports success, and a failed query reports failure to the callback.
 */
package app.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.config.WriteSuccessListener;
import app.listeners.MultiTaskHandler;
import app.loader.PayloadHolder;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import database.CollectionReference;
import database.DocumentReference;
import database.QueryDocumentSnapshot;
import database.QuerySnapshot;

import rpc.core.ParcelReader;

import sync.SyncCallback;

public final class QuickListSyncListener2 implements OnCompleteListener {
    public final FirebaseFirestore db;
    public final String firstUserName;
    public final String secondUserName;
    public final Context context;
    public final CollectionReference sourceCol;
    public final CollectionReference destCol;
    public final SyncCallback callback;

    /**
     * The callback arrives as a MultiTaskHandler but is kept as a SyncCallback, and
     * onMigrationSuccess and onMigrationFailed are the only calls this class makes on it.
     */
    public QuickListSyncListener2(FirebaseFirestore db,String firstUserName,String secondUserName,Context context, CollectionReference sourceCol, CollectionReference destCol,MultiTaskHandler callback) {
        this.db = db;
        this.firstUserName = firstUserName;
        this.secondUserName = secondUserName;
        this.context = context;
        this.sourceCol = sourceCol;
        this.destCol = destCol;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {

        String firstUserName = this.firstUserName, secondUserName = this.secondUserName;
        CollectionReference destCol = this.destCol;
        SyncCallback callback = this.callback;

        SharedPreferences pref = GlobalApplication.getPreferences(this.context);

        DocumentReference sourceDoc = ParcelReader.userDocument(db, firstUserName)
                .collection("app_language_connection")
                .document("app_158");

        PayloadHolder dest = db.a();

        int id = 158;
        // Either name is null when the preference was never stored, and the null goes into the map
        // as it is.
        String baseLang = pref.getString("base_language_name", null);
        String targetLang = pref.getString("target_language_name", null);
        HashMap languageConnection = new HashMap();
        languageConnection.put("id", id);
        languageConnection.put("base_language", baseLang);
        languageConnection.put("target_language", targetLang);
        // copy the current language pair to the second user
        DocumentReference destDoc = ParcelReader.userDocument(db, secondUserName)
                .collection("app_language_connection")
                .document("app_158");
        dest.set(destDoc, languageConnection);


        // This read and the staging above run whether or not the incoming query succeeded.
        Task sourceTask = sourceDoc.get();
        sourceTask.addOnSuccessListener(new WriteSuccessListener(1, sourceDoc, dest));
        if (task.isSuccessful()) {
            if (((QuerySnapshot) task.getResult()).size() > 0) {
                ArrayList catNameList = new ArrayList();
                HashMap categoryList = new HashMap();
                Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();

                while(iterator.hasNext()) {
                    QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                    Log.d("Firestore", document.getId());

                    // A document that lacks cat_name or entity_list throws on toString(), so the
                    // exception is printed and only that document is skipped. When cat_name
                    // repeats, the later entity list replaces the earlier one in categoryList,
                    // while catNameList keeps both names.
                    try {
                        System.out.println("SyncQuickList: get from firebase quick list cat name :- "
                                + document.getData().get("cat_name").toString() + ", entity list :- "
                                + document.getData().get("entity_list").toString());
                        catNameList.add(document.getData().get("cat_name").toString());
                        categoryList.put(document.getData().get("cat_name").toString(), document.getData().get("entity_list").toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Task snapShotTask =
                                        sourceCol.get();
                // When the read of the source collection completes, the collected names and lists,
                // both collections and the callback go on to QuickListSyncListener3.
                snapShotTask.addOnCompleteListener(new QuickListSyncListener3(catNameList, categoryList, db, sourceCol, destCol, callback));
            } else {
                System.out.println("No data to update to new user");
                callback.onMigrationSuccess();
            }

        } else {
            System.out.println("SyncQuickList: Error getting documents:-  " + task.getException());
            callback.onMigrationFailed(task.getException());
        }
    }
}
