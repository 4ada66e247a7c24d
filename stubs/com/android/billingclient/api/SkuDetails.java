package com.android.billingclient.api;

// Stand-in for Google Play Billing's SkuDetails: the details of one product id, which the callers
// only hand on to the purchase flow.
public class SkuDetails {
    public final String sku;

    /**
     * Takes the product id itself, unlike Play Billing, which parses a JSON details string.
     */
    public SkuDetails(String sku) {
        this.sku = sku;
    }
}
