package d7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailCredential;
import com.google.firebase.auth.FirebaseAuth;

import j4.PurchaseRequest;

import k4.AuthConfig;

import o9.AccountLinkException;

// Stand-in for FirebaseUI's credential helpers (FirebaseUI is not served here): the credential a
// provider's response carries, and the link of a provider's token to the signed-in user.
public final class AuthLinker {
    public static EmailCredential fromRequest(PurchaseRequest request) {
        return new EmailCredential(request.email, request.getToken());
    }

    public static Task<AuthResult> linkWithToken(FirebaseAuth auth, AuthConfig config, String token) {
        if (auth.f == null) {
            return Tasks.forException(new AccountLinkException("No user is signed in to link the token to."));
        }
        return auth.f.k(new EmailCredential(auth.f.userData.email, token));
    }
}
