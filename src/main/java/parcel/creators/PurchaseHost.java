/*
 * A checked exception whose message names the code, e.g. 9 gives "Error code 9 is not supported".
 */
package parcel.creators;

/**
 * Thrown when a parcelled ChannelType code matches no constant.
 */
public final class PurchaseHost extends Exception {
    public PurchaseHost(int code) {
        super("Error code " + code + " is not supported");
    }
}
