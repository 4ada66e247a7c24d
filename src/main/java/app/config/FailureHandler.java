/*
 * An OnFailureListener that wraps the exception with TaskResult.fromException and passes it to the
 * view model's setResult.
 */
package app.config;

import com.google.android.gms.tasks.OnFailureListener;

import k4.TaskResult;

import u4.AuthBaseViewModel;

/**
 * Failure callback of a sign-in step: the step's view model reports the failure as its result.
 */
public final class FailureHandler implements OnFailureListener {
    public final AuthBaseViewModel viewModel;
    public final int kind;

    public FailureHandler(AuthBaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        viewModel.setResult(TaskResult.fromException(exception));
    }
}
