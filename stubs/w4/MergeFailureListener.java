package w4;

import com.google.android.gms.tasks.OnFailureListener;

import k4.TaskResult;

// Stand-in for FirebaseUI's listener that reports a failed link of a provider's credential
// (FirebaseUI is not served here).
public final class MergeFailureListener implements OnFailureListener {
    public final LinkAuthViewModel viewModel;
    public final int kind;

    public MergeFailureListener(LinkAuthViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        viewModel.setResult(TaskResult.fromException(exception));
    }
}
