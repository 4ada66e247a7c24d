package u4;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import authapi.ProductDetailsResult;
import j4.PurchaseRequest;
import k4.TaskResult;

// Stand-in for FirebaseUI's SignInViewModelBase (FirebaseUI is not served here): a view model of a
// sign-in step, with the FirebaseAuth it signs in to and the flow's settings (a k4.AuthConfig that
// the starting screen sets).
public abstract class AuthBaseViewModel extends BaseViewModel {
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    public Object config;

    public AuthBaseViewModel(Application application) {
        super(application);
    }

    public Application getApp() {
        return getApplication();
    }

    /** A signed-in provider response ends the step as a success. */
    public void handleSuccess(PurchaseRequest response, ProductDetailsResult result) {
        setResult(TaskResult.success(response));
    }
}
