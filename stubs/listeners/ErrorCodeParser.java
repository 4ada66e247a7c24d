package listeners;

// Stand-in for FirebaseUI's reading of a Firebase Authentication error code: the code as a number;
// any other code throws IllegalArgumentException.
public final class ErrorCodeParser {
    public static int parse(String errorCode) {
        return Integer.parseInt(errorCode);
    }
}
