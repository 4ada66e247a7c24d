package m3;

// Stand-in for Google Play Billing's table of fixed billing results.
public final class z_2 {
    /** The request's parameters are wrong (developer error). */
    public static final k_2 e = new k_2(5, "Invalid parameters.");
    /** The client is not connected to the billing service. */
    public static final k_2 k = new k_2(-1, "Service connection is disconnected.");
}
