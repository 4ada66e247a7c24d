/*
 * Handles Firestore task failures in a way chosen by the kind passed to the constructor. Kind 1
 * logs the exception under the Firestore tag as a failed document deletion, while kind 0 and every
 * other value log nothing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.seltavik.ld.lang.activity.HomeActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class FirestoreFailureListener implements OnFailureListener {
    public final int kind;

    public FirestoreFailureListener(int i) {
        this.kind = i;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = HomeActivity.sharedPrefs;
                break;
            case 1:
                Log.w("Firestore", "Error deleting document", exc);
                break;
            default:
                break;
        }
    }
}
