package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.MultiAdapter;
import auth.AccountLookupResult;

/**
 * Finishes the account lookup shown in AccountCheckDialog; callback.target must be that dialog.
 */
public final class ContentLoadListener implements OnCompleteListener {
    public final MultiAdapter callback;

    public ContentLoadListener(MultiAdapter multiAdapter) {
        this.callback = multiAdapter;
    }

    @Override
    public final void onComplete(Task task) {
        // A match requires a successful task with at least one entry. A failed task and an empty
        // result both show the no-account text. The progress bar hides (8 = GONE) and the form
        // shows (0 = VISIBLE) on every outcome.
        boolean z = task.isSuccessful() && ((AccountLookupResult) task.getResult()).entries.size() > 0;
        AccountCheckDialog dialog = (AccountCheckDialog) this.callback.target;
        dialog.activity.linkDialogShown = true;
        dialog.activity.loginInProgress = z;
        if (!z) {
            dialog.noAccountText.setVisibility(0);
        }
        ((AccountCheckDialog) this.callback.target).progressBar.setVisibility(8);
        ((AccountCheckDialog) this.callback.target).okButton.setVisibility(0);
        ((AccountCheckDialog) this.callback.target).titleText.setVisibility(0);
        ((AccountCheckDialog) this.callback.target).messageText.setVisibility(0);
        ((AccountCheckDialog) this.callback.target).emailField.setVisibility(0);
        ((AccountCheckDialog) this.callback.target).okButton.setText((CharSequence) ActionBarWithNavigationActivity.labels.get("lblOkAlert"));
    }
}
