package authapi;

// Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException: the new password is
// too weak to be accepted.
public class WeakPasswordException extends AuthException {
    /**
     * Takes no reason, unlike Firebase's, whose getReason tells why the password was refused.
     */
    public WeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}
