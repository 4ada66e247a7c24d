/*
 * Routes results from uploads, account deletion, Play billing queries and guest-data migration
 * back to the screen that started them, with one class serving all these callbacks. The
 * constructor fixes kind, host and payload. Each callback method casts host and payload to the
 * types its kind expects, so pairing a kind with the wrong objects fails with ClassCastException.
 * Upload and deletion outcomes dismiss a ProgressDialog carried in payload. Purchase results post
 * UI actions to a SingleLanguageBePro host. Migration outcomes update a LoginClickListener host
 * and queue MigrateAnonymousUserDataToPrimary.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import playbilling.ProductInfo;
import playbilling.SkuDetailsListener;
import app.billing.PurchaseListListener;
import sync.SyncCallback;
import sync.UploadCallback;
import app.core.MultiAdapter;
import app.quiz.JobServiceEnqueuer;
import app.words.AppDataManager;
import authapi.InvalidCredentialsException;
import authapi.WeakPasswordException;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;
import com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary;
import common.DelayedTask;
import tasks.TaskHelper;

import java.util.ArrayList;
import java.util.List;

// One class serves several callbacks; kind selects which host and behaviour apply.
public final class ActionCallbacks implements SyncCallback, UploadCallback, OnCompleteListener, SkuDetailsListener, PurchaseListListener {
    /**
     * Branch selector read by onUploaded, onFailed and setProgress: 1 and 2 are contribution
     * uploads, while 3 and any other value are account-deletion steps. setProgress formats the
     * same message whatever the kind.
     */
    public final int kind;
    /**
     * Its type depends on kind and method: ContributeDialog, EditWordDialog, SettingsActivity,
     * another ActionCallbacks (kind 3 in onUploaded), SingleLanguageBePro in onPurchaseResult, or
     * LoginClickListener in the migration callbacks.
     */
    public final Object host;
    /**
     * Per-use extra: a ProgressDialog for upload and deletion, the product id String in
     * onPurchaseResult, the guest user id in onMigrationSuccess, or a SkuDetailsListener to
     * forward to.
     */
    public final Object payload;

    public ActionCallbacks(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onUploaded() {
        int kind = this.kind;
        Object payload = this.payload;
        Object host = this.host;
        // Contribution kinds leave the progress dialog open while the host's contributionExists is
        // set. Kind 3 dismisses it and reports a successful logout to the SettingsActivity reached
        // through the nested ActionCallbacks host.
        switch (kind) {
            case 1:
                if(!((ContributeDialog) host).contributionExists)
                    ((ProgressDialog) payload).dismiss();

                break;
            case 2:
                if(!((EditWordDialog) host).contributionExists)
                    ((ProgressDialog) payload).dismiss();

                break;
            case 3:
                System.out.println("User Delete Success on deleteUserFromAuth ");
                ((ProgressDialog) payload).dismiss();
                ((SettingsActivity) ((ActionCallbacks) host).host).handleLogoutResult(true);
                break;
            // The default kind records the deletion in preferences, then queues DelayedTask 9 with
            // this callback and the dialog to run 50 ms later on the calling thread's Looper. new
            // Handler() throws if that thread has no Looper. The dialog is dismissed before that
            // task can run.
            default:
                ((SettingsActivity) host).editor.putBoolean("sp_user_account_deleted",true).apply();
                new Handler().postDelayed(new DelayedTask(9, this,(ProgressDialog) payload), 50);
                ((ProgressDialog) payload).dismiss();
                break;
        }
    }

    /** A finished deletion of the account: success as onUploaded, failure as onFailed. */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            onUploaded();
        } else {
            onFailed(task.getException());
        }
    }

    /**
     * Only payload is used here; it must be a SkuDetailsListener, and kind and host are ignored.
     */
    @Override
    public final void onSkuDetailsResponse(ProductInfo info, ArrayList list) {
        ((SkuDetailsListener) payload).onSkuDetailsResponse(info,list);
    }

    @Override
    public final void onFailed(Exception ec) {
        int kind = this.kind;
        Object payload = this.payload;
        Object host = this.host;
        // Contribution kinds show the upload-failed toast even when the dialog stays open. Kind 3
        // leaves the dialog open and hands this callback to TaskHelper inside a MultiAdapter of
        // kind 26. The default kind shows the host's msgError label and dismisses the dialog.
        switch (kind) {
            case 1:
                ContributeDialog act = (ContributeDialog) host;
                if(!act.contributionExists)
                    ((ProgressDialog) payload).dismiss();

               AppDataManager.showLongToast(act, "Upload failed, please try again");
                break;
            case 2:
                EditWordDialog editWordDialog = (EditWordDialog) host;
                if(!editWordDialog.contributionExists)
                    ((ProgressDialog) payload).dismiss();

               AppDataManager.showLongToast(editWordDialog, "Upload failed, please try again");
                break;
            case 3:
                System.out.println("User Delete fail on deleteUserFromAuth "+ec);
                TaskHelper.execute(true, new MultiAdapter(this, 26));
                break;
            default:
                System.out.println("User Delete fail on updateUserAccountDeleteStatus"+ec);
                SettingsActivity act1 = (SettingsActivity) host;
                AppDataManager.showStyledToast(act1,(String) act1.labels.get("msgError"));
                ((ProgressDialog) payload).dismiss();
                break;
        }
    }

    @Override
    public final void setProgress(int sequenceNumber) {
        int kind = this.kind;
        Object payload = this.payload;
        // sequenceNumber is shown as a percentage, so 40 gives "Uploading 40%". payload must be a
        // ProgressDialog whatever the kind.
        switch (kind) {
            case 1:
               ((ProgressDialog) payload).setMessage("Uploading "+ sequenceNumber + "%");
                break;
            default:
                ((ProgressDialog) payload).setMessage("Uploading "+ sequenceNumber + "%");
                break;
        }

    }

    @Override
    public final void onPurchaseResult(ProductInfo productObjectInfo, List listOfPurchased) {
        // Only a response code of 0 reads the purchase list; any other code posts PurchaseUiAction
        // 2 without touching purchaseFlag.
        if (productObjectInfo.responseCode == 0) {
            SingleLanguageBePro languageBePro = (SingleLanguageBePro) host;
            if (listOfPurchased != null && listOfPurchased.size()>0) {
                // purchaseFlag is cleared first and set when any SKU of any purchase equals
                // payload. The loops do not stop at a match, so getItem ends as the last matching
                // purchase. For example, with purchases A [x] and B [p, y] and payload "p", the
                // flag is true and getItem is B. A null payload never matches, since equals is
                // called on the SKU.
                languageBePro.purchaseFlag = false;
                Purchase getItem = null;
                for (Object entry : listOfPurchased) {
                    Purchase item = (Purchase) entry;
                    ArrayList listOfSku = item.getSkus();
                    System.out.println("ArrayStore purchased list size of sku :- "+listOfSku.size());
                    if(listOfSku.size()>0){
                        for (int skuCount = 0; skuCount < listOfSku.size(); skuCount++) {
                            if (((String)listOfSku.get(skuCount)).equals(((String)payload))) {
                                languageBePro.purchaseFlag = true;
                                getItem = item;
                                System.out.println("ArrayStore purchased isIdPurchased is purchased :- "+languageBePro.purchaseFlag);
                            }
                        }
                    }
                }

                // Three outcomes reach the UI thread. A match goes to n_2 with the purchase and
                // product id, no match goes to PurchaseUiAction 0, and an empty or null list goes
                // to PurchaseUiAction 1.
                if (languageBePro.purchaseFlag) {
                    System.out.println("ArrayStore purchased isIdPurchased is  purchased call to restore :- "+languageBePro.purchaseFlag);
                    languageBePro.runOnUiThread(new androidx.emoji2.text.n_2(this,getItem,
                            (String)payload,2));
                } else {
                    System.out.println("ArrayStore purchased isIdPurchased is not purchased :- "+languageBePro.purchaseFlag);
                    languageBePro.runOnUiThread(new PurchaseUiAction(this,0));
                }
            } else {

                System.out.println("ArrayStore purchased listOfPurchased is null :- "+languageBePro.purchaseFlag);
                languageBePro.runOnUiThread(new PurchaseUiAction(this,1));
            }
        } else {
            System.out.println("purchased get result is null :- "+((SingleLanguageBePro) host).purchaseFlag);
            ((SingleLanguageBePro) host).runOnUiThread(new PurchaseUiAction(this,2));
        }
    }

    @Override
    public final void onMigrationSuccess(){
        LoginClickListener clickListener = ((LoginClickListener)host);
        // The intent has no extras. The id of the account now signed in, the guest's id (payload,
        // taken before the sign-in), the completion callback and the loginInProgress value are
        // passed through static fields on the service class instead.
        Intent serviceIntent = new Intent(clickListener.activity, MigrateAnonymousUserDataToPrimary.class);
        String primaryUserId = AppDataManager.getUserId();
        ActionBarWithNavigationActivity activity = clickListener.activity;
        String userId = (String)payload;
        boolean flag = clickListener.activity.loginInProgress;
        // Built around this callback with kind 21 and stored below as the service's
        // migrationHelper.
        SyncCallback syncCallback = new MultiAdapter(this, 21);
        // 10089 is the job id of the migration service
        JobServiceEnqueuer.enqueueWork(activity,MigrateAnonymousUserDataToPrimary.class,
                10089,serviceIntent);
        MigrateAnonymousUserDataToPrimary.migrationHelper = syncCallback;
        MigrateAnonymousUserDataToPrimary.primaryUserId = primaryUserId;
        MigrateAnonymousUserDataToPrimary.anonymousUserId = userId;
        MigrateAnonymousUserDataToPrimary.isMigrateAnonymousBasedData = flag;
        MigrateAnonymousUserDataToPrimary.appContext = activity;
        // The login dialog closes right after the job is queued and the static fields are set.
        clickListener.dialog.dismiss();

    }
    @Override
    public final void onMigrationFailed(Exception exception){
        LoginClickListener clickListener = ((LoginClickListener)host);
        // The action and secondary buttons come back and the progress bar is hidden before the
        // error message is chosen.
        clickListener.actionButton.setVisibility(View.VISIBLE);
        clickListener.secondaryButton.setVisibility(View.VISIBLE);
        clickListener.progressBar.setVisibility(View.GONE);
        // Rethrowing sorts the exception by type. A weak password gets lblPasswordNotStrong, while
        // invalid credentials and every other exception get lblPasswordIncorrect. A null exception
        // makes throw raise NullPointerException, which the last catch turns into the
        // incorrect-password message.
        try{
            throw exception;
        } catch(InvalidCredentialsException  e){
            e.printStackTrace();
            clickListener.passwordField.setError((CharSequence) ActionBarWithNavigationActivity.labels.get("lblPasswordIncorrect"));
        } catch(WeakPasswordException  e){
            e.printStackTrace();
            clickListener.passwordField.setError((CharSequence) ActionBarWithNavigationActivity.labels.get("lblPasswordNotStrong"));
        } catch (Exception e) {
            e.printStackTrace();
            clickListener.passwordField.setError((CharSequence) ActionBarWithNavigationActivity.labels.get("lblPasswordIncorrect"));
        }
    }
}
