/*
 * Handles success callbacks whose result type depends on mode. Modes 0 and 1 inspect an
 * update-check result, modes 2 to 4 receive Void results and only log, and every higher mode
 * passes a TaskResult to its own handle(). The result object must match the mode, because each
 * branch casts it without checking.
 */
package app.listeners;

import android.util.Log;
import android.widget.ListView;

import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SingleTabActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import appupdate.UpdateInfo;
import rpc.core.TaskResult;

/**
 * OnSuccessListener for Firebase and Play Core callbacks.
 * mode distinguishes the specific callback to fire.
 */
public final class FirebaseSuccessListener implements OnSuccessListener {

    public final int mode;

    public FirebaseSuccessListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {

            case 0: // Play Core: HomePhoneActivity InAppUpdate check
                UpdateInfo updateInfo = (UpdateInfo) result;
                ListView homeList = HomePhoneActivity.listView;
                System.out.println("InAppUpdate : onResume");
                // Install status 11 is the one the log labels DOWNLOADED; apart from logging, no
                // action is taken.
                if (updateInfo.installStatus == 11) {
                    System.out.println("InAppUpdate : onResume : InstallStatus.DOWNLOADED");
                }
                break;

            case 1: // Play Core: SingleTabActivity InAppUpdate check
                // Same check as mode 0; only the activity whose list is read differs.
                UpdateInfo tabUpdateInfo = (UpdateInfo) result;
                ListView listView = SingleTabActivity.baseLanguageList;
                System.out.println("InAppUpdate : onResume");
                if (tabUpdateInfo.installStatus == 11) {
                    System.out.println("InAppUpdate : onResume : InstallStatus.DOWNLOADED");
                }
                break;

            case 2: // Firestore document delete success
                // Modes 2 to 4 only log a message; the Void result carries no data.
                Void deleteResult = (Void) result;
                Log.d("Firestore", "DocumentSnapshot successfully deleted!");
                break;

            case 3: // delete success
                Void updateResult = (Void) result;
                System.out.println("Data successfully deleted.");
                break;

            case 4: // delete success
                Void setResult = (Void) result;
                System.out.println("Data successfully deleted.");
                break;

            default:
                // Any mode above 4 lands here, so the result must be a TaskResult.
                TaskResult taskResult = (TaskResult) result;
                taskResult.handle();
                break;
        }
    }
}
