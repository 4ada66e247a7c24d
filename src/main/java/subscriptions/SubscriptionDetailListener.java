/*
 * Runs when a Firestore query for one purchased SKU finishes. It parses the returned documents
 * into a SubscriptionDetail, stores that through AppDataManager and may unlock subscriptions; the
 * listener for the last SKU then goes to the splash screen.
 */
package subscriptions;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seltavik.ld.lang.application.GlobalApplication;

import java.util.ArrayList;

import app.model.SubscriptionDetail;
import app.words.AppDataManager;
import database.DocumentSnapshot;
import database.QuerySnapshot;

/**
 * Restores the monthly subscription, one of several purchased SKUs (the position-th), from the
 * user's inapp_details record. A record that expires later than the stored one replaces it, and
 * its benefits are granted only while it has not expired. After the last SKU the app restarts at
 * the splash screen.
 */
public final class SubscriptionDetailListener implements OnCompleteListener {
    public final int position;
    public final Context context;
    public final ArrayList purchasedSkus;

    public SubscriptionDetailListener(int position, Context context, ArrayList purchasedSkus) {
        this.position = position;
        this.context = context;
        this.purchasedSkus = purchasedSkus;
    }

    @Override
    public final void onComplete(Task task) {
        // Stays null when the query fails, returns nothing or no document parses, and then nothing
        // is stored or unlocked.
        SubscriptionDetail found = null;
        if (task.isSuccessful()) {
            // Each document that parses replaces the previous one, so the last good document wins.
            for (Object document : (QuerySnapshot) task.getResult()) {
                try {
                    java.util.Map data = ((DocumentSnapshot) document).getData();
                    // A missing key makes toString throw. The catch skips that document, and found
                    // keeps its earlier value.
                    found = new SubscriptionDetail(data.get("order_id").toString(), data.get("purchase_token").toString(), data.get("sku").toString(),
                            Long.parseLong(data.get("purchase_time").toString()), Long.parseLong(data.get("expire_time").toString()), (Boolean) data.get("is_autorenew"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.i("NewSubscriptions", "restore subscription: fireStore Error getting documents: ", task.getException());
        }
        if (found != null) {
            // The returned instance is dropped; the call comes before the static reads below.
            AppDataManager.getInstance(this.context);
            SubscriptionDetail stored = AppDataManager.getSubscriptionDetail();
            // With the stored detail expiring at 1000 and found at 2000, found is stored; with
            // found at 500, the stored one is kept.
            if (stored == null || found.expireTime > stored.expireTime) {
                AppDataManager.insertSubscriptionDetail(found);
            }
            // This check uses found even when it was not stored, and a true
            // subs_for_global_package preference skips the unlock.
            if (System.currentTimeMillis() < found.expireTime && !GlobalApplication.getPreferences(this.context).getBoolean("subs_for_global_package", false)) {
                AppDataManager.unlockAllSubscriptions(this.context);
            }
        }
        // Runs whether or not the task succeeded. With three SKUs, only the listener at position 3
        // navigates.
        if (this.position == this.purchasedSkus.size()) {
            AppDataManager.navigateToSplash(this.context);
        }
    }
}
