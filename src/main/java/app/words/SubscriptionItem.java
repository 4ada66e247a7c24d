/*
 * Holds one subscription plan for the upgrade screen as an immutable value. Every field is public
 * and final and set once by the constructor, so new store details mean building a new item.
 */
package app.words;

/**
 * One plan card of the upgrade screen: the product id, its texts and price, and the store's
 * details of the product (null while the store has not answered).
 */
public final class SubscriptionItem {
    public final String productId;
    public final String sku;
    public final String title;
    public final String subtitle;
    public final String detail;
    /**
     * Typed as Object, so a reader casts it to the store's product type before use.
     */
    public final Object productDetails;

    public SubscriptionItem(String productId, String sku, String title, String subtitle, String detail, Object productDetails) {
        this.productId = productId;
        this.sku = sku;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.productDetails = productDetails;
    }
}
