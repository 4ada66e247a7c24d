package o9;

// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (not served here):
// the credential belongs to another account, so it has to be linked instead.
public class AccountLinkException extends Exception {
    public AccountLinkException(String message) {
        super(message);
    }
}
