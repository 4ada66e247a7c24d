package billing;

import java.util.List;

import playbilling.ProductInfo;

/** A screen that hears the billing results. */
public interface SubscriptionListener {

    /** The subscription state changed: the screen checks its in-app purchases again. */
    void refreshPurchases();

    /** The products or purchases answered by the store, and the ids it had nothing for. */
    void onPurchasesUpdated(ProductInfo result, List list);
}
