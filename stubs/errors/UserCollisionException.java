package errors;

// Stand-in for FirebaseUI's anonymous upgrade conflict: the account of the provider is in use by
// another user, whose credential is given for a manual merge.
public class UserCollisionException extends Exception {
    public final String providerId;
    public final String email;
    public final Object credential;

    public UserCollisionException(String providerId, String email, Object credential) {
        super("User has already been linked to the given provider.");
        this.providerId = providerId;
        this.email = email;
        this.credential = credential;
    }
}
