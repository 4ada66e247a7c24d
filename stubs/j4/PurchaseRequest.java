package j4;

// Stand-in for FirebaseUI's IdpResponse (FirebaseUI is not served here): what a sign-in provider
// gave back, the provider, the email and the provider's token.
public final class PurchaseRequest {
    public final String providerId;
    public final String email;
    public final String token;

    public PurchaseRequest(String providerId, String email, String token) {
        this.providerId = providerId;
        this.email = email;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
