/*
 * Handles the result of a remote query for subscription records, then locks, unlocks or warns
 * about the locally held subscription. On success, each document is parsed into a
 * SubscriptionDetail, and the last one that parses is kept. If it expires later than the current
 * record, the matching subscription_detail row is updated and the method stops. Otherwise, or when
 * the query fails or is empty, checkTime is compared with the current expiry. At or past expiry,
 * benefits are locked and the expired dialog shown unless suppressed; before expiry, benefits are
 * unlocked and, within the final day, a reminder may show.
 */
package app.config;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import app.model.SubscriptionDetail;
import database.DocumentSnapshot;
import database.QuerySnapshot;
import app.words.AppDataManager;

import com.seltavik.ld.lang.application.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

public final class SubscriptionCheckListener
implements OnCompleteListener {
    public final SubscriptionDetail currentSubscription;
    public final Context context;
    /**
     * Time supplied by the caller; every expiry comparison uses this value, not the clock at
     * completion.
     */
    public final long checkTime;

    public SubscriptionCheckListener(long checkTime, Context context, SubscriptionDetail subscriptionDetail) {
        this.currentSubscription = subscriptionDetail;
        this.context = context;
        this.checkTime = checkTime;
    }

    @Override
    public final void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        SubscriptionDetail current = this.currentSubscription;
        Context context = this.context;
        if (successful) {
            Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: task is successful" + ((QuerySnapshot)task.getResult()).getDocuments().size());
            // An empty result set falls through to the local expiry check below.
            if (((QuerySnapshot)task.getResult()).getDocuments().size() > 0) {
                Iterator iterator = ((QuerySnapshot)task.getResult()).iterator();
                SubscriptionDetail subscriptionDetail = null;
                while (iterator.hasNext()) {
                    DocumentSnapshot document = (DocumentSnapshot)iterator.next();
                    Log.d("NewSubscriptions", "getSubscriptionDetailsFromFirebase: task is successful" + document.getId());
                    // A missing field, a non-numeric time or a non-Boolean is_autorenew throws and
                    // skips only that document, so subscriptionDetail keeps the previous
                    // document's value.
                    try {
                        String orderId = document.getData().get("order_id").toString();
                        String purchaseToken = document.getData().get("purchase_token").toString();
                        String sku = document.getData().get("sku").toString();
                        long purchaseTime = Long.parseLong(document.getData().get("purchase_time").toString());
                        long expireTime = Long.parseLong(document.getData().get("expire_time").toString());
                        boolean autoRenewing = (Boolean)document.getData().get("is_autorenew");
                        subscriptionDetail = new SubscriptionDetail(orderId, purchaseToken, sku, purchaseTime, expireTime, autoRenewing);
                        Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: subscription detail :- purchaseToken = " + purchaseToken
                                + ", sku = " + sku + ", purchaseTime = " + purchaseTime + ", isAutoRenewing = "
                                + autoRenewing + ", expireTime = " + expireTime);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // When no document parsed, the method returns without the local check, unlike an
                // empty or failed query.
                if (subscriptionDetail == null) return;
                // For example, a stored expiry of 1000 and a server expiry of 2000 updates the
                // row; a server expiry of 1000 or 500 falls through to the local check.
                long currentExpireTime = current.expireTime;
                long newExpireTime = subscriptionDetail.expireTime;
                // only a later expiry from the server replaces the stored record
                if (newExpireTime != currentExpireTime && newExpireTime > currentExpireTime) {
                    AppDataManager.getInstance(context);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("'order_id'", subscriptionDetail.orderId);
                    contentValues.put("'purchase_token'", subscriptionDetail.purchaseToken);
                    String productId = subscriptionDetail.productId;
                    contentValues.put("'product_id'", productId);
                    contentValues.put("'purchase_time'", Long.valueOf(subscriptionDetail.purchaseTime));
                    contentValues.put("'expire_time'", Long.valueOf(newExpireTime));
                    contentValues.put("'is_auto_renewing'", Integer.valueOf(subscriptionDetail.autoRenewing ? 1 : 0));
                    try {
                        // The row updated is the one whose product_id matches the server record;
                        // if the update fails, it is only logged and the local check is still
                        // skipped.
                        AppDataManager.database.update("subscription_detail", contentValues, "product_id = ?", new String[]{productId});
                        Log.i("NewSubscriptions", "subscrption detail updated from db " + productId);
                        return;
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
            }
        } else {
            Log.i("NewSubscriptions", "getSubscriptionDetailsFromFirebase: fireStore Error getting documents: ", task.getException());
        }
        try {
            long expireTime = current.expireTime;
            long checkTime = this.checkTime;
            // Expiry is inclusive: a checkTime equal to expireTime counts as expired.
            if (checkTime >= expireTime) {
                // Setting show_sub_purchase_dialog_expire suppresses the whole expired branch,
                // including the lock, not just the dialog.
                if (!GlobalApplication.getPreferences(context).getBoolean("show_sub_purchase_dialog_expire", false)) {
                    AppDataManager.lockSubscriptionBenefits(context);
                    AppDataManager.handleExpiredSubscription(current);
                    System.out.println("call Dialog showDialogSubPurchaseWithoutInterrupt from lockOrUnlockSubBenefit.");
                    AppDataManager.showSubsExpireDialog(true, context, current);
                }
                return;
            }
            // Setting subs_for_global_package skips the unlock but not the reminder below.
            if (!GlobalApplication.getPreferences(context).getBoolean("subs_for_global_package", false)) {
                AppDataManager.unlockAllSubscriptions(context);
            }
            long lastExpireTime = current.expireTime;
            // within the last day (86400000 ms) before expiry
            if (checkTime >= lastExpireTime - 86400000L && checkTime < lastExpireTime
                    && !GlobalApplication.getPreferences(context).getBoolean("show_sub_purchase_dialog_first_time", false)) {
                // For example, an expiry of 100,000,000 gives a window from 13,600,000 inclusive
                // to 100,000,000 exclusive, and the reminder shows only while
                // show_sub_purchase_dialog_first_time is unset.
                AppDataManager.showSubsExpireDialog(false, context, current);
            }
            return;
        }
        catch (Exception exception) {
            // Exceptions from the preference reads or the AppDataManager calls are rethrown
            // unchecked, with the method label appended to the message.
            throw new RuntimeException(String.valueOf(exception) + "to callToShowSubsExpireDialog");
        }
    }
}
