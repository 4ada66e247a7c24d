package playbilling;

// Stand-in for Google Play Billing's QueryProductDetailsParams.Product: one product id to ask
// about, and its type ("inapp" or "subs").
public class ProductDetailsParams {
    public final String productId;
    public final String productType;

    public ProductDetailsParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
