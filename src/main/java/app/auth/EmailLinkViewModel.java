package app.auth;

import android.app.Application;

import com.google.firebase.auth.EmailCredential;

import k4.TaskResult;

import u4.AuthBaseViewModel;

/**
 * Adds only an email field to AuthBaseViewModel; it is built from the Application.
 */
public final class EmailLinkViewModel extends AuthBaseViewModel {
    public String email;

    public EmailLinkViewModel(Application application) {
        super(application);
    }

    /** The credential's email is done with: the step ends with that email as its value. */
    public final void handleSuccess(EmailCredential credential) {
        this.email = credential.email;
        setResult(TaskResult.success(credential.email));
    }
}
