/*
 * A checked exception whose message names the unmatched value, e.g. "Protocol version X not
 * supported".
 */
package parcel.creators;

/**
 * Thrown when a parcelled Payload name matches no constant.
 */
public final class PayloadException extends Exception {
    public PayloadException(String value) {
        super("Protocol version " + value + " not supported");
    }
}
