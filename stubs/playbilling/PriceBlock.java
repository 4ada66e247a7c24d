package playbilling;

import java.util.List;

// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails: the pricing phases
// of one subscription offer.
public class PriceBlock {
    public final PricingPhases pricingPhases;

    public PriceBlock(List phaseList) {
        this.pricingPhases = new PricingPhases(phaseList);
    }

    /** The phases of the offer (PriceText each), in order. */
    public static final class PricingPhases {
        public final List phaseList;

        public PricingPhases(List phaseList) {
            this.phaseList = phaseList;
        }
    }
}
