package playbilling;

import java.util.List;

// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails: the pricing phases
// of one subscription offer, and the offer token a purchase of it is made with.
public class PriceBlock {
    public final PricingPhases pricingPhases;
    public final String offerToken;

    public PriceBlock(List phaseList, String offerToken) {
        this.pricingPhases = new PricingPhases(phaseList);
        this.offerToken = offerToken;
    }

    /** The phases of the offer (PriceText each), in order. */
    public static final class PricingPhases {
        public final List phaseList;

        public PricingPhases(List phaseList) {
            this.phaseList = phaseList;
        }
    }
}
