/*
 * Called with the query's result and the purchase list, a raw List whose element type is
 * unchecked.
 */
package app.billing;

import java.util.List;

import playbilling.ProductInfo;

/**
 * Hears the purchases that the billing service holds for the user, with the answer's result.
 */
public interface PurchaseListListener {
    void onPurchaseResult(ProductInfo result, List purchases);
}
