/*
 * Runs one of two logout steps for an activity, chosen by caseId. Case 0 clears local user data:
 * it deletes the key tag of each favourite word, replays pending sync requests, then empties the
 * subscription and in-app purchase tables. Any other id finishes the activity and sends the user
 * to the splash screen.
 */
package app.listeners;

import android.database.SQLException;

import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import model.WordEntry;

import java.util.ArrayList;

public final class LogoutRunnable implements Runnable {

    public final int caseId;
    public final ActionBarWithNavigationActivity activity;

    public LogoutRunnable(ActionBarWithNavigationActivity activity1, int id) {
        caseId = id;

        activity = activity1;
    }

    @Override
    public final void run() {

        switch (this.caseId) {
            case 0:
                try {
                    AppDataManager instance = AppDataManager.getInstance(activity);

                    ArrayList<WordEntry> userFavoriteList = instance.getFavouriteWords();

                    // An empty favourites list skips deletion entirely.
                    if (userFavoriteList.size() > 0)

                        for (int j = 0; j < userFavoriteList.size(); j++)
                            AppDataManager.getInstance(activity)
                                    .deleteKeyTag(userFavoriteList
                                            .get(j).wordId);

                    ActionBarWithNavigationActivity.replayPendingSyncRequests(activity);

                    // The getInstance result is discarded; the delete goes through the static
                    // database field.
                    AppDataManager.getInstance(activity);
                    try {
                        // A null where-clause deletes every row. Each table has its own catch, so
                        // a failure on one still lets the other be cleared, and the outer catch
                        // swallows anything else.
                        AppDataManager.database.delete("subscription_detail", null, null);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    AppDataManager.getInstance(activity);
                    try {
                        AppDataManager.database.delete("inapp_detail", null, null);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                activity.finish();
                AppDataManager.navigateToSplash(activity);
                System.out.println("User logged out");
        }
    }
}
