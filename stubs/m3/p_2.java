package m3;

// Stand-in for Google Play Billing's ProductDetails (the billing library is not served here): a
// product's id and type, and its one-time offer with the offer token a purchase is made with.
public class p_2 {
    /** The product id. */
    public final String c;
    /** The product type, "inapp" or "subs". */
    public final String d;
    private final Offer offer;

    public p_2(String productId, String productType, Offer oneTimeOffer) {
        this.c = productId;
        this.d = productType;
        this.offer = oneTimeOffer;
    }

    /** The one-time purchase offer, or null for a product that has none. */
    public Offer a() {
        return offer;
    }

    /** A one-time purchase offer: its formatted price and its offer token. */
    public static final class Offer {
        public final String a;
        public final String b;

        public Offer(String formattedPrice, String offerToken) {
            this.a = formattedPrice;
            this.b = offerToken;
        }
    }
}
