package connection;

// Stand-in for the connection settings of a renamed HTTP client (not served here): the scheme
// (HTTPS or HTTP) that its default port follows.
public final class NetworkConfig {
    public static final int HTTPS = 0;
    public static final int HTTP = 1;

    public final int scheme;

    public NetworkConfig(int scheme) {
        this.scheme = scheme;
    }
}
