/*
 * Completion listener for one Task in a batch of sync writes. items holds the batch, index is this
 * task's position, and requestCode chooses key-tag mode (0) or category mode (any other value). A
 * success marks that item synced through AppDataManager. Completion is signalled by whichever task
 * has the last index, regardless of whether earlier tasks have finished.
 */
package app.words;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import callbacks.SyncListener;

public final class SyncCompleteListener implements OnCompleteListener {

    public final ArrayList items;
    public final Activity activity;
    public final int index;
    public final SyncListener callback;
    public final int requestCode;

    public SyncCompleteListener(Activity activity, ArrayList list, int i, SyncListener syncListener, int mode) {
        requestCode = mode;
        this.activity = activity;
        this.items = list;
        this.index = i;
        this.callback = syncListener;
    }

    @Override
    public void onComplete(Task task) {
        int i = requestCode;
        final int index = this.index;
        final ArrayList items = this.items;
        final Activity activity = this.activity;
        final SyncListener callback = this.callback;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // In key-tag mode the items must be Integers; category mode below expects
                    // Strings and stores status 1.
                    AppDataManager.getInstance(activity).markKeyTagSynced((Integer) items.get(index));
                    if ((items.size() - 1) == index) {
                        // Example: with 5 items, only index 4 posts completion. The 100 ms post on
                        // the main looper runs the callback on the UI thread whatever thread
                        // completed the task.
                        new Handler(Looper.getMainLooper()).postDelayed(new SyncCompletionRunnable(callback, 0), 100);
                    }
                } else {
                    // A failed key-tag write reports onSyncFailed, while a failed category write
                    // below reports it only for the last index.
                    System.out.println("Data not saved :" + task.getException());
                    // Every failing key-tag task calls this, so a batch with three failures
                    // reports three times.
                    callback.onSyncFailed();
                }
                break;
            default:
                if (task.isSuccessful()) {
                    System.out.println("SyncQuickList: call this method updateStatusCatSynWithFirebase.");
                    AppDataManager.getInstance(activity).setCategorySyncStatus(1, (String) items.get(index));
                    if ((items.size() - 1) == index) {
                        new Handler(Looper.getMainLooper()).postDelayed(new SyncCompletionRunnable(callback, 1), 100);
                    }
                } else {
                    System.out.println("SyncQuickList: nonSync category status not change :" + task.getException());
                    // A failed category write reports nothing for earlier indexes, and no
                    // completion runnable is posted for it.
                    if ((items.size() - 1) == index) {
                        callback.onSyncFailed();
                    }
                }
                break;
        }
    }
}
