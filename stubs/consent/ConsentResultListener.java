package consent;

// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener (not served here):
// hears that the consent form is done, with the error when it could not be shown (null when it
// was shown or not needed).
public interface ConsentResultListener {
    void handleConsentResult(ConsentError error);
}
