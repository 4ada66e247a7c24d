/*
 * Receives two callbacks for the settings screen. A failed consent information update is answered
 * with a non-cancelable message dialog. The Boolean result of a permission request either turns
 * the word-of-the-day notification on or records the refusal. Both callbacks work on the fields of
 * the single SettingsActivity passed in.
 */
package app.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.seltavik.ld.lang.activity.SettingsActivity;

import consent.ConsentError;
import consent.ConsentUpdateFailureListener;
import notification.WordOfTheDayNotifier;

public final class SettingsCallbackHandler implements ActivityResultCallback, ConsentUpdateFailureListener {

    public final SettingsActivity activity;

    public SettingsCallbackHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    /* GDPR Consent Update Failure */
    public final void onConsentInfoUpdateFailure(ConsentError requestConsentError) {
        String TAG2 = SettingsActivity.TAG;
        activity.getClass();
        Log.w("GDPR", String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message));
        String errMsg;
        // Error code 2 gets the internet error message, and every other code gets the generic
        // consent error message.
        if (requestConsentError.errorCode == 2)
            errMsg = activity.labels.get("lblMsgGDPRInternetError");
        else
            errMsg = activity.labels.get("lblMsgGDPRError");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A plain TextView serves as the dialog body so the text can be centred; the padding is in
        // pixels and the size of 15 is in scaled pixels.
        TextView msgView = new TextView(activity);
        msgView.setText(errMsg);
        msgView.setPadding(20, 20, 20, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextSize(15);
        // The dialog is not cancelable, so it closes only through its OK button, whose click goes
        // to SettingsDialogListener with action 1.
        builder.setCancelable(false);
        builder.setView(msgView).setPositiveButton(activity.labels.get("lblOkAlert"), new SettingsDialogListener(activity, 1)).show();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is unboxed as a Boolean, and true means the permission was granted.
        boolean isGranted = (Boolean) obj;
        String TAG2 = SettingsActivity.TAG;
        activity.getClass();
        if (isGranted) {
            // Both notification preferences are stored before the time row is shown, the switch is
            // checked and the notifier is scheduled.
            activity.prefsEditor.putBoolean("sp_show_wod_notification", true).apply();
            activity.prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            activity.rlSelectedCategoryTime.setVisibility(View.VISIBLE);
            activity.switchNotification.setChecked(true);
            new WordOfTheDayNotifier(activity).schedule();
        } else {
            // The refusal is recorded in notification_permission_deny_twice before
            // handleNotificationPermissionDenied runs.
            activity.prefsEditor.putBoolean("notification_permission_deny_twice", true).apply();
            activity.handleNotificationPermissionDenied();
        }
    }
}
