package playbilling;

// Stand-in for Google Play Billing's BillingClientStateListener: hears the end of a connection.
public interface BillingStateListener {
    void onBillingSetupFinished(ProductInfo result);

    void onBillingServiceDisconnected();
}
