package m3;

import app.multiplex.ArrayStoreWriter;

// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams: the product to buy
// and the offer token, taken from the builder that collected them.
public final class g_2 {
    public final p_2 a;
    public final String b;

    public g_2(ArrayStoreWriter builder) {
        this.a = (p_2) builder.productDetails;
        this.b = (String) builder.offerToken;
    }
}
