package signin;

import android.app.Application;

import base.SignInViewModelBase;

// Stand-in for FirebaseUI's view model of the account linking sign-in step (FirebaseUI is not served here).
public class LinkingSignInViewModel extends SignInViewModelBase {
    public LinkingSignInViewModel(Application application) {
        super(application);
    }
}
