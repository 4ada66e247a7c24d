/*
 * Turns task failures into follow-up actions, choosing one of three branches by the kind fixed at
 * construction. The two Object fields carry that branch's inputs and are cast on each failure, so
 * they must match the kind. Kind 0 expects a path and an upload callback, kind 1 a provider
 * sign-in handler and a role delegate, and any other kind a credential sign-in handler and a
 * credential. Upload failures are printed and forwarded, sign-in failures become a failure
 * TaskResult on the handler, and credential failures may delete the stored credential before
 * sign-in resumes.
 */
package app.config;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnFailureListener;

import credentials.AuthApis;
import authapi.AuthException;
import authapi.CollisionException;
import authapi.InvalidCredentialsException;
import authapi.InvalidUserException;
import app.delegates.RoleDelegate;
import credentials.CredentialsHelper;
import data.MappedAuthException;
import k4.TaskResult;
import errors.UserCollisionException;
import listeners.ErrorCodeParser;
import rpc.core.ClientUtils;
import signin.CredentialSignInHandler;
import signin.ProviderSignInHandler;
import sync.UploadCallback;
import u4.BaseViewModel;

public final class ErrorHandler implements OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorHandler(int a, Object b, Object c) {
        this.kind = a;
        this.first = b;
        this.second = c;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                uploadFailed((String) this.first, (UploadCallback) this.second, exception);
                break;
            case 1:
                signInFailed((RoleDelegate) this.second, exception);
                break;
            default:
                CredentialSignInHandler handler = (CredentialSignInHandler) this.first;
                Credential credential = (Credential) this.second;
                // A saved credential that can no longer sign in is removed
                if ((exception instanceof InvalidUserException) || (exception instanceof InvalidCredentialsException)) {
                    com.google.android.gms.common.api.GoogleApi client = CredentialsHelper.getClient(handler.getApp());
                    // The returned task is not waited on, so continueSignIn runs whether or not
                    // the deletion has finished.
                    ClientUtils.toTask(AuthApis.credentialsApi.delete(client.asGoogleApiClient(), credential));
                }
                handler.continueSignIn();
                break;
        }

    }

    private void uploadFailed(String path, UploadCallback callback, Exception exc) {
        System.out.println("Upload failed:" + path + " -- error:" + exc);
        // A null callback is allowed; the failure is then only printed.
        if (callback != null) {
            callback.onFailed(exc);
        }
    }

    private void signInFailed(RoleDelegate roleDelegate, Exception exc) {
        TaskResult result;
        BaseViewModel handler = (ProviderSignInHandler) this.first;
        if (exc instanceof AuthException) {
            AuthException authException = (AuthException) exc;
            // 37 is the fallback kept when the error code string cannot be parsed. For example, an
            // unknown code keeps 37, which is not 36, so the original exception is reported
            // unchanged.
            int code = 37;
            try {
                code = ErrorCodeParser.parse(authException.errorCode);
            } catch (IllegalArgumentException unused) {
            }
            if (exc instanceof CollisionException) {
                CollisionException collision = (CollisionException) exc;
                result = TaskResult.failure(new UserCollisionException(roleDelegate.getProviderId(), collision.email, collision.updatedCredential));
            } else {
                if (code == 36) {
                    exc = new MappedAuthException();
                }

                result = TaskResult.failure(exc);
            }
        } else {
            result = TaskResult.failure(exc);
        }

        handler.setResult(result);
    }
}
