package w4;

import com.google.android.gms.tasks.OnSuccessListener;

import k4.TaskResult;

// Stand-in for FirebaseUI's listener that ends a provider sign-in whose credential was linked
// (FirebaseUI is not served here): the view model's result becomes the provider's response.
public final class MergeSuccessListener implements OnSuccessListener {
    public final LinkAuthViewModel viewModel;
    public final Object response;
    public final Object credential;
    public final int kind;

    public MergeSuccessListener(LinkAuthViewModel viewModel, Object response, Object credential, int kind) {
        this.viewModel = viewModel;
        this.response = response;
        this.credential = credential;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        viewModel.setResult(TaskResult.success(response));
    }
}
