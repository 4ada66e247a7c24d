/*
 * After a b() task on a document reference succeeds, logs one of three messages chosen by mode,
 * each ending with the reference's key. UserDataMigrator uses mode 0 for in-app detail documents,
 * 1 for login info and 2 for the app collection document.
 */
package app.words;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeletionLogListener implements OnSuccessListener {
    public final int mode;
    public final database.DocumentReference documentRef;

    public DeletionLogListener(database.DocumentReference documentRef, int i) {
        this.mode = i;
        this.documentRef = documentRef;
    }

    public final void logDeletion() {
        int i = mode;
        database.DocumentReference docRef = this.documentRef;
        switch (i) {
            case 0:
                System.out.println("oldUserId is delete from fire store." + docRef.key);
                return;
            case 1:
                System.out.println("Old Data deleted reference:" + docRef.key);
                return;
            default:
                System.out.println("Old Data deleted reference1:" + docRef.key);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // All three branches do the same thing. The cast to Void accepts only null or a Void, and
        // logDeletion picks the message.
        int i = mode;
        switch (i) {
            case 0: {
                Void r1 = (Void) obj;
                logDeletion();
                return;
            }
            case 1: {
                Void r1 = (Void) obj;
                logDeletion();
                return;
            }
            default: {
                Void r1 = (Void) obj;
                logDeletion();
                return;
            }
        }
    }
}
