package j4;

// Stand-in for FirebaseUI's FirebaseUiException (FirebaseUI is not served here): a sign-in error
// with FirebaseUI's error code.
public final class ErrorResult extends Exception {
    public final int code;

    public ErrorResult(int code) {
        super("Sign-in error " + code);
        this.code = code;
    }
}
