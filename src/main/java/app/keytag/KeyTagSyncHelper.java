/*
 * Wraps another SyncListener for the favourites sync. A start or a failure goes straight to the
 * wrapped listener. When the first step completes, the user's favourite_collection is read from
 * Firestore instead, and QuickListSyncListener reports the result to that same listener, with the
 * activity. The wrapped listener's onSyncComplete is therefore never called directly here; it
 * depends on the second read.
 */
package app.keytag;

import android.app.Activity;

import com.google.firebase.firestore.FirebaseFirestore;

import app.words.QuickListSyncListener;
import callbacks.SyncListener;
import rpc.core.ParcelReader;

/**
 * Hears when the unsynced favourites have been written to Firestore, then goes on with the
 * favourites sync: the user's stored favourites are fetched and matched locally, and the listener
 * hears the end.
 */
public final class KeyTagSyncHelper implements SyncListener {
    public final String userId;
    public final FirebaseFirestore firestore;
    public final SyncListener listener;
    public final Activity activity;

    public KeyTagSyncHelper(String userId, FirebaseFirestore firestore, SyncListener listener, Activity activity) {
        this.userId = userId;
        this.firestore = firestore;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onSyncStarted() {
        this.listener.onSyncStarted();
    }

    @Override
    public final void onSyncComplete() {
        // ParcelReader.userDocument finds the user's document from userId; the fetch result
        // arrives later through the added completion listener, so this method returns before it
        // ends.
        ParcelReader.userDocument(this.firestore, this.userId).collection("favourite_collection").fetch().addOnCompleteListener(new QuickListSyncListener(this.activity, this.listener, 1));
    }

    @Override
    public final void onSyncFailed() {
        this.listener.onSyncFailed();
    }
}
