package errors;

// Stand-in for Firebase's exception of a failed token refresh that may be tried again later (not
// served here).
public class TokenRefreshException extends Exception {
    public TokenRefreshException(String message) {
        super(message);
    }
}
