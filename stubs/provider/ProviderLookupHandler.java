package provider;

import android.app.Application;

import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's look-up of the provider an email signs in with: its outcome is set as
// the view model's result.
public class ProviderLookupHandler extends AuthBaseViewModel {
    public ProviderLookupHandler(Application application) {
        super(application);
    }
}
