package playbilling;

import java.util.List;

// Stand-in for Google Play Billing's PurchasesUpdatedListener: hears the end of a purchase flow.
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(ProductInfo result, List purchases);
}
