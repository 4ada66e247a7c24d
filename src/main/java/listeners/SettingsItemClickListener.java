/*
 * Maps each row of the settings screen, by kind, to one action. The action may open a help page,
 * open a selection screen for a result, click or toggle a control already on the screen, or show a
 * dialog. Shown texts are looked up by key in the activity's labels map.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.listeners.ConsentLoadListener;
import app.listeners.SettingsDialogListener;
import app.words.AppDataManager;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;
import com.seltavik.ld.lang.activity.HelpActivity;
import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

/**
 * The rows of the settings screen. Kinds 0, 9, 11 and 12 open the help pages (disclaimer, FAQ,
 * terms, privacy); 1 and 2 pick the word-of-the-day category, 13 the languages and 14 the
 * categories; 3 sets the word-of-the-day time and 4 turns its notification on or off; 15 turns
 * the game sound on or off; 5 switches the language; 6 and 10 open the upgrade screen; 7 signs
 * out; 8 offers to delete the account; 16 asks for the ads consent again.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsItemClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The title is looked up by key in labels; the file name is passed on as given.
     */
    private void openHelpPage(String titleKey, String fileName) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("helpPageName", (String) activity.labels.get(titleKey));
        intent.putExtra("helpFileName", fileName);
        activity.startActivity(intent);
    }

    /**
     * Started for a result with a distinct request code per selection (2 with 825, 0 with 826, 1
     * with 827), so the returned results can be told apart.
     */
    private void openSelection(int selection, int requestCode) {
        Intent intent = new Intent(activity, SettingSelectionActivity.class);
        intent.putExtra("settingSelection", selection);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // 48 and 32 are Android's night-mode mask and night-yes value. For example, uiMode
                // 33 gives 33 & 48 = 32, so the dark disclaimer is shown.
                boolean dark = (activity.getResources().getConfiguration().uiMode & 48) == 32;
                openHelpPage("lblSettingDisclaimer", dark ? "disclaimer_dark.html" : "disclaimer.html");
                return;
            case 9:
                openHelpPage("lblSettingFAQ", "faq.html");
                return;
            case 11:
                openHelpPage("lblSettingTerms&Condition", "terms.html");
                return;
            case 12:
                openHelpPage("lblSettingPrivacyPolicy", "policy.html");
                return;
            case 1:
            // Kinds 1 and 2 both open the word-of-the-day category selection.
            case 2:
                openSelection(2, 825);
                return;
            case 13:
                openSelection(0, 826);
                return;
            case 14:
                openSelection(1, 827);
                return;
            case 3:
                // Clicking the time view runs whatever click handler that view already has.
                activity.tvSelectedTime.performClick();
                return;
            case 4:
                // toggle() flips the switch's checked state from either starting state; kind 15
                // does the same for the sound switch.
                activity.switchNotification.toggle();
                return;
            case 15:
                activity.switchSound.toggle();
                return;
            case 5:
                activity.startActivity(new Intent(activity, SwitchLingo.class));
                return;
            case 6:
            case 10:
                // The upgrade screen opens only when the network check returns true. The check is
                // given Boolean.TRUE and the alert text from labels.
                if (AppDataManager.checkNetworkConnection(activity, Boolean.TRUE, (String) activity.labels.get("msgInternetErrorAlert"))) {
                    // The static flag is set before startActivity, so it already holds true when
                    // the upgrade screen starts.
                    NewSubscriptionsActivity.callFromSetting = true;
                    activity.startActivity(new Intent(activity, NewSubscriptionsActivity.class).putExtra("fromPage", "Settings"));
                }
                return;
            case 7:
                activity.showSignOutConfirmation();
                return;
            case 8:
                // Deletion can only go on through the positive button's SettingsDialogListener of
                // kind 3. The negative button has no listener and just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle((CharSequence) activity.labels.get("lblDeleteAccountQues"))
                        .setMessage(activity.labels.get("lblMsgLineOneDeleteAccount") + "\n" + activity.labels.get("lblMsgLineTwoDeleteAccount") + "\n" + activity.labels.get("lblMsgLineThreeDeleteAccount"))
                        .setPositiveButton((CharSequence) activity.labels.get("lblDeleteAccount"), new SettingsDialogListener(activity, 3))
                        .setNegativeButton((CharSequence) activity.labels.get("lblCancelAlert"), null)
                        .show();
                return;
            // Kind 16, and any kind not matched above, lands here. The object from
            // zzc.zza(activity).zzb() goes to a ConsentLoadListener of kind 0, whose handler is
            // called at once with null.
            default:
                zzl consentInformation = zzc.zza(activity).zzb();
                new ConsentLoadListener(activity, consentInformation, 0).handleConsentResult(null);
        }
    }
}
