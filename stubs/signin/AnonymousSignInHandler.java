package signin;

import android.app.Application;

import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's anonymous sign-in: its outcome is set as the view model's result.
public class AnonymousSignInHandler extends AuthBaseViewModel {
    public AnonymousSignInHandler(Application application) {
        super(application);
    }
}
