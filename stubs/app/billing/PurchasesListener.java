package app.billing;

import java.util.List;

import playbilling.ProductInfo;

// Stand-in for Google Play Billing's PurchasesResponseListener: hears the purchases that a query
// found.
public interface PurchasesListener {
    void queryPurchases(ProductInfo productInfo, List list);
}
