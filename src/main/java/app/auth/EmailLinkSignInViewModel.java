/*
 * Starts email-link sign-in and reports each outcome through setResult. Without a request, the
 * email's link credential goes to AuthSupport.linkEmail. With a request, its credential is linked
 * to the account that is signed in. If nobody is signed in, the linking happens through
 * AuthContinuation after auth.g runs on the email credential. Failures reach AuthFailureListener
 * or FailureHandler, and account collisions end in onAccountLinkRequired.
 */
package app.auth;

import android.app.Application;
import android.text.TextUtils;

import d7.AuthLinker;

import j4.ErrorResult;
import j4.PurchaseRequest;

import k4.AuthConfig;
import k4.TaskResult;

import o9.AccountLinkException;

import com.google.firebase.auth.EmailCredential;

import app.listeners.GenericSuccessListener;

import qd.MediaUtils;

import r4.AuthHelper;
import r4.AuthSupport;

import app.config.FailureHandler;
import app.config.SuccessHandler;
import app.config.TaskResultHandler;

import u4.AuthBaseViewModel;

public final class EmailLinkSignInViewModel extends AuthBaseViewModel {
    public EmailLinkSignInViewModel(Application application) {
        super(application);
    }

    public final void signInWithEmail(PurchaseRequest request, String email) {
        // TextUtils.isEmpty also covers null, so a missing email fails at once with ErrorResult(6)
        // and nothing is sent.
        if (TextUtils.isEmpty(email)) {
            setResult(TaskResult.fromException(new ErrorResult(6)));
            return;
        }
        AuthSupport authSupport = AuthSupport.getInstance();
        AuthHelper authHelper = AuthHelper.instance;
        String url = ((AuthConfig) this.config).url;
        if (request == null) {
            // Two credentials are built from the same email and url. The first goes to linkEmail,
            // and the failure listener keeps the second for onAccountLinkRequired.
            EmailCredential firebaseAuthCredential = MediaUtils.createEmailCredential(email, url);
            EmailCredential firebaseAuthCredential2 = MediaUtils.createEmailCredential(email, url);
            authSupport.getClass();
            AuthSupport.linkEmail(this.auth, (AuthConfig) this.config, firebaseAuthCredential).addOnSuccessListener(new GenericSuccessListener(3, this, authHelper)).addOnFailureListener(new AuthFailureListener(this, authHelper, firebaseAuthCredential2, 0));
            return;
        }
        EmailCredential credential = AuthLinker.fromRequest(request);
        // With a request, the email-link credential comes from the email; the request's credential
        // is linked to it.
        EmailCredential firebaseAuthCredential3 = MediaUtils.createEmailCredential(email, url);
        authSupport.getClass();
        // The path depends on whether AuthSupport sees a signed-in user for this config. Both
        // paths link the request's credential, but different handlers report the result.
        if (AuthSupport.isSignedIn(this.auth, (AuthConfig) this.config)) {
            authSupport.linkEmailCredential(firebaseAuthCredential3, credential, (AuthConfig) this.config).addOnCompleteListener(new TaskResultHandler(this, authHelper, credential, 2));
        } else {
            this.auth.g(firebaseAuthCredential3).continueWithTask(new AuthContinuation(this, authHelper, credential, request)).addOnSuccessListener(new SuccessHandler(this, 3)).addOnFailureListener(new FailureHandler(this, 5));
        }
    }

    /**
     * The email's account exists already, so the credential has to be linked to it: reported as
     * a failure that carries the reason.
     */
    public final void onAccountLinkRequired(EmailCredential credential) {
        setResult(TaskResult.fromException(new AccountLinkException("An account already exists for " + credential.email + "; link the credential to it.")));
    }

    /** The credential was checked against the signed-in user: it is handed on to be linked. */
    public final void finishSignIn(EmailCredential credential) {
        // This goes through the same AccountLinkException report, so the outcome is a failure
        // result.
        onAccountLinkRequired(credential);
    }
}
