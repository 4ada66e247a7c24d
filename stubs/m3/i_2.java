package m3;

import java.util.ArrayList;

import playbilling.BillingFlowParams;

// Stand-in for Google Play Billing's BillingFlowParams as its builder (f_2) makes it.
public final class i_2 extends BillingFlowParams {
    public i_2(ArrayList productDetailsParams, ArrayList skuDetails) {
        super(productDetailsParams, skuDetails);
    }
}
