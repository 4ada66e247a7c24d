package credentials;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

// Stand-in for FirebaseUI's GoogleApiUtils: the client of the saved-credentials API.
public final class CredentialsHelper {
    public static GoogleApi getClient(Context context) {
        // The context is ignored; FirebaseUI builds the client from it.
        return new GoogleApi();
    }
}
