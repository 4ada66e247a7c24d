package playbilling;

import java.util.ArrayList;

import m3.p_2;

// Stand-in for Google Play Billing's ProductDetails as the subscription screen reads it: the
// product id and type, its one-time offer (in-app products) or its subscription offers. It is the
// same record as m3.p_2, which the purchase flow takes.
public class PriceGroup extends p_2 {
    public final String sku;
    public final String skuType;
    /** The subscription offers (PriceBlock each); empty for an in-app product. */
    public final ArrayList priceBlocks;

    public PriceGroup(String productId, String productType, Offer oneTimeOffer, ArrayList priceBlocks) {
        super(productId, productType, oneTimeOffer);
        this.sku = productId;
        this.skuType = productType;
        this.priceBlocks = priceBlocks;
    }

    /** The price of the one-time offer, or null for a product that has none. */
    public PriceText getOneTimePrice() {
        return a() == null ? null : new PriceText(a().a);
    }
}
