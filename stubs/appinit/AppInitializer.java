package appinit;

import android.content.Context;

// Stand-in for Firebase's FirebaseApp (Firebase is not served here): the default app, made once
// with the application's context when the application starts.
public final class AppInitializer {
    private static AppInitializer defaultApp;
    public final Context context;

    private AppInitializer(Context context) {
        this.context = context;
    }

    public static synchronized AppInitializer initialize(Context context) {
        if (defaultApp == null) {
            // Needs no options here, while FirebaseApp.initializeApp reads them from resources and
            // returns null when none are found.
            defaultApp = new AppInitializer(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized AppInitializer getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
