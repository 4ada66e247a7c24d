package authservices;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbe;

import credentials.PickerRequest;

// Stand-in for Play services' Auth.CredentialsApi (not served here). No credentials are saved on
// this device, so a request ends at once with status 4 (sign-in required) and no credential.
public final class AuthServices {
    public static final CredentialsApi credentialsApi = new CredentialsApi();

    private AuthServices() {
    }

    public static final class CredentialsApi {
        /**
         * Ignores both arguments, unlike Play services, which queries the saved credentials for
         * the request.
         */
        public PendingResult request(GoogleApi client, PickerRequest request) {
            PendingResult pending = new PendingResult();
            pending.setResult(new zbe(new Status(4), null));
            return pending;
        }
    }
}
