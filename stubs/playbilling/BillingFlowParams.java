package playbilling;

import java.util.ArrayList;

// Stand-in for Google Play Billing's BillingFlowParams: what a purchase flow is launched for, the
// product details params (m3.g_2) or the SKU details of the products to buy.
public class BillingFlowParams {
    public final ArrayList productDetailsParams;
    public final ArrayList skuDetails;

    public BillingFlowParams(ArrayList productDetailsParams, ArrayList skuDetails) {
        this.productDetailsParams = productDetailsParams;
        this.skuDetails = skuDetails;
    }
}
