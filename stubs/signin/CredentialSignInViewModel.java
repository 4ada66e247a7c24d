package signin;

import android.app.Application;

import base.SignInViewModelBase;

// Stand-in for FirebaseUI's view model of the saved Smart Lock credential sign-in step (FirebaseUI is not served here).
public class CredentialSignInViewModel extends SignInViewModelBase {
    public CredentialSignInViewModel(Application application) {
        super(application);
    }
}
