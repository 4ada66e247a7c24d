package apiutils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;

// Stand-in for FirebaseUI's GoogleApiUtils (FirebaseUI is not served here): the credentials client.
public final class GoogleApiHelper {
    private GoogleApiHelper() {
    }

    public static GoogleApi getCredentialsClient(Context context) {
        // Ignores the context, which FirebaseUI uses to build the client.
        return new GoogleApi();
    }
}
