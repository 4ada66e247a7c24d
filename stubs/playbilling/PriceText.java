package playbilling;

// Stand-in for Google Play Billing's pricing phase and one-time offer price: the formatted price.
public class PriceText {
    public final String text;

    public PriceText(String text) {
        this.text = text;
    }
}
