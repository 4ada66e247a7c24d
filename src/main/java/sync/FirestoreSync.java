/*
 * Moves quick lists between Firestore collections with one write batch. It also removes the
 * signed-in user's quick-list document under a category's old name.
 */
package sync;

import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.loader.PayloadHolder;
import app.words.AppDataManager;
import app.words.UserUpdateListener;
import database.CollectionReference;
import quicklist.QuickListEntry;
import rpc.core.ParcelReader;

/**
 * Writes the user's quick lists to Firestore.
 */
public final class FirestoreSync {

    /**
     * Copies the given quick lists, word ids by category name, to the destination collection in
     * one batch. Once it is written, the copied categories' documents in the source collection
     * are deleted and the callback hears the outcome.
     */
    public static void syncQuickLists(ArrayList categoryNames, HashMap wordIdsByCategory, FirebaseFirestore firestore, CollectionReference destination, CollectionReference source, SyncCallback callback) {
        // All sets are queued on this one batch and written by the single commit below.
        PayloadHolder batch = firestore.a();
        ArrayList references = new ArrayList();
        for (String name : (ArrayList<String>) categoryNames) {
            // The entry stores the name lower-cased while the document id keeps its case, so
            // "Food" is written to document "Food" with the name "food". A name missing from the
            // map gives a null word-id string.
            HashMap<String, Object> map = new QuickListEntry(1, name.toLowerCase(Locale.ROOT), (String) wordIdsByCategory.get(name)).toMap();
            batch.set(destination.d(name), map);
            // Only references are gathered here; UserUpdateListener receives them with the
            // callback once the commit finishes.
            references.add(source.d(name));
        }
        batch.commit().addOnCompleteListener(new UserUpdateListener(0, callback, references));
    }

    /**
     * Deletes the signed-in user's quick list under the category's old name, once the list is
     * stored under its new name.
     */
    public static void syncEditedCategory(String oldName) {
        String userId = AppDataManager.getUserId();
        // With no signed-in user, nothing is deleted.
        if (userId != null) {
            ParcelReader.userDocument(GlobalApplication.firestore, userId).collection("quick_list").document(oldName).b();
        }
    }
}
