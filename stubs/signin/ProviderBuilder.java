package signin;

// Stand-in for FirebaseUI's AuthUI.IdpConfig.GoogleBuilder: the Google sign-in provider.
public final class ProviderBuilder {
    public ProviderInfo build() {
        return new ProviderInfo("google.com");
    }
}
