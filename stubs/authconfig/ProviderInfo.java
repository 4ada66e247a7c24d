package authconfig;

// Stand-in for FirebaseUI's IdpConfig (FirebaseUI is not served here): a sign-in provider offered.
public class ProviderInfo {
    public final String providerId;

    public ProviderInfo(String providerId) {
        this.providerId = providerId;
    }
}
