/*
 * Each constructor decides what b holds, which in turn decides which callbacks can run.
 * onPurchasesQueried casts b to the billing lifecycle, so it needs the first constructor. The two
 * billing-state callbacks only write to the log.
 */
package androidx.recyclerview.widget;

import android.util.Log;

import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.subscription.billing.NewBillingClientLifecycle;

import java.util.List;

import playbilling.BillingStateListener;
import playbilling.ProductInfo;
import playbilling.SubscriptionListener;

/**
 * Billing replies: the in-app purchases that NewBillingClientLifecycle queried, and the state of
 * SingleLanguageBePro's connection to the billing service (its products are queried a second
 * after the connection starts).
 */
public final class e0_2 implements SubscriptionListener, BillingStateListener {
    public final Object b;

    public e0_2(NewBillingClientLifecycle lifecycle) {
        this.b = lifecycle;
    }

    public e0_2(SingleLanguageBePro activity) {
        this.b = activity;
    }

    @Override
    public final void onPurchasesQueried(ProductInfo response, List purchases) {
        ((NewBillingClientLifecycle) this.b).processPurchased("inapp", purchases);
    }

    @Override
    public final void onBillingSetupFinished(ProductInfo result) {
        // Only the response code is logged; nothing else happens on setup.
        Log.d("InApp", "Billing setup finished: " + result.responseCode);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("InApp", "Billing service disconnected");
    }
}
