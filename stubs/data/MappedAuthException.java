package data;

// Stand-in for FirebaseUI's FirebaseUiException for an error it maps from Firebase Authentication.
public class MappedAuthException extends Exception {
    public MappedAuthException() {
        super("Sign-in failed");
    }
}
