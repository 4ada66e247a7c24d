/*
 * Runs one stage of a contribution on the EditWordDialog held as the DeferredTask's target. Action
 * 0 only logs the start, action 1 handles completion, and any other value handles failure.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.EditWordDialog;

import tasks.DeferredTask;

public final class SyncFavouriteRunnable implements Runnable {

    public final int action;
    public final DeferredTask owner;


    public SyncFavouriteRunnable(DeferredTask owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                System.out.println("Progress check : syncFavouriteCall clicked : Start : Visibility : visible");
                return;
            // Completion and failure both show the thank-you message, clear recordingStarted and
            // finish the dialog. They differ only in contributionExists, which is true here and
            // false in the default branch.
            case 1:
                EditWordDialog ed = (EditWordDialog) this.owner.target;
                ed.showThankYouMessage();
                ed = (EditWordDialog) owner.target;
                ed.contributionExists = true;
                ed.recordingStarted = false;
                ed.finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Complete : Visibility : Gone");
                return;
            // Every value other than 0 and 1, negative ones included, takes this failure path.
            default:
                EditWordDialog g = (EditWordDialog) this.owner.target;
                g.showThankYouMessage();
                g = (EditWordDialog) this.owner.target;
                g.contributionExists = false;
                g.recordingStarted = false;
                g.finish();
                System.out.println("Progress check : syncFavouriteCall clicked : Failed : Visibility : Gone");
        }
    }
}
