package consent;

// Stand-in for the User Messaging Platform's OnConsentInfoUpdateFailureListener (not served
// here): hears why the consent information could not be updated.
public interface ConsentUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
