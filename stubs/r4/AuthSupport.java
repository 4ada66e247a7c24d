package r4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailCredential;
import com.google.firebase.auth.FirebaseAuth;

import k4.AuthConfig;

// Stand-in for FirebaseUI's AuthOperationManager (FirebaseUI is not served here): signs in with a
// credential, or links it to the anonymous user when the flow upgrades anonymous accounts.
public final class AuthSupport {
    private static final AuthSupport INSTANCE = new AuthSupport();

    public static AuthSupport getInstance() {
        return INSTANCE;
    }

    /** True when the signed-in user is anonymous and the flow upgrades such users. */
    public static boolean isSignedIn(FirebaseAuth auth, AuthConfig config) {
        return config != null && config.anonymousUpgrade && auth.f != null && auth.f.j();
    }

    /** Links the credential to the anonymous user, or signs in with it. */
    public static Task<AuthResult> linkEmail(FirebaseAuth auth, AuthConfig config, EmailCredential credential) {
        if (isSignedIn(auth, config)) {
            return auth.f.k(credential);
        }
        return auth.g(credential);
    }

    /** Signs in with the credential, then links the pending one to that user. */
    public Task<AuthResult> linkEmailCredential(EmailCredential credential, EmailCredential pending, AuthConfig config) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        return auth.g(credential).continueWithTask(task -> task.getResult().user.k(pending));
    }
}
