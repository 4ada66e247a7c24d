/*
 * Listens for the completion of two kinds of task. Kinds 0 and 1 are built with an activity, an
 * email and a SyncCallback, and report an account-link result to the callback. Kind 2 is built
 * with a RequestRegistry, a key and a ScheduledFuture; it removes the key from the registry's
 * pending collection and cancels the future. target and listener are typed Object and cast per
 * kind, so the constructor used decides which casts hold.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import messaging.RequestRegistry;
import sync.SyncCallback;

import java.io.PrintStream;
import java.util.concurrent.ScheduledFuture;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;
    /**
     * For kind 2 this holds the registry key, not an email.
     */
    public final String email;
    public final Object listener;

    public TaskCompleteHandler(ActionBarWithNavigationActivity actionBarWithNavigationActivity, String str, SyncCallback syncCallback, int i) {
        this.kind = i;
        this.target = actionBarWithNavigationActivity;
        this.email = str;
        this.listener = syncCallback;
    }

    @Override
    public final void onComplete(Task task) {
        PrintStream printStream;
        StringBuilder stringBuilder;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 behave identically: success calls onMigrationSuccess, and failure
                // passes the task's exception to onMigrationFailed.
                if (task.isSuccessful()) {
                    printStream = System.out;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Firebase account linked with email: ");
                    stringBuilder.append(this.email);
                    printStream.println(stringBuilder.toString());
                    ((SyncCallback) this.listener).onMigrationSuccess();
                    return;
                }
                ((SyncCallback) this.listener).onMigrationFailed(task.getException());
                return;
            case 1:
                if (task.isSuccessful()) {
                    printStream = System.out;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Firebase account linked with email: ");
                    stringBuilder.append(this.email);
                    printStream.println(stringBuilder.toString());
                    ((SyncCallback) this.listener).onMigrationSuccess();
                    return;
                }
                ((SyncCallback) this.listener).onMigrationFailed(task.getException());
                return;
            default:
                // The removal is synchronized on the pending collection itself, so it runs one at
                // a time with any code that locks the same object.
                RequestRegistry registry = (RequestRegistry) this.listener;
                String str = this.email;
                synchronized (registry.pending) {
                    registry.pending.remove(str);
                }
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    public TaskCompleteHandler(RequestRegistry registry, String str, ScheduledFuture scheduledFuture) {
        // kind is fixed at 2 so that onComplete takes the registry branch.
        this.kind = 2;
        this.listener = registry;
        this.email = str;
        this.target = scheduledFuture;
    }
}
