package androidx.emoji2.text;

import data.ResponseData;
import j4.PurchaseRequest;

// Stand-in for FirebaseUI's IdpResponse.Builder (FirebaseUI is not served here; the name is the
// shrunk one the merged code uses): the response of a provider, from the signed-in user.
public final class PurchaseRequestBuilder {
    public final ResponseData user;
    /** Whether the sign-in made a new user. */
    public boolean newUser;

    public PurchaseRequestBuilder(ResponseData user) {
        this.user = user;
    }

    public PurchaseRequest build() {
        return new PurchaseRequest(user.providerId, user.email, null);
    }
}
