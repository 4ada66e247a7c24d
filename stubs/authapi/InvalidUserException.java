package authapi;

// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException: the user was disabled
// or deleted.
public class InvalidUserException extends AuthException {
    public InvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
