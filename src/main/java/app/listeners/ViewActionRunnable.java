package app.listeners;

import app.core.MultiAdapter;
import rpc.core.ParcelReader;
import tasks.DeferredTask;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    public final MultiAdapter owner;

    public ViewActionRunnable(MultiAdapter multiAdapter, int i) {
        this.mode = i;
        this.owner = multiAdapter;
    }

    @Override
    public final void run() {
        // Mode 0 only queues a DeferredTask with code 26 through ParcelReader. Every other mode
        // runs the sync below.
        switch (this.mode) {
            case 0:
                ParcelReader.execute(new DeferredTask(this, 26));
                return;
            default:
                // The casts need owner.target to be a TaskCompleteListener2 whose target is a
                // DeferredTask targeting a LoginClickListener, or they throw ClassCastException. Both pending
                // flags are set before syncFirebaseUserData runs.
                Object fragment = ((DeferredTask) ((TaskCompleteListener2) this.owner.target).target).target;
                ((LoginClickListener) fragment).activity.syncEdubankPending = true;
                ((LoginClickListener) fragment).activity.syncQuickListPending = true;
                ((LoginClickListener) fragment).activity.syncFirebaseUserData();
                return;
        }
    }
}
