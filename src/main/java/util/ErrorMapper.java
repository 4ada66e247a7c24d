/*
 * Turns a call status into a StoreException and wraps Integer.compare; it also exposes two shared
 * MultiAdapter instances.
 */
package util;

import app.internal.MultiAdapter;
import rpc.core.FirestoreErrorCode;
import store.StoreErrorCode;
import store.StoreException;

/**
 * Maps call statuses to store exceptions, and compares ints.
 */
public final class ErrorMapper {
    public static final MultiAdapter CONTINUATION = new MultiAdapter(13);
    public static final MultiAdapter adapter = new MultiAdapter(11);

    /** A store exception with the status's code; a status of another kind counts as UNKNOWN. */
    public static StoreException toException(Object status) {
        if (status instanceof FirestoreErrorCode) {
            FirestoreErrorCode code = (FirestoreErrorCode) status;
            // code.code indexes StoreErrorCode by declaration order, so the two enumerations'
            // positions must line up; the status's cause is kept.
            return new StoreException(code.toString(), StoreErrorCode.values()[code.code], code.cause);
        }
        return new StoreException(String.valueOf(status), StoreErrorCode.UNKNOWN);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
