/*
 * One completion handler serves several unrelated Play services tasks, chosen by the action code
 * given with the target object. onComplete casts target to the type that code expects. Codes 0 to
 * 3 finish an anonymous sign-in, read purchase records from a query, deliver a retrieved
 * credential, and report a credential save to a view model. Code 4 passes an Intent to
 * IntentHandler, 5 completes a TaskSource, and any other code cancels a ScheduledFuture. Each code
 * must be paired with the matching target type, or the cast fails.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;


import com.google.firebase.auth.AuthResult;
import authapi.ProductDetailsResult;
import callbacks.ProgressCallback;
import app.credential.CredentialCallback;
import app.credential.CredentialResponse;
import database.DocumentSnapshot;
import database.QuerySnapshot;
import app.result.ErrorResult;
import app.result.ResolvableErrorResult;
import k4.TaskResult;
import handler.IntentHandler;
import app.tasks.TaskConstants;
import app.tasks.TaskSource;
import app.viewmodel.AppViewModel;
import app.words.DownloadRequest;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.auth_api.zbe;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int action;
    /**
     * Its type depends on action: the activity, a one-element DownloadRequest array, a
     * CredentialCallback, an AppViewModel, an Intent, a TaskSource or a ScheduledFuture.
     */
    public final Object target;

    public TaskCompleteListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        Intent intent;
        switch (this.action) {
            case 0: {
                ActionBarWithNavigationActivity actionBarWithNavigationActivity = (ActionBarWithNavigationActivity) this.target;
                SharedPreferences sharedPreferences = ActionBarWithNavigationActivity.userPrefs;
                if (task.isSuccessful()) {
                    System.out.println("AnonymousLogin succeeded-- Uid: " + ((AuthResult) (ProductDetailsResult) task.getResult()).user.userData.uid);
                    // User data sync starts first. The listener hears success here only when
                    // waitForSync is false, and a set pendingIntent is launched either way.
                    actionBarWithNavigationActivity.syncFirebaseUserData();
                    ProgressCallback progressCallback = actionBarWithNavigationActivity.loginListener;
                    if (progressCallback != null && !actionBarWithNavigationActivity.waitForSync) {
                        progressCallback.onSuccess();
                        System.out.println("AnonymousLogin succeeded : success call without waitForSync");
                    }
                    intent = actionBarWithNavigationActivity.pendingIntent;
                    if (intent == null) {
                        return;
                    }
                    actionBarWithNavigationActivity.startActivity(intent);
                    return;
                }
                System.out.println("--AnonymousLogin failed--: " + task.getException());
                ProgressCallback progressCallback2 = actionBarWithNavigationActivity.loginListener;
                if (progressCallback2 == null) {
                    return;
                }
                progressCallback2.onFailure();
                return;
            }
            case 1: {
                // The array is an out-parameter. Slot 0 receives the parsed request and is left
                // unchanged when nothing parses or the query fails.
                DownloadRequest[] downloadRequestArr = (DownloadRequest[]) this.target;
                if (task.isSuccessful()) {
                    Log.d("InAppDetail", "getInAppDetailFromFirebaseAtMigrate: task is document size :- " + ((QuerySnapshot) task.getResult()).getDocuments().size());
                    DownloadRequest downloadRequest = null;
                    if (((QuerySnapshot) task.getResult()).getDocuments().size() > 0) {
                        Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                        // Each document overwrites downloadRequest, so the last one that parses is
                        // the one stored.
                        while (true) {
                            Iterator it = (Iterator) iterator;
                            if (!it.hasNext()) {
                                break;
                            }
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) it.next();
                            Log.d("InAppDetail", "getInAppDetailFromFirebaseAtMigrate: task is document id :-" + documentSnapshot.getId());
                            try {
                                // A missing expire_time becomes an empty string. A missing
                                // order_id, purchase_token, sku, purchase_time or is_autorenew
                                // throws, and that document is logged and skipped.
                                downloadRequest = documentSnapshot.getData().get("expire_time") != null ? new DownloadRequest(documentSnapshot.getData().get("order_id").toString(), documentSnapshot.getData().get("purchase_token").toString(), documentSnapshot.getData().get("sku").toString(), documentSnapshot.getData().get("purchase_time").toString(), documentSnapshot.getData().get("expire_time").toString(), ((Boolean) documentSnapshot.getData().get("is_autorenew")).booleanValue()) : new DownloadRequest(documentSnapshot.getData().get("order_id").toString(), documentSnapshot.getData().get("purchase_token").toString(), documentSnapshot.getData().get("sku").toString(), documentSnapshot.getData().get("purchase_time").toString(), "", ((Boolean) documentSnapshot.getData().get("is_autorenew")).booleanValue());
                                Log.d("InAppDetail", "getInAppDetailFromFirebaseAtMigrate: InAppDetail :- sku = " + downloadRequest.token + ", purchaseTime = " + downloadRequest.fileName + ", isAutoRenewing = " + downloadRequest.forceDownload);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (downloadRequest != null) {
                        downloadRequestArr[0] = downloadRequest;
                        return;
                    }
                    return;
                }
                Log.d("InAppDetail", "getInAppDetailFromFirebaseAtMigrate:  fireStore Error getting documents: ", task.getException());
                Log.d("InAppDetail", "getInAppDetailFromFirebaseAtMigrate: subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
                return;
            }
            case 2: {
                CredentialCallback credentialCallback = (CredentialCallback) this.target;
                try {
                    // getResult(ApiException.class) rethrows the task's ApiException, so any
                    // failure lands in the catches below.
                    credentialCallback.onCredentialReceived(((zbe) ((CredentialResponse) ((Task<?>) task).getResult(ApiException.class)).result).getCredential());
                    return;
                } catch (ResolvableApiException e2) {
                    // Only a resolvable error with status 6 is handed back, with code 101 and its
                    // resolution. Any other API error ends in continueWithoutCredential.
                    if (e2.getStatusCode() == 6) {
                        credentialCallback.setResult(TaskResult.fromException(new ResolvableErrorResult(101, e2.getStatus().getResolution())));
                        return;
                    }
                } catch (ApiException ignored) {
                }
                credentialCallback.continueWithoutCredential();
                return;
            }
            case 3: {
                AppViewModel appViewModel = (AppViewModel) this.target;
                TaskResult result;
                if (task.isSuccessful()) {
                    result = TaskResult.success(appViewModel.repository);
                } else {
                    ErrorResult error;
                    // A resolvable failure is reported with code 100 and its resolution. Any other
                    // failure becomes code 0 with a fixed message and the original exception.
                    if (task.getException() instanceof ResolvableApiException) {
                        ApiException exception = (ResolvableApiException) task.getException();
                        error = new ResolvableErrorResult(100, exception.getStatus().getResolution());
                    } else {
                        Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
                        error = new ErrorResult(0, "Error when saving credential.", task.getException());
                    }
                    result = TaskResult.fromException(error);
                }
                appViewModel.setResult(result);
                return;
            }
            case 4:
                IntentHandler.handleIntent((Intent) this.target);
                return;
            case 5: {
                TaskSource taskSource = (TaskSource) this.target;
                int i = TaskConstants.DEFAULT_VALUE;
                // Completes the TaskSource's completion with null, whatever the outcome of the
                // watched task.
                taskSource.completion.trySetResult(null);
                return;
            }
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
