/*
 * An OnFailureListener that only prints the exception to standard output. It changes no stored
 * data.
 */
package app.config;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hears that a write to Firestore failed. Kind 0 is the upload of the stored pending
 * contributions, which stay in the local table for the next try.
 */
public final class ItemSource implements OnFailureListener {
    public final int kind;

    public ItemSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        System.out.println("Pending contributions not saved :" + exception);
    }
}
