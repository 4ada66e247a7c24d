package playbilling;

import java.util.List;

import app.core.MultiAdapter;

// Stand-in for Google Play Billing's QueryProductDetailsParams: the products that the builder
// (MultiAdapter.setProductList) collected.
public class SkuDetailsRequest {
    public final List products;

    public SkuDetailsRequest(MultiAdapter builder) {
        this.products = (List) builder.target;
    }
}
