/*
 * Handles the result of a sign-in method lookup and updates the link dialog held as
 * callback.target. It records on the dialog's activity whether the lookup found existing entries,
 * then hides the progress bar, reveals the form, and relabels the action button with the OK label.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.MultiAdapter;
import com.google.firebase.auth.SignInMethodQueryResult;

/**
 * Finishes the account lookup of the link dialog; callback.target must be its LoginClickListener.
 */
public final class ContentLoadListener implements OnCompleteListener {
    public final MultiAdapter callback;

    public ContentLoadListener(MultiAdapter multiAdapter) {
        this.callback = multiAdapter;
    }

    @Override
    public final void onComplete(Task task) {
        // z is true only when the task succeeded and its result lists at least one entry; because
        // && short-circuits, a failed task gives false without reading getResult.
        boolean z = task.isSuccessful() && ((SignInMethodQueryResult) task.getResult()).entries.size() > 0;
        LoginClickListener dialog = (LoginClickListener) this.callback.target;
        dialog.activity.linkDialogShown = true;
        dialog.activity.loginInProgress = z;
        // The name field appears only when no entries were found, for example after a failed
        // lookup or an empty list.
        if (!z) {
            dialog.nameField.setVisibility(0);
        }
        ((LoginClickListener) this.callback.target).progressBar.setVisibility(8);
        ((LoginClickListener) this.callback.target).actionButton.setVisibility(0);
        ((LoginClickListener) this.callback.target).secondaryButton.setVisibility(0);
        ((LoginClickListener) this.callback.target).inputLayout.setVisibility(0);
        ((LoginClickListener) this.callback.target).passwordField.setVisibility(0);
        ((LoginClickListener) this.callback.target).actionButton.setText((CharSequence) ActionBarWithNavigationActivity.labels.get("lblOkAlert"));
    }
}
