package authapi;

// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException: the account is
// already in use, with its email and the credential that could be linked instead.
public class CollisionException extends AuthException {
    /**
     * Public fields here, where Firebase's exception offers getEmail and getUpdatedCredential
     * instead.
     */
    public final String email;
    public final Object updatedCredential;

    public CollisionException(String errorCode, String message, String email, Object updatedCredential) {
        super(errorCode, message);
        this.email = email;
        this.updatedCredential = updatedCredential;
    }
}
