package base;

import android.app.Application;

import com.google.firebase.auth.EmailCredential;

import authapi.ProductDetailsResult;
import j4.PurchaseRequest;
import k4.TaskResult;
import u4.AuthBaseViewModel;

// Stand-in for FirebaseUI's SignInViewModelBase (FirebaseUI is not served here): a signed-in
// provider response ends the step as a success; a credential to link is kept for the next step.
public class SignInViewModelBase extends AuthBaseViewModel {
    public EmailCredential pendingCredential;

    public SignInViewModelBase(Application application) {
        super(application);
    }

    public void handleSuccess(PurchaseRequest response, ProductDetailsResult result) {
        setResult(TaskResult.success(response));
    }

    public void handleCredential(EmailCredential credential) {
        this.pendingCredential = credential;
    }
}
