package signin;

import android.app.Application;

import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's sign-in with an identity provider: its outcome is set as the view
// model's result.
public class ProviderSignInHandler extends AuthBaseViewModel {
    public ProviderSignInHandler(Application application) {
        super(application);
    }
}
