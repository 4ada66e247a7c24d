package r4;

import android.app.Application;
import android.content.Context;

// Stand-in for FirebaseUI's helper that its sign-in handlers set up with the application before
// they handle an outcome (FirebaseUI is not served here): it keeps the application context.
public final class AuthHelper {
    public static final AuthHelper instance = new AuthHelper();
    public static Context appContext;

    public static void initialize(Application application) {
        appContext = application.getApplicationContext();
    }
}
