/*
 * Passes the start and failure of the category upload straight to the given listener. On
 * completion it instead reads the user's quick_list collection through ParcelReader and hands the
 * result to a QuickListSyncListener, which reports to that same listener. In the record role,
 * callers set name, size, uuid and baseAddress directly, and build checks only name.
 */
package app.multiplex;

import android.app.Activity;

import callbacks.SyncListener;

import com.google.firebase.firestore.FirebaseFirestore;

import app.words.QuickListSyncListener;

import rpc.core.ParcelReader;

/**
 * One small class whose constructor selects what it is.
 * With a user, the store, a listener and the screen: the listener of the upload of the user's
 * quick-list categories that were not synced yet; once they are all written, the user's quick
 * lists are read back into the local database, and the given listener hears how that ends.
 * With a kind only: the builder of a binary image record of a crash report (name, size, uuid and
 * base address).
 */
public final class QuickListUploader implements SyncListener {
    public final int kind;
    public final String userId;
    public final FirebaseFirestore firestore;
    public final SyncListener listener;
    public final Activity activity;
    public String name;
    public long size;
    public String uuid;
    public long baseAddress;

    /**
     * The sync fields are left null, so the SyncListener methods apply only to objects made with
     * the other constructor.
     */
    public QuickListUploader(int kind) {
        this.kind = kind;
        this.userId = null;
        this.firestore = null;
        this.listener = null;
        this.activity = null;
    }

    public QuickListUploader(String userId, FirebaseFirestore firestore, SyncListener listener, Activity activity) {
        this.kind = 0;
        this.userId = userId;
        this.firestore = firestore;
        this.listener = listener;
        this.activity = activity;
    }

    /** The finished record; the name is required. */
    public final QuickListUploader build() {
        // size, uuid and baseAddress are not checked, so zero or null passes.
        if (name == null) {
            throw new IllegalStateException("Missing required properties: name");
        }
        return this;
    }

    @Override
    public final void onSyncStarted() {
        listener.onSyncStarted();
    }

    @Override
    public final void onSyncComplete() {
        // The listener's own onSyncComplete is not called here; it learns the outcome only after
        // the read.
        ParcelReader.userDocument(firestore, userId).collection("quick_list").get().addOnCompleteListener(new QuickListSyncListener(activity, listener, 0));
    }

    @Override
    public final void onSyncFailed() {
        listener.onSyncFailed();
    }
}
