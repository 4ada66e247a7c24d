package idp;

import android.app.Application;

import base.SignInViewModelBase;

// Stand-in for FirebaseUI's view model of the generic identity provider sign-in step (FirebaseUI is not served here).
public class GenericIdpSignInViewModel extends SignInViewModelBase {
    public GenericIdpSignInViewModel(Application application) {
        super(application);
    }
}
