package app.billing;

import android.content.Context;

import playbilling.BillingClientWrapper;
import playbilling.BillingStateListener;
import playbilling.ProductInfo;

// Stand-in for a Google Play Billing client session (no store here), on the billing client
// stand-in: a purchase query connects first, then finds only the purchases that a test put in,
// so the user counts as not having paid.
public final class BillingSession extends BillingClientWrapper {

    public BillingSession(Context context) {
        super(context, null);
    }

    public void queryPurchases(String productType, PurchasesListener listener) {
        startConnection(new BillingStateListener() {
            @Override
            public void onBillingSetupFinished(ProductInfo result) {
                queryPurchasesAsync(productType, listener::queryPurchases);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void end() {
        endConnection();
    }
}
