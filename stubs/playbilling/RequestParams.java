package playbilling;

// Stand-in for Google Play Billing's QueryPurchasesParams and AcknowledgePurchaseParams: value is
// the product type of a purchase query, or the token of the purchase to acknowledge.
public class RequestParams {
    /** 0 for an acknowledgement, 1 for a purchase query. */
    public final int kind;
    public String value;

    public RequestParams(int kind) {
        this.kind = kind;
    }
}
