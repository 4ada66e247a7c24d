package persistence;

import android.content.Context;

// Stand-in for FirebaseUI's EmailLinkPersistenceManager (FirebaseUI is not served here): the email
// and session of an email-link sign-in, kept until the sign-in ends.
public final class EmailLinkStore {
    private static final String PREFS = "com.firebase.ui.auth.util.data.EmailLinkPersistenceManager";

    public static void clearData(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
