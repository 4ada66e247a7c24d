package ordinals;

// Stand-in for a renamed Kotlin helper (not served here): the case of a switch over a connection
// scheme (its position among HTTPS and HTTP).
public final class OrdinalHelper {

    public static int ordinal(int scheme) {
        return scheme;
    }
}
