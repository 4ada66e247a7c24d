package m3;

import java.util.ArrayList;

// Stand-in for Google Play Billing's SkuDetailsResponseListener: hears the details of the SKUs a
// query asked for.
public interface w_2 {
    void b(k_2 result, ArrayList skuDetails);
}
