/*
 * Moves a previous user's Firestore data to new locations once the query given to onComplete
 * finishes. Before it reads the result, it starts b() tasks on the old user's login info and app
 * collection documents. It then copies each queried entity record into userDetailCollection in one
 * batch and passes the matching langCollection references to ActionTaskListener mode 0, which
 * reports to the callback. Last, whatever the outcome, it starts b() tasks on the old user's
 * in-app detail documents listed by AppDataManager.
 */
package app.words;

import app.loader.PayloadHolder;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserDataMigrator implements OnCompleteListener {
    public final FirebaseFirestore firestore;
    public final String userId;
    public final database.CollectionReference userDetailCollection;
    public final database.CollectionReference langCollection;
    public final sync.SyncCallback callback;

    public UserDataMigrator(FirebaseFirestore firestore, String userId, database.CollectionReference userDetailCollection, database.CollectionReference langCollection, sync.SyncCallback callback) {
        this.firestore = firestore;
        this.userId = userId;
        this.userDetailCollection = userDetailCollection;
        this.langCollection = langCollection;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        // Remove the old user's login info and app collection documents
        database.CollectionReference oldUserDetailCollection = this.firestore.b("user_detail");
        // Both paths sit under user_detail and the userId given at construction.
        database.DocumentReference oldUserLoginDetailRef = oldUserDetailCollection.d(this.userId).a("profile").d("login_info");
        database.DocumentReference oldUserAppCollectionRef = oldUserDetailCollection.d(this.userId).a("app_collection").d("158");
        // These tasks start whatever the query result was, and their outcome only reaches the log.
        oldUserLoginDetailRef.b().addOnSuccessListener(new DeletionLogListener(oldUserLoginDetailRef, 1));
        oldUserAppCollectionRef.b().addOnSuccessListener(new DeletionLogListener(oldUserAppCollectionRef, 2));

        if (task.isSuccessful()) {
            if (((database.QuerySnapshot) task.getResult()).size() > 0) {
                ArrayList<model.EntityRecord> oldEntityList = new ArrayList<>();

                for (database.DocumentSnapshot document : ((database.QuerySnapshot) task.getResult())) {
                    try {
                        model.EntityRecord entity = new model.EntityRecord();
                        // A missing entity_id gives 0. A value that is not an integer throws
                        // NumberFormatException, and the catch skips that document.
                        entity.entityId = document.a("entity_id") == null ? 0
                                : Integer.parseInt(document.a("entity_id").toString());
                        // Concatenating with an empty string turns a missing field into the text
                        // "null" instead of failing.
                        entity.appId = "" + document.a("app_id");
                        entity.appName = "" + document.a("app_name");
                        entity.entityImage = "" + document.a("entity_image");
                        entity.entityName = "" + document.a("entity_name");
                        entity.entityTableName = "" + document.a("entity_table_name");
                        // Every record gets the same value: 1 when
                        // FirebaseAuth.getInstance().f.j() is true, otherwise 0.
                        entity.isAnonymous = FirebaseAuth.getInstance().f.j() ? 1 : 0;
                        oldEntityList.add(entity);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                ArrayList<database.DocumentReference> appCollectionRefList = new ArrayList<>();
                PayloadHolder batch = this.firestore.a();

                for (model.EntityRecord entity : oldEntityList) {
                    // Document ids come from the entity id, so entity 12 gives "language_12", used
                    // both in userDetailCollection and langCollection.
                    String docId = "language_" + entity.entityId;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("entity_id", entity.entityId);
                    map.put("entity_name", entity.entityName);
                    map.put("entity_table_name", entity.entityTableName);
                    map.put("entity_image", entity.entityImage);
                    map.put("app_id", entity.appId);
                    map.put("app_name", entity.appName);
                    map.put("is_anonymous", entity.isAnonymous);

                    batch.set(this.userDetailCollection.d(docId), map);
                    appCollectionRefList.add(this.langCollection.d(docId));
                }

                // ActionTaskListener reports to the callback later, after the commit ends.
                batch.commit().addOnCompleteListener(new ActionTaskListener(0, appCollectionRefList, this.callback));
            } else {
                System.out.println("No data to update to new user");
                // An empty query counts as success at once.
                this.callback.onMigrationSuccess();
            }
        } else {
            System.out.println("Get Data to update new user :: FAILED");
            this.callback.onMigrationFailed(task.getException());
        }

        // This part runs for successful, empty and failed queries alike, possibly after the
        // callback has already heard the outcome.
        AppDataManager appDataManager = AppDataManager
                .getInstance(GlobalApplication.getInstance().getApplicationContext());
        appDataManager.getClass();
        ArrayList<DownloadRequest> inAppList = AppDataManager.getStoredInAppDetails();
        database.CollectionReference inAppDetailCollection = this.firestore.b("user_detail");

        if (inAppList != null && !inAppList.isEmpty()) {
            for (int i = 0; i < inAppList.size(); i++) {
                // Each stored in-app entry's token names one document under the old user's
                // inapp_details, so token abc gives "lang_Punjabi_abc".
                String docId = "lang_Punjabi_" + inAppList.get(i).token;
                database.DocumentReference oldDocRef = inAppDetailCollection.d(this.userId)
                        .a("inapp_details")
                        .d(docId);
                oldDocRef.b().addOnSuccessListener(new DeletionLogListener(oldDocRef, 0));
            }
        } else {
            System.out.println("migrateFirestoreInAppDetailPart list inApp detail is null.");
        }
    }
}
