package naming;

// Stand-in for a renamed Kotlin helper (not served here): the name of a connection scheme.
public final class NameHelper {

    public static String nameOf(int scheme) {
        switch (scheme) {
            case connection.NetworkConfig.HTTPS:
                return "HTTPS";
            case connection.NetworkConfig.HTTP:
                return "HTTP";
            default:
                return "scheme " + scheme;
        }
    }
}
