package authstate;

// Stand-in for Firebase's FirebaseNoSignedInUserException: a token was asked with no user signed
// in.
public class NoUserSignedInException extends Exception {
    public NoUserSignedInException(String message) {
        super(message);
    }
}
