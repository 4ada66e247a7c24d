package playbilling;

import java.util.List;

// Stand-in for Google Play Billing's PurchasesResponseListener: hears the purchases a query found.
public interface SubscriptionListener {
    void onPurchasesQueried(ProductInfo result, List purchases);
}
