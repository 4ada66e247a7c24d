/*
 * On a successful Task, logs the result and passes the item id given to the constructor to
 * AppDataManager.markKeyTagSynced. A failed task does nothing, so that item is not marked.
 */
package app.words;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EdubankAddListener implements OnCompleteListener {
    public final Context context;
    public final int itemId;

    public EdubankAddListener(Context context2, int i) {
        this.context = context2;
        this.itemId = i;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("Firestore", "Added in edubank");
            AppDataManager.getInstance(this.context).getClass();
            AppDataManager.markKeyTagSynced(this.itemId);
        }
    }
}
