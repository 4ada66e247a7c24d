package authflow;

import android.app.Application;

import com.google.android.gms.auth.api.credentials.Credential;

import app.credential.CredentialCallback;
import authdata.SignInParams;
import authinternal.ProviderStore;
import base.SignInViewModelBase;
import k4.TaskResult;

// Stand-in for FirebaseUI's SignInKickstarter (FirebaseUI is not served here): it starts a sign-in
// flow with its parameters; a saved credential, or none, leads to the provider picker.
public class SignInStarter extends SignInViewModelBase implements CredentialCallback {
    public SignInParams arguments = new SignInParams();
    public final ProviderCache auth = new ProviderCache();
    public boolean providerPickerShown;

    /** The lookups of sign-in methods that the flow keeps. */
    public static final class ProviderCache {
        public final ProviderStore providerStore = new ProviderStore();
    }

    public SignInStarter(Application application) {
        super(application);
    }

    public void showProviderPicker() {
        // Only sets a flag, while FirebaseUI starts the provider choice screen, or the lone
        // provider's, through an IntentRequiredException result.
        this.providerPickerShown = true;
    }

    @Override
    public void onCredentialReceived(Credential credential) {
        setResult(TaskResult.success(credential));
    }

    @Override
    public void continueWithoutCredential() {
        showProviderPicker();
    }
}
