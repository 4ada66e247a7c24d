package app.credential;

import com.google.android.gms.auth.api.credentials.Credential;

// Stand-in for FirebaseUI's handler of a saved Smart Lock credential (FirebaseUI is not served
// here): it signs in with the credential found, reports a step that needs the user, or goes on
// without one.
public interface CredentialCallback {
    void onCredentialReceived(Credential credential);

    void setResult(Object resource);

    void continueWithoutCredential();
}
