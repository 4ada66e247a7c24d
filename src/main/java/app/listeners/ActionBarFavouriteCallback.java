/*
 * Reacts to a data sync and to a save result for an action-bar activity, and picks its behaviour
 * by the action code given at construction. Code 1 reports each sync answer to the activity's
 * login tracking. Any other code treats the sync as a request to open the favourites screen. A
 * save success or failure only updates the activity's login state flag.
 */
package app.listeners;

import android.content.Intent;

import app.words.AppDataManager;
import app.words.WordDatabase;
import callbacks.ResultCallback;
import callbacks.SyncListener;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.FavouriteActivity;

import java.util.ArrayList;

public final class ActionBarFavouriteCallback implements ResultCallback, SyncListener {
    /**
     * Chooses the branch in onSyncComplete and onSyncFailed: 1 for the login path, any other value
     * for the favourites path.
     */
    public final int action;
    public final ActionBarWithNavigationActivity activity;

    public ActionBarFavouriteCallback(ActionBarWithNavigationActivity actionBarWithNavigationActivity, int action) {
        this.action = action;
        this.activity = actionBarWithNavigationActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failed save clears the login state. The exception is only printed, not rethrown.
        this.activity.setFirebaseLoginState(false);
        System.out.println("Data not saved :" + exception);
    }

    /**
     * Nothing happens when a sync begins; all work waits for its completion or failure.
     */
    @Override
    public final void onSyncStarted() {
    }

    @Override
    public final void onSuccess() {
        // Any exception from updating the activity is printed and swallowed, so this callback does
        // not throw back into its caller.
        try {
            this.activity.setFirebaseLoginState(true);
            System.out.println("user data saved on firebase.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSyncComplete() {
        int action = this.action;
        ActionBarWithNavigationActivity actionBarWithNavigationActivity = this.activity;
        switch (action) {
            case 1:
                // Both sync answers increment syncResponseCount before notifying. They differ only
                // in the last argument: 100 here, -1 for a failed sync.
                actionBarWithNavigationActivity.syncResponseCount++;
                ActionBarWithNavigationActivity.notifyLoginSuccess(actionBarWithNavigationActivity, 101, 100);
                return;
            default:
                // Favourites are read only once the sync has completed.
                ArrayList favouriteWords = AppDataManager.getInstance(actionBarWithNavigationActivity).getFavouriteWords();
                // The screen opens only when the list is non-empty and the rare-language check
                // returns false. An empty list or a true result falls through to the
                // empty-favourites toast.
                if (favouriteWords.size() != 0 && !WordDatabase.getInstance(actionBarWithNavigationActivity).isRareLanguageTranslationsDifferent(favouriteWords)) {
                    Intent intent = new Intent(actionBarWithNavigationActivity, FavouriteActivity.class);
                    intent.addFlags(536870912);
                    actionBarWithNavigationActivity.startActivity(intent);
                    return;
                }
                AppDataManager.showLongToast(actionBarWithNavigationActivity, (String) ActionBarWithNavigationActivity.labels.get("msgFavoriteEmptyAlert"));
                return;
        }
    }

    @Override
    public final void onSyncFailed() {
        int action = this.action;
        ActionBarWithNavigationActivity actionBarWithNavigationActivity = this.activity;
        switch (action) {
            case 1:
                actionBarWithNavigationActivity.syncResponseCount++;
                ActionBarWithNavigationActivity.notifyLoginSuccess(actionBarWithNavigationActivity, 101, -1);
                return;
            default:
                // On the favourites path, a failed sync shows the same empty-favourites message
                // without reading the stored favourites.
                AppDataManager.showLongToast(actionBarWithNavigationActivity, (String) ActionBarWithNavigationActivity.labels.get("msgFavoriteEmptyAlert"));
                return;
        }
    }
}
