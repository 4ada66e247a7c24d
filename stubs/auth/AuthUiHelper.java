package auth;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

// Stand-in for FirebaseUI's Google API helpers. There is no Google Play services process here, so
// it is never available.
public final class AuthUiHelper {
    public static boolean isGooglePlayAvailable(Context context) {
        return false;
    }

    /** The credentials client (a client that never reaches a service). */
    public static GoogleApi getGoogleApiClient(Context context) {
        return new GoogleApi();
    }
}
