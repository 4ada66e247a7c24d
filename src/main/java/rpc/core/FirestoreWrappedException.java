/*
 * The unchecked counterpart of FirestoreException: it has the same status field and String.valueOf
 * message, but callers need not declare it.
 */
package rpc.core;

/**
 * A call that ended with a non-OK status, as an unchecked exception.
 */
public final class FirestoreWrappedException extends RuntimeException {
    public final Object status;

    public FirestoreWrappedException(Object status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
