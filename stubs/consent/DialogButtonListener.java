package consent;

import app.loader.PayloadHolder;

// Stand-in for the User Messaging Platform's ConsentRequestParameters: whether the user is under
// the age of consent, as its builder collected it.
public final class DialogButtonListener {
    public final boolean underAgeOfConsent;

    public DialogButtonListener(PayloadHolder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
