package signin;

import android.app.Application;

import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's sign-in with a saved credential. No credential is saved here, so
// after a failure there is nothing more to try.
public class CredentialSignInHandler extends AuthBaseViewModel {
    public CredentialSignInHandler(Application application) {
        super(application);
    }

    public Application getApp() {
        return getApplication();
    }

    public void continueSignIn() {
    }
}
