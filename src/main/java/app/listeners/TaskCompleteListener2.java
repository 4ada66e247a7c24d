/*
 * Reacts to finished Play Services tasks, with caseId choosing both the handling and what the
 * untyped target is cast to. Case 0 reports a logout result, and case 1 follows a profile name
 * update by enqueuing the anonymous-to-primary data migration. Case 2 reports an added
 * contribution, and case 3 reads a user document to decide whether the account was deleted before
 * continuing login. Case 4 stores a registration token, and every other id passes the outcome to
 * an AwaitContinuation. Each creator has to pair its id with the matching target type, or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import analytics.AnalyticsTracker;
import app.async.AwaitContinuation;
import app.sync.ContributionWriter;
import sync.SyncCallback;
import app.core.MultiAdapter;
import app.quiz.JobServiceEnqueuer;
import database.DocumentSnapshot;
import app.results.ResultFactory;
import tasks.DeferredTask;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener2 implements OnCompleteListener {

    public final int caseId;

    /**
     * Held as Object because its type depends on caseId: an activity for 0, DeferredTask for 1 and
     * 3, ContributionWriter for 2, the registration service for 4 and an AwaitContinuation
     * otherwise.
     */
    public final Object target;

    public TaskCompleteListener2(Object obj, int id) {
        caseId = id;
        target = obj;
    }

    @Override
    public final void onComplete(Task task) {

        switch (this.caseId) {
            case 0:
                ActionBarWithNavigationActivity handleLogoutResultActivity = (ActionBarWithNavigationActivity) target;

                // Called with false whatever the task's outcome; the task itself is not inspected.
                handleLogoutResultActivity.handleLogoutResult(false);

                return;
            case 1:
                // The update result is only logged; the migration below is scheduled whether or
                // not it succeeded.
                if (task.isSuccessful()) {
                    System.out.println("Display name updated");
                }

                DeferredTask deferredTask = (DeferredTask) target;

                // The activity is reached by casting the DeferredTask's target to
                // LoginClickListener. The same activity serves as both the intent's context and
                // the enqueue context.
                Intent intent = new Intent(((LoginClickListener) deferredTask.target).activity, MigrateAnonymousUserDataToPrimary.class);

                ActionBarWithNavigationActivity act = ((LoginClickListener) deferredTask.target).activity;
                boolean loginInProgress = act.loginInProgress;
                // The id read here is stored as primaryUserId below, while anonymousUserId is set
                // to null.
                String anonymousUserId = AppDataManager.getUserId();

                SyncCallback prev = MigrateAnonymousUserDataToPrimary.migrationHelper;

                // This adapter, built around this listener with case id 22, is installed as the
                // service's migrationHelper below.
                final MultiAdapter syncCallback = new MultiAdapter(this, 22);

                // The service's inputs are static fields assigned after enqueueWork returns. They
                // are shared by every run and replaced by the next login that reaches this case.
                JobServiceEnqueuer.enqueueWork(
                        act,
                        MigrateAnonymousUserDataToPrimary.class,
                        10089,
                        intent
                );

                MigrateAnonymousUserDataToPrimary.migrationHelper = syncCallback;
                MigrateAnonymousUserDataToPrimary.primaryUserId = anonymousUserId;
                MigrateAnonymousUserDataToPrimary.anonymousUserId = null;
                // isMigrateAnonymousBasedData takes the activity's loginInProgress flag captured above.
                MigrateAnonymousUserDataToPrimary.isMigrateAnonymousBasedData = loginInProgress;
                MigrateAnonymousUserDataToPrimary.appContext = act;
                return;
            case 2:
                // Only a successful write notifies the ContributionWriter; a failed one is dropped
                // without a log.
                if (task.isSuccessful()) {
                    ((ContributionWriter) target).onContributionAdded();
                    Log.d("FireStore", "Added contribution");
                }
                return;
            case 3:
                DocumentSnapshot result = (DocumentSnapshot) task.getResult();

                // True only if the document has data, the field exists and its text parses to 1. A
                // stored 1 gives true, while 0 or a missing field gives false; a non-numeric value
                // throws NumberFormatException.
                final boolean isUserDeleted = result.getData() != null && result.a("user_account_delete_status") != null
                        &&
                        Integer.parseInt(result.a("user_account_delete_status").toString()) == 1;

                // The nested DeferredTask's own caseId says which caller started the lookup. 25
                // and 26 are the two guest-migration paths, each reaching the login activity
                // through a different chain of casts, and any other id means a HomeLoginActivity.
                switch (((DeferredTask) target).caseId) {
                    case 25:

                        if (isUserDeleted) {
                            System.out.println("User Delete account get status isUserDeleted is true at time of migrate in main user, show delete user dialog");

                            // The outcome is saved under the same key, as true here or false
                            // below.
                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("is_user_deleted_checked", true).apply();

                            ActionBarWithNavigationActivity.showUserDeletedDialog(((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity);
                        } else {
                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("is_user_deleted_checked", false).apply();

                            System.out.println("User Delete account get status isUserDeleted is false at time of migrate in main user, call to postFirebaseLoginWork");

                            // syncCallback may be unset, so onPostLogin runs only when it exists.
                            if (((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity.syncCallback != null) {
                                ((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity.syncCallback.onPostLogin();
                            }

                            ((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity.syncEdubankPending = true;
                            ((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity.syncQuickListPending = true;
                            // Both syncs are flagged pending and migrate_in_main is recorded
                            // before syncFirebaseUserData runs.
                            ActionBarWithNavigationActivity.restartStaplesIfOnTop(((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity);
                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("migrate_in_main", true).apply();

                            ((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity.syncFirebaseUserData();

                            AnalyticsTracker tracker = AnalyticsTracker.getInstance(((LoginClickListener) ((ActionCallbacks) ((MultiAdapter) ((androidx.activity.e_2) ((DeferredTask) target).target).b).target).host).activity);

                            tracker.logEvent("login_behaviour", "Login type", "guest migrate");
                        }

                        break;
                    case 26:

                        // Same steps as case 25; only the path to the activity differs, going
                        // through a ViewActionRunnable's owner and two nested targets.
                        if (isUserDeleted) {
                            System.out.println("User Delete account get status isUserDeleted is true at time of migrate in main user, show delete user dialog");

                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("is_user_deleted_checked", true).apply();
                            ActionBarWithNavigationActivity.showUserDeletedDialog(((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity);
                        } else {
                            System.out.println("User Delete account get status isUserDeleted is false at time of migrate in main user, call to postFirebaseLoginWork");

                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("is_user_deleted_checked", false).apply();

                            if (((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity.syncCallback != null) {
                                ((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity.syncCallback.onPostLogin();
                            }

                            ((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity.syncEdubankPending = true;
                            ((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity.syncQuickListPending = true;
                            ActionBarWithNavigationActivity.restartStaplesIfOnTop(((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity);
                            ActionBarWithNavigationActivity.prefsEditor.putBoolean("migrate_in_main", true).apply();

                            ((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity.syncFirebaseUserData();

                            AnalyticsTracker tracker = AnalyticsTracker.getInstance(((LoginClickListener) ((DeferredTask) ((TaskCompleteListener2) ((ViewActionRunnable) ((DeferredTask) target).target).owner.target).target).target).activity);

                            tracker.logEvent("login_behaviour", "Login type", "guest migrate");
                        }

                        break;
                    default:
                        // Here the DeferredTask's target is the login screen itself. It either
                        // shows the deleted-account dialog or moves on to home, saving the flag
                        // with its own editor.
                        HomeLoginActivity homeLoginActivity = (HomeLoginActivity) ((DeferredTask) target).target;

                        if (isUserDeleted) {
                            System.out.println("User Delete account get status isUserDeleted is true, show delete user dialog");

                            homeLoginActivity.editor.putBoolean("is_user_deleted_checked", true).apply();

                            HomeLoginActivity.openUserDeletedDialog(homeLoginActivity);
                        } else {
                            System.out.println("User Delete account get status isUserDeleted is false, call to home");

                            homeLoginActivity.editor.putBoolean("is_user_deleted_checked", false).apply();

                            homeLoginActivity.openHome();
                        }

                        break;
                }
                return;
            case 4:
                // On failure the exception is logged and the service's token is left unchanged.
                if (!task.isSuccessful()) {
                    Log.w("RegIntentService", "Fetching FCM registration token failed", task.getException());
                } else {
                    FcmRegistrationIntentService service = (FcmRegistrationIntentService) this.target;

                    // Store the FCM registration token
                    service.token = (String) task.getResult();
                }
                return;
            default:
        }

        // Hands the task outcome over to the waiting continuation
        AwaitContinuation continuation = (AwaitContinuation) this.target;

        Object result;

        // The exception is checked before cancellation, so a task carrying an exception resumes
        // with a failure wrapping it. A cancelled task without one calls cancel(null) and returns
        // without resuming; otherwise the raw result is passed on.
        if (task.getException() != null)
            result = ResultFactory.failure(task.getException());
        else if (task.isCanceled()) {
            continuation.cancel(null);
            return;
        } else
            result = task.getResult();

        continuation.resumeWith(result);
    }
}
