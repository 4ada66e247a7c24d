/*
 * Handles two settings dialog buttons, chosen by kind. Kind 0 dismisses the dialog and signs out.
 * Any other kind dismisses the dialog and, only when a network connection is available, builds a
 * delete-account confirmation whose message is assembled as HTML from three labels.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.View;

import com.seltavik.ld.lang.activity.SettingsActivity;

import app.words.AppDataManager;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;
    public final Dialog dialog;

    public SettingsClickListener2(SettingsActivity settingsActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        Dialog dialog = this.dialog;
        String str;
        AlertDialog create;
        switch (this.kind) {
            case 0:
                str = SettingsActivity.TAG;
                settingsActivity.getClass();
                dialog.dismiss();
                settingsActivity.signOutFirebase();
                return;
            default:
                str = SettingsActivity.TAG;
                settingsActivity.getClass();
                dialog.dismiss();
                // checkNetworkConnection receives true and the internet-error label. When it
                // returns false nothing else happens, because the dialog has already been
                // dismissed.
                if (AppDataManager.checkNetworkConnection(settingsActivity, Boolean.valueOf(true), (String) settingsActivity.labels.get("msgInternetErrorAlert"))) {
                    // The message is line one, a line break, line two wrapped in a coloured font
                    // tag, and then line three. Html.fromHtml turns this markup into styled text.
                    String str2 = ((String) settingsActivity.labels.get("lblMsgLineOneDeleteAccount")) + "<br><font color='#D65555'>" + ((String) settingsActivity.labels.get("lblMsgLineTwoDeleteAccount")) + "</font> " + ((String) settingsActivity.labels.get("lblMsgLineThreeDeleteAccount"));
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
                    // The positive and negative buttons use SettingsDialogListener kinds 2
                    // and 3. The neutral button only cancels.
                    create = builder.setTitle((CharSequence) settingsActivity.labels.get("lblDeleteAccountQues")).setMessage(Html.fromHtml(str2)).setPositiveButton((CharSequence) settingsActivity.labels.get("lblSignOut"), new SettingsDialogListener(settingsActivity, 2)).setNeutralButton((CharSequence) settingsActivity.labels.get("lblCancelAlert"), new DialogCancelListener2(10)).setNegativeButton((CharSequence) settingsActivity.labels.get("lblDeleteAccount"), new SettingsDialogListener(settingsActivity, 3)).create();
                    // The show listener is attached before show() so it is in place when the
                    // dialog first appears, and it receives the dialog it acts on.
                    create.setOnShowListener(new DeleteAccountShowListener(settingsActivity, create));
                    create.show();
                    return;
                }
                return;
        }
    }
}
