package app.result;

// Stand-in for FirebaseUI's FirebaseUiException (FirebaseUI is not served here): a sign-in error
// with FirebaseUI's error code, its message and cause.
public class ErrorResult extends Exception {
    public final int code;

    public ErrorResult(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
