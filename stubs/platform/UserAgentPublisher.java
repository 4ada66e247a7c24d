package platform;

// Stand-in for Firebase's UserAgentPublisher: the SDK versions sent with each request.
public final class UserAgentPublisher {
    /**
     * No SDK versions are reported, unlike Firebase's publisher, which joins each registered
     * library's name and version.
     */
    public String getUserAgent() {
        return "";
    }
}
