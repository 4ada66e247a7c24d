package phone;

import android.app.Application;

import base.SignInViewModelBase;

// Stand-in for FirebaseUI's view model of the phone number sign-in step (FirebaseUI is not served here).
public class PhoneSignInViewModel extends SignInViewModelBase {
    public PhoneSignInViewModel(Application application) {
        super(application);
    }
}
