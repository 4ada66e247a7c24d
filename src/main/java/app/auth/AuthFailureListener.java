/*
 * Reports a failed sign-in or linking task to a view model, and kind chooses how the payload is
 * read. Kind 0 serves email-link sign-in: an AccountLinkException becomes an account-link report
 * carrying the stored credential. Any other kind serves the linking flow: it maps cancellations to
 * ErrorResult(12) and, for an AccountLinkException, retries by linking with the request's token
 * when there is one.
 */
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;

import d7.AuthLinker;

import j4.ErrorResult;
import j4.PurchaseRequest;

import k4.AuthConfig;
import k4.TaskResult;

import o9.AccountLinkException;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.EmailCredential;
import o9.UserCancelledException;

import app.listeners.ActivityUtils;

import r4.AuthHelper;

import u4.AuthBaseViewModel;

import w4.LinkAuthViewModel;
import w4.MergeFailureListener;
import w4.MergeSuccessListener;

public final class AuthFailureListener implements OnFailureListener {
    public final int kind;
    public final AuthBaseViewModel viewModel;
    public final Object payload;
    public final EmailCredential credential;

    public AuthFailureListener(AuthBaseViewModel authBaseViewModel, Object obj, EmailCredential firebaseAuthCredential, int i) {
        this.kind = i;
        this.viewModel = authBaseViewModel;
        this.payload = obj;
        this.credential = firebaseAuthCredential;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        EmailCredential productDetails = this.credential;
        AuthBaseViewModel authBaseViewModel = this.viewModel;
        switch (i) {
            case 0:
                EmailLinkSignInViewModel emailLinkSignInViewModel = (EmailLinkSignInViewModel) authBaseViewModel;
                AuthHelper authHelper = (AuthHelper) this.payload;
                authHelper.getClass();
                // AuthHelper is initialized with the application before any outcome is reported,
                // whatever the exception.
                AuthHelper.initialize(emailLinkSignInViewModel.getApplication());
                if (exc instanceof AccountLinkException) {
                    emailLinkSignInViewModel.onAccountLinkRequired(productDetails);
                    return;
                } else {
                    emailLinkSignInViewModel.setResult(TaskResult.fromException(exc));
                    return;
                }
            default:
                LinkAuthViewModel linkAuthViewModel = (LinkAuthViewModel) authBaseViewModel;
                PurchaseRequest purchaseRequest = (PurchaseRequest) this.payload;
                linkAuthViewModel.getClass();
                // A cancellation is either a UserCancelledException or an ApiException whose
                // status code parses to 11. If parsing throws IllegalArgumentException, the code
                // stays 37, which does not count. For example, a status that parses to 11 ends
                // below as ErrorResult(12).
                boolean isUserCancelled = exc instanceof UserCancelledException;
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    int i2 = 37;
                    try {
                        i2 = ActivityUtils.parseErrorCode(apiException.getStatusCode());
                    } catch (IllegalArgumentException unused) {
                    }
                    if (i2 == 11) {
                        isUserCancelled = true;
                    }
                }
                if (isUserCancelled) {
                    exc = new ErrorResult(12);
                } else if (!(exc instanceof AccountLinkException)) {
                    // Failures that are neither a cancellation nor an AccountLinkException are
                    // reported here as they are.
                    linkAuthViewModel.setResult(TaskResult.fromException(exc));
                    return;
                } else {
                    // With a token, nothing is reported here; the merge listeners on linkWithToken
                    // set the result later. Without a token, control falls through to the report
                    // below with the original AccountLinkException.
                    String token = purchaseRequest.getToken();
                    if (token != null) {
                        AuthLinker.linkWithToken(linkAuthViewModel.auth, (AuthConfig) linkAuthViewModel.config, token).addOnSuccessListener(new MergeSuccessListener(linkAuthViewModel, purchaseRequest, productDetails, 0)).addOnFailureListener(new MergeFailureListener(linkAuthViewModel, 0));
                        return;
                    }
                }
                // Reached by cancellations, now replaced by ErrorResult(12), and by an
                // AccountLinkException that had no token.
                linkAuthViewModel.setResult(TaskResult.fromException(exc));
                return;
        }
    }
}
