/*
 * Runs one step of a favourite sync against the ContributeDialog held in the MultiAdapter's
 * target. Mode 0 only logs that the sync started, mode 1 ends it as a success, and every other
 * mode ends it as a failure.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ContributeDialog;
import app.core.MultiAdapter;

/**
 * Runnable for the favourite sync of ContributeDialog.
 * mode selects which behaviour to run.
 */
public final class ContributeSyncTask implements Runnable {
    public final int mode;
    /**
     * In every mode except 0 the target must be a ContributeDialog, otherwise the casts throw
     * ClassCastException.
     */
    public final MultiAdapter holder;

    public ContributeSyncTask(MultiAdapter holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // sync started
                System.out.println("Progress check : syncFavouriteCall clicked : Start : Visibility : visible");
                break;

            case 1: // ContributeDialog success
                ContributeDialog dialog = (ContributeDialog) holder.target;
                // Both ending paths hide the progress dialog, clear syncRunning and then call
                // finish(); they differ only in the value stored in syncSuccessful.
                dialog.hideProgressDialog();
                ((ContributeDialog) holder.target).syncSuccessful = true;
                ((ContributeDialog) holder.target).syncRunning = false;
                ((ContributeDialog) holder.target).finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Complete : Visibility : Gone");
                break;

            default:
                ContributeDialog failDialog = (ContributeDialog) holder.target;
                // Same order as the success path, but syncSuccessful is set to false.
                failDialog.hideProgressDialog();
                ((ContributeDialog) holder.target).syncSuccessful = false;
                ((ContributeDialog) holder.target).syncRunning = false;
                ((ContributeDialog) holder.target).finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Failed : Visibility : Gone");
                break;
        }
    }
}
