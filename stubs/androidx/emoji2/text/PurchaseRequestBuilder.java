package androidx.emoji2.text;

import data.ResponseData;
import j4.PurchaseRequest;

// Stand-in for FirebaseUI's IdpResponse.Builder (FirebaseUI is not served here): builds the
// response of a sign-in from its user; newUser marks a new user.
public final class PurchaseRequestBuilder {
    public final ResponseData user;
    public boolean newUser;

    public PurchaseRequestBuilder(ResponseData user) {
        this.user = user;
    }

    public PurchaseRequest build() {
        return new PurchaseRequest(this.user.providerId, this.user.email, null);
    }
}
