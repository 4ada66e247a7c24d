/*
 * Handles a failed write for one key pair: it logs the exception, then sets is_sync to 0 on the
 * key_tag rows whose pair_key_id matches, so those rows count as not synced.
 * AppDataManager.getInstance is called first, before the static database field is used, and any
 * exception from the update is printed and swallowed.
 */
package app.words;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class SyncFailureListener implements OnFailureListener {
    public final int pairKeyId;
    public final Context context;


    public SyncFailureListener(Context context, int pairKeyId) {
        this.context = context;
        this.pairKeyId = pairKeyId;
    }

    @Override
    public final void onFailure(Exception e) {
        String message = "Added in edubank" + e;
        Log.d("Firestore", message);
        AppDataManager.getInstance(this.context);
        ContentValues cv = new ContentValues();
        cv.put("is_sync", 0);
        try {
            AppDataManager.database.update("key_tag", cv, "pair_key_id = " + this.pairKeyId, (String[]) null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
