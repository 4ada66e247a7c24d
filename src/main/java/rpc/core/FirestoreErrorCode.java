/*
 * An immutable call status made of a numeric code, a name and an optional cause, with shared OK
 * and UNAVAILABLE constants.
 */
package rpc.core;

/**
 * The status a call ends with: its code, and the cause of a failure.
 */
public final class FirestoreErrorCode {
    public static final FirestoreErrorCode DEFAULT = new FirestoreErrorCode(0, "OK", null);
    public static final FirestoreErrorCode UNAVAILABLE = new FirestoreErrorCode(14, "UNAVAILABLE", null);

    public final int code;
    public final String name;
    public final Throwable cause;

    public FirestoreErrorCode(int code, String name, Throwable cause) {
        this.code = code;
        this.name = name;
        this.cause = cause;
    }

    /**
     * Returns a copy instead of setting the field, so the shared constants keep a null cause; for
     * example, UNAVAILABLE.withCause(e) keeps code 14 and the name UNAVAILABLE.
     */
    public final FirestoreErrorCode withCause(Throwable cause) {
        return new FirestoreErrorCode(this.code, this.name, cause);
    }

    @Override
    public final String toString() {
        // Prints the name rather than the number, e.g. Status{code=UNAVAILABLE, cause=null}.
        return "Status{code=" + this.name + ", cause=" + this.cause + "}";
    }
}
