/*
 * Reports the outcome of a purchase acknowledgement to the debug log, and nothing more.
 */
package listeners;

import android.util.Log;

import app.billing.PurchaseListener;
import playbilling.ProductInfo;

/**
 * Kind 2 hears the billing service's answer to the acknowledgement of a purchase, which
 * NewBillingClientLifecycle only logs.
 */
public final class AcknowledgeResultListener implements PurchaseListener {
    public final int kind;

    public AcknowledgeResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPurchaseSuccess(ProductInfo result) {
        // Writes only the response code and the debug message, whatever the kind; nothing else
        // here reacts to the outcome.
        Log.d("NewSubscriptions", "acknowledgePurchase: " + result.responseCode + " " + result.debugMessage);
    }
}
