package store;

// Stand-in for Cloud Firestore's FirebaseFirestoreException (renamed; Firestore is not served
// here): a failed store call with its reason.
public final class StoreException extends Exception {
    public final StoreErrorCode code;

    public StoreException(String message, StoreErrorCode code) {
        super(message);
        this.code = code;
    }

    public StoreException(String message, StoreErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
