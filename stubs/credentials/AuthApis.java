package credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

// Stand-in for Google sign-in's Auth.CredentialsApi. No credential is saved here, so there is no
// automatic sign-in to turn off: the answer is a success, at once.
public final class AuthApis {
    public static final CredentialsApi credentialsApi = new CredentialsApi();

    public static final class CredentialsApi {
        public PendingResult disableAutoSignIn(GoogleApi client) {
            PendingResult result = new PendingResult();
            result.setResult(Status.RESULT_SUCCESS);
            return result;
        }

        /** Deletes a saved credential: none is saved here, so there is nothing left of it. */
        public PendingResult delete(GoogleApi client, Credential credential) {
            PendingResult result = new PendingResult();
            result.setResult(Status.RESULT_SUCCESS);
            return result;
        }
    }
}
