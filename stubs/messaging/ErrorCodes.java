package messaging;

// Stand-in for a class of Firebase Cloud Messaging's internals (renamed; not served here): the
// lock its error-code lookups share.
public final class ErrorCodes {
    public static final Object LOCK = new Object();
}
