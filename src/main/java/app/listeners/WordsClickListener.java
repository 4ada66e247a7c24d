/*
 * Handles clicks on the words screen, with caseId picking the action. 0 opens the word selection
 * list for the current category, 1 forwards to rewardedButton and 2 shows a rewarded ad. 4 closes
 * the speak dialog and starts voice recognition, while 3 and any other id close the dialog and
 * tear down the speech recognizer.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class WordsClickListener implements View.OnClickListener {

    public final int caseId;
    public final WordsActivity activity;

    public WordsClickListener(WordsActivity activity1, int id) {
        caseId = id;

        activity = activity1;
    }

    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0:
                // The category name and id travel as extras so the selection screen opens on the
                // same category. This activity is finished after starting it, so it is not left on
                // the back stack.
                Intent listIntent = new Intent(activity,
                        WordsSelectionActivity.class);
                listIntent.putExtra("categoryName",
                        activity.categoryName);
                listIntent.putExtra("categoryId",
                        activity.categoryId);
                activity.startActivity(listIntent);
                activity.finish();
                return;
            case 1:
                // Clicking the button runs whatever listener it has, so both controls share one
                // action.
                activity.rewardedButton.performClick();
                return;
            case 2:
                if (AppDataManager.isNetworkConnected(activity)) {
                    // Uses the rewarded ad manager held as a static on ActionBarHomeActivity;
                    // offline, an alert with the internet error label appears instead.
                    ActionBarHomeActivity.rewardedAdManager.showAd(activity, activity);
                } else {
                    AppDataManager.showAlertDialog(activity,
                            (String) activity.labels.get("msgInternetErrorAlert"));
                }
                return;
            case 3:
                activity.speakDialog.dismiss();

                try {
                    // The recognizer is cancelled, destroyed and set to null, and the null check
                    // makes a repeat click harmless. Any exception from the teardown is printed
                    // and ignored.
                    if (activity.speechRecognizer != null) {
                        activity.speechRecognizer.cancel();
                        activity.speechRecognizer.destroy();
                        activity.speechRecognizer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 4:
                activity.speakDialog.dismiss();
                activity.startVoiceRecognition();
                return;
            default:
                activity.speakDialog.dismiss();

                try {
                    if (activity.speechRecognizer != null) {
                        activity.speechRecognizer.cancel();
                        activity.speechRecognizer.destroy();
                        activity.speechRecognizer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
