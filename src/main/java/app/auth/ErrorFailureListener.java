/*
 * Turns a failed task into a failure result on the EmailLinkViewModel.
 */
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;

import k4.TaskResult;

public final class ErrorFailureListener implements OnFailureListener {
    public final int kind;
    public final EmailLinkViewModel viewModel;

    public ErrorFailureListener(EmailLinkViewModel emailLinkViewModel, int i) {
        this.kind = i;
        this.viewModel = emailLinkViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        EmailLinkViewModel emailLinkViewModel = this.viewModel;
        // Both kinds run the same statement, so kind never changes the outcome. Each exception is
        // wrapped by TaskResult.fromException and set as the result.
        switch (i) {
            case 0:
                emailLinkViewModel.setResult(TaskResult.fromException(exc));
                return;
            default:
                emailLinkViewModel.setResult(TaskResult.fromException(exc));
                return;
        }
    }
}
