package m3;

// Stand-in for Google Play Billing's BillingResult as the single-language purchase screen reads
// it: a is the response code (0 OK, 1 cancelled, -1 service disconnected, -3 timeout, 5
// developer error), b the debug message.
public final class k_2 {
    public final int a;
    public final String b;

    public k_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
