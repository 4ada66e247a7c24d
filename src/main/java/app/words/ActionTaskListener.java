/*
 * Dispatches Task completions by the int mode given at construction, and target and extra change
 * type with the mode. Mode 0 follows the batch commit made by UserDataMigrator: on success it
 * starts a b() task on each listed document reference, then reports success or failure to a
 * sync.SyncCallback. Modes 1 to 3 remove a TaskCompletionSource from its owner's pendingTasks
 * while holding that owner's lock. Mode 4 and any other value take a Uri from the task result and
 * open it for a GenericIdpActivity or RecaptchaActivity, in a custom tab when a tab service exists
 * and in a browser otherwise.
 */
package app.words;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import app.multiplex.ObfuscatedAccountIds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionTaskListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete; any value other than 0 to 4 falls to the RecaptchaActivity
     * branch.
     */
    public final int mode;
    /**
     * Mode 0 needs a list of document references here, modes 1 to 3 an owner with lock and
     * pendingTasks, and the other modes the activity that opens the link.
     */
    public final Object target;
    /**
     * A sync.SyncCallback in mode 0, the TaskCompletionSource to remove in modes 1 to 3, and in
     * the activity modes a string passed as the browser application id extra.
     */
    public final Object extra;

    public ActionTaskListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Mode 2 path. The removal holds the helper's lock, so it cannot interleave with other code
     * that uses the same lock around pendingTasks.
     */
    private void removeIdpCompletion() {
        idp.IdpHelper idpHelper = (idp.IdpHelper) this.target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
        synchronized (idpHelper.lock) {
            idpHelper.pendingTasks.remove(taskCompletionSource);
        }
    }

    private void removeRecaptchaCompletion() {
        recaptcha.RecaptchaManager recaptchaManager = (recaptcha.RecaptchaManager) this.target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
        synchronized (recaptchaManager.lock) {
            recaptchaManager.pendingTasks.remove(taskCompletionSource);
        }
    }

    @Override
    public final void onComplete(Task task) {
        int i = mode;
        switch (i) {
            case 0: {
                if (task.isSuccessful()) {
                    System.out.println("Data updated to new user");
                    Iterator it = ((ArrayList<?>) this.target).iterator();
                    while (it.hasNext()) {
                        database.DocumentReference documentRef = (database.DocumentReference) it.next();
                        // The mode 0 ResultForwardListener ignores its Void result, so these tasks
                        // have no effect on the callback.
                        documentRef.b().addOnSuccessListener(new ResultForwardListener(this));
                    }
                    ((sync.SyncCallback) this.extra).onMigrationSuccess();
                    return;
                }
                System.out.println("Data updated to new user :: FAILED");
                ((sync.SyncCallback) this.extra).onMigrationFailed(task.getException());
                return;
            }
            case 1: {
                clients.LocalClient localClient = (clients.LocalClient) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                synchronized (localClient.lock) {
                    localClient.pendingTasks.remove(taskCompletionSource);
                }
                return;
            }
            case 2: {
                removeIdpCompletion();
                return;
            }
            case 3: {
                removeRecaptchaCompletion();
                return;
            }
            case 4: {
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.target;
                String str = (String) this.extra;
                Intent intent = new Intent("android.intent.action.VIEW");
                // This VIEW intent has no data and only checks that some activity handles VIEW.
                // When none does, zze is called with the extra string and null, and nothing is
                // opened.
                if (genericIdpActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                    Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
                    List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(intent2, 0);
                    // A null or empty service list means no custom tab provider, so the link opens
                    // in a browser with the extra string as its application id.
                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                        Intent intent3 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        intent3.putExtra("com.android.browser.application_id", str);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        intent3.addFlags(1073741824);
                        intent3.addFlags(268435456);
                        genericIdpActivity.startActivity(intent3);
                    } else {
                        ObfuscatedAccountIds tabIntent = new browser.TabIntentBuilder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        tabIntent.launchUrl(genericIdpActivity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    genericIdpActivity.zze(str, null);
                }
                return;
            }
            default: {
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.target;
                String str2 = (String) this.extra;
                // getClass throws NullPointerException when target is null, before any intent is
                // built.
                recaptchaActivity.getClass();
                Intent intent4 = new Intent("android.intent.action.VIEW");
                if (recaptchaActivity.getPackageManager().resolveActivity(intent4, 0) != null) {
                    Intent intent5 = new Intent("android.support.customtabs.action.CustomTabsService");
                    List<ResolveInfo> queryIntentServices2 = recaptchaActivity.getPackageManager().queryIntentServices(intent5, 0);
                    if (queryIntentServices2 == null || queryIntentServices2.isEmpty()) {
                        Intent intent6 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        intent6.putExtra("com.android.browser.application_id", str2);
                        intent6.addFlags(1073741824);
                        intent6.addFlags(268435456);
                        recaptchaActivity.startActivity(intent6);
                    } else {
                        ObfuscatedAccountIds tabIntent2 = new browser.TabIntentBuilder().build();
                        // Unlike mode 4, this branch adds the same two flags as the browser intent
                        // to the tab intent before launching.
                        Intent intent7 = (Intent) tabIntent2.intent;
                        intent7.addFlags(1073741824);
                        ((Intent) tabIntent2.intent).addFlags(268435456);
                        tabIntent2.launchUrl(recaptchaActivity, (Uri) task.getResult());
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    recaptchaActivity.zze(str2, null);
                }
                return;
            }
        }
    }
}
