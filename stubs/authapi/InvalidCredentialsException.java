package authapi;

// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: a wrong or
// expired credential.
public class InvalidCredentialsException extends AuthException {
    public InvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
