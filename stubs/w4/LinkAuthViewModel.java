package w4;

import android.app.Application;

import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's view model that signs in with a provider and links the pending
// credential (FirebaseUI is not served here).
public final class LinkAuthViewModel extends AuthBaseViewModel {
    public LinkAuthViewModel(Application application) {
        super(application);
    }
}
