package o9;

// Stand-in for the exception a sign-in provider raises when the user cancels (not served here).
public class UserCancelledException extends Exception {
    public UserCancelledException() {
        super("The user cancelled the sign-in.");
    }
}
