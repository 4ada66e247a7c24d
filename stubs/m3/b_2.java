package m3;

// Stand-in for Google Play Billing's AcknowledgePurchaseParams: a is the token of the purchase to
// acknowledge.
public final class b_2 {
    public final int kind;
    public String a;

    public b_2(int kind) {
        this.kind = kind;
    }
}
