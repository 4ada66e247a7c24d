/*
 * Completion listener for a Firestore upload of in-app purchase details during migration. A
 * successful task reports migration success to the SyncCallback only when expectedCount equals the
 * current size of the skus list. A failed task only prints its exception and notifies nobody.
 */
package app.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.listeners.MultiTaskHandler;
import sync.SyncCallback;

public final class InAppDetailUploadListener implements OnCompleteListener {
    public final int expectedCount;
    public final ArrayList skus;
    public final SyncCallback context;

    public InAppDetailUploadListener(int expectedCount, MultiTaskHandler multiTaskHandler, ArrayList skus) {
        this.expectedCount = expectedCount;
        this.skus = skus;
        this.context = multiTaskHandler;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            System.out.println("NewSubscriptions storeInAppDetailToFirestoreAtTimeToMigrate ,inApp detail upload successfully on firestore.");
            // The size is read when the task completes. With expectedCount 3, a list holding 3
            // entries triggers onMigrationSuccess and one holding 2 does not.
            if (this.expectedCount == this.skus.size()) {
                this.context.onMigrationSuccess();
                return;
            }
            return;
        }
        StringBuilder message = new StringBuilder("NewSubscriptions storeInAppDetailToFirestoreAtTimeToMigrate  inAPp detail not upload successfully on firestore :-");
        message.append(task.getException());
        System.out.println(message.toString());
    }

}
