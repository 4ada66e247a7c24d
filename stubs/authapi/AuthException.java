package authapi;

// Stand-in for Firebase Authentication's FirebaseAuthException: a failed sign-in with its error
// code.
public class AuthException extends RuntimeException {
    public final String errorCode;

    /**
     * Unchecked here, while Firebase's FirebaseAuthException is checked, through
     * FirebaseException, and offers getErrorCode.
     */
    public AuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
