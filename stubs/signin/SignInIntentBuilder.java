package signin;

import android.content.Intent;

import com.firebase.ui.auth.KickoffActivity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for FirebaseUI's AuthUI.SignInIntentBuilder: collects the options of the sign-in flow
// and makes the intent of its first screen (the KickoffActivity stand-in).
public final class SignInIntentBuilder {
    public final AuthFlowParams authFlow;
    public final ArrayList providers = new ArrayList();
    public String termsUrl;
    public String privacyUrl;
    public boolean smartLockEnabled = true;
    public boolean hintsEnabled = true;
    public int logoResId;

    public SignInIntentBuilder(AuthFlowParams authFlow) {
        this.authFlow = authFlow;
    }

    public void setProviders(List providers) {
        this.providers.clear();
        this.providers.addAll(providers);
    }

    /** With no provider given, the flow offers email sign-in. */
    public void prepare() {
        if (providers.isEmpty()) {
            providers.add(new ProviderInfo("password"));
        }
    }

    public Intent buildIntent() {
        ArrayList<String> providerIds = new ArrayList<>();
        for (Object provider : providers) {
            providerIds.add(((ProviderInfo) provider).providerId);
        }
        return new Intent(authFlow.app.context, KickoffActivity.class)
                .putStringArrayListExtra("extra_providers", providerIds)
                .putExtra("extra_terms_url", termsUrl)
                .putExtra("extra_privacy_url", privacyUrl)
                .putExtra("extra_smart_lock", smartLockEnabled)
                .putExtra("extra_hints", hintsEnabled)
                .putExtra("extra_logo", logoResId);
    }
}
