package signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import appinit.AppInitializer;

// Stand-in for FirebaseUI's AuthUI: the sign-in flows of an app. No identity provider is reached
// here, so signing out of the providers ends at once; the Firebase user is signed out by the
// caller's continuation (actions.ActionListener).
public final class AuthFlowParams {
    /** The providers that the sign-in screens support. */
    public static final Set defaultProviders = Collections.unmodifiableSet(new HashSet(Arrays.asList("google.com", "password", "anonymous")));
    public final AppInitializer app;
    public final FirebaseAuth auth;

    private AuthFlowParams(AppInitializer app) {
        this.app = app;
        this.auth = FirebaseAuth.getInstance();
    }

    public static AuthFlowParams of(AppInitializer app) {
        // Builds a new instance each call; AuthUI keeps one per app.
        return new AuthFlowParams(app);
    }

    /** Signs out of the identity providers (none is signed in to here). */
    public static Task signOutAll(Context context) {
        return Tasks.forResult(null);
    }
}
