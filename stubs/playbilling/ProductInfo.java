package playbilling;

// Stand-in for Google Play Billing's BillingResult (the billing library is not served here): the
// response code of a billing call (0 OK, 1 cancelled by the user, -1 service disconnected, 5
// developer error) and its debug message.
public class ProductInfo {
    public final int responseCode;
    public final String debugMessage;

    public ProductInfo(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
