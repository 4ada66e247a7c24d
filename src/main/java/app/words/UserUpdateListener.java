/*
 * Reports a completed Task to a SyncCallback. On success it calls b() on each DocumentReference in
 * the list, attaches a FirebaseSuccessListener to each returned task and then calls
 * onMigrationSuccess. On failure it passes the task's exception to onMigrationFailed. The two
 * modes differ only in the code given to FirebaseSuccessListener: 3 for mode 0, 4 otherwise.
 */
package app.words;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;

import database.DocumentReference;
import app.listeners.FirebaseSuccessListener;
import sync.SyncCallback;

public final class UserUpdateListener implements OnCompleteListener {

    public final int mode;

    /**
     * Read only on success; an empty list skips the loop and still reports success.
     */
    public final ArrayList users;

    public final SyncCallback callback;

    public UserUpdateListener(int i, SyncCallback syncCallback, ArrayList arrayList) {
        this.mode = i;
        this.users = arrayList;
        this.callback = syncCallback;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.mode;
        ArrayList arrayList = this.users;
        SyncCallback syncCallback = this.callback;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    System.out.println("Data updated to new user");
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((DocumentReference) it.next()).b().addOnSuccessListener(new FirebaseSuccessListener(3));
                    }
                    // Called right after the listeners are attached; it does not wait for the
                    // tasks returned by b().
                    syncCallback.onMigrationSuccess();
                    return;
                }
                System.out.println("Data updated to new user :: FAILED");
                syncCallback.onMigrationFailed(task.getException());
                return;
            default:
                if (task.isSuccessful()) {
                    System.out.println("Data updated to new user");
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((DocumentReference) it2.next()).b().addOnSuccessListener(new FirebaseSuccessListener(4));
                    }
                    // As in mode 0, success is reported without waiting for those tasks.
                    syncCallback.onMigrationSuccess();
                    return;
                }
                System.out.println("Data updated to new user :: FAILED");
                syncCallback.onMigrationFailed(task.getException());
                return;
        }
    }
}
