package playbilling;

import java.util.ArrayList;

// Stand-in for Google Play Billing's ProductDetailsResponseListener: hears the details of the
// products a query asked for.
public interface SkuDetailsListener {
    void onSkuDetailsResponse(ProductInfo result, ArrayList productDetails);
}
