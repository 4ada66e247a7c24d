/*
 * An immutable record of one store subscription: all six values are set once by the constructor.
 */
package app.model;

/** The stored subscription: the store's purchase and the time it expires. */
public class SubscriptionDetail {
    /**
     * orderId, purchaseToken and productId are kept exactly as given, null included.
     */
    public final String orderId;
    public final String purchaseToken;
    public final String productId;
    /** In epoch milliseconds. */
    public final long purchaseTime;
    /** In epoch milliseconds. */
    public final long expireTime;
    /**
     * The store's auto-renewing flag for this purchase.
     */
    public final boolean autoRenewing;

    public SubscriptionDetail(String orderId, String purchaseToken, String productId, long purchaseTime, long expireTime, boolean autoRenewing) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.expireTime = expireTime;
        this.autoRenewing = autoRenewing;
    }
}
