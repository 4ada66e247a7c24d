package app.billing;

import playbilling.ProductInfo;

// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: hears the answer to the
// acknowledgement of a purchase.
public interface PurchaseListener {
    void onPurchaseSuccess(ProductInfo productInfo);
}
