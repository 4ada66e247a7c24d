package r4;

import android.app.Application;
import android.content.Context;

import persistence.EmailLinkStore;

// Stand-in for FirebaseUI's helper that its sign-in handlers set up with the application before
// they handle an outcome (FirebaseUI is not served here): it keeps the application context, and
// clears the stored email-link sign-in once that has ended.
public final class AuthHelper {
    public static final AuthHelper instance = new AuthHelper();
    public static Context appContext;

    public static void initialize(Application application) {
        appContext = application.getApplicationContext();
    }

    /** Clears the stored email-link sign-in, which has ended. */
    public static void reset(Application application) {
        initialize(application);
        EmailLinkStore.clearData(application);
    }
}
