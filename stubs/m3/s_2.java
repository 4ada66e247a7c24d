package m3;

import java.util.List;

// Stand-in for Google Play Billing's PurchasesUpdatedListener: hears the end of a purchase flow.
public interface s_2 {
    void u(k_2 result, List purchases);
}
