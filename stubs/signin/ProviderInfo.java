package signin;

// Stand-in for FirebaseUI's AuthUI.IdpConfig: one sign-in provider, by its id.
public final class ProviderInfo {
    public final String providerId;

    public ProviderInfo(String providerId) {
        this.providerId = providerId;
    }
}
