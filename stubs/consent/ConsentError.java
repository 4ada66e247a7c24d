package consent;

// Stand-in for the User Messaging Platform's FormError (not served here): why a consent form could
// not be loaded or shown, a code (2 no internet) and a message.
public final class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
