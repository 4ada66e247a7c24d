/*
 * A checked exception that carries a call status; its message is String.valueOf(status), so a null
 * status reads "null".
 */
package rpc.core;

/**
 * A call that ended with a non-OK status, as a checked exception.
 */
public final class FirestoreException extends Exception {
    public final Object status;

    public FirestoreException(Object status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
