/*
 * Serves as a Runnable, a SyncCallback and a ContributionWriter at once, and each role casts
 * target to the type it expects, so a task must be built with a target that matches how it will be
 * used. Firestore results go on to TaskCompleteListener2 and UI work to SyncFavouriteRunnable,
 * each given this task and a case number.
 */
package tasks;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.EditWordDialog;

import app.listeners.ActionCallbacks;
import app.listeners.LoginClickListener;
import app.listeners.SyncFavouriteRunnable;
import app.listeners.TaskCompleteListener2;
import app.sync.ContributionWriter;
import app.words.AppDataManager;
import sync.SyncCallback;

/**
 * A step of the sign-in and contribution flows; caseId picks it and target is what it works on.
 * 25, 26 and 29 (run) read the signed-in user's delete status, which TaskCompleteListener2 case 3
 * acts on. 27 (a LoginClickListener) hears how the email was linked to the account: the name typed
 * in becomes the user's name and the guest's data moves over, or the error is shown. 28 (an
 * EditWordDialog) hears how the contribution was saved.
 */
public final class DeferredTask implements Runnable, SyncCallback, ContributionWriter {
    public final Object target;
    public final int caseId;

    public DeferredTask(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        // Without a signed-in user, nothing is read and no listener runs.
        String userId = AppDataManager.getUserId();
        if (userId == null) {
            return;
        }
        FirebaseFirestore.d().b("user_detail").document(userId).get()
                .addOnCompleteListener(new TaskCompleteListener2(this, 3));
    }

    @Override
    public final void onMigrationSuccess() {
        // Throws ClassCastException if target is not a LoginClickListener.
        LoginClickListener listener = (LoginClickListener) this.target;
        String name = listener.nameField.getText().toString();
        // An empty name field keeps the existing display name, and a missing current user skips
        // the rename.
        if (name.length() > 0 && FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAuth.getInstance().getCurrentUser().userData.displayName = name;
        }
        // The account is linked: the dialog closes, as it does when an existing account signs in.
        listener.dialog.dismiss();
        // forResult gives an already-completed task, so TaskCompleteListener2 case 1 runs without
        // waiting on any further work.
        Tasks.forResult(null).addOnCompleteListener(new TaskCompleteListener2(this, 1));
    }

    @Override
    public final void onMigrationFailed(Exception exception) {
        // Failure handling is handed to ActionCallbacks case 0 with the same target.
        new ActionCallbacks(0, this.target, null).onMigrationFailed(exception);
    }

    /**
     * runOnUiThread puts the view work on the main thread, whatever thread reports the save.
     */
    @Override
    public final void onSaveStarted() {
        ((EditWordDialog) this.target).runOnUiThread(new SyncFavouriteRunnable(this, 0));
    }

    @Override
    public final void onContributionAdded() {
        ((EditWordDialog) this.target).runOnUiThread(new SyncFavouriteRunnable(this, 1));
    }

    @Override
    public final void onSaveFailed() {
        ((EditWordDialog) this.target).runOnUiThread(new SyncFavouriteRunnable(this, 2));
    }

    /**
     * A save made offline shows the same outcome as an added contribution, case 1.
     */
    @Override
    public final void onSavedOffline() {
        ((EditWordDialog) this.target).runOnUiThread(new SyncFavouriteRunnable(this, 1));
    }
}
