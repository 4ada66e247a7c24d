package auth;

// Stand-in for the logger of Firebase Authentication's web sign-in screen (renamed; not served
// here). The stand-in screen logs nothing, so it has no members.
public final class IdpLogger {
}
