/*
 * Handles the clicks of the language selection dialog by action code: 0 and every code not handled
 * below go back, 1 and 2 open the language popup under the clicked view at different horizontal
 * offsets, and 3 confirms. Confirming needs both selection flags set in preferences and two
 * different language ids. It then stores the target as the default language, switches the word
 * database to it, finishes the dialog, sets the language pair, logs both choices to analytics and
 * starts SplashActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;

import analytics.AnalyticsTracker;
import app.core.MultiAdapter;
import app.words.AppDataManager;
import app.words.WordDatabase;
import rpc.core.ParcelReader;

import java.util.HashMap;

public final class TargetSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final TargetSelectionDialog dialog;

    public TargetSelectionClickListener(TargetSelectionDialog targetSelectionDialog, int action) {
        this.action = action;
        this.dialog = targetSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TargetSelectionDialog targetSelectionDialog = this.dialog;
        switch (action) {
            case 0:
                targetSelectionDialog.onBackPressed();
                return;
            case 1:
                // The popup is placed below the clicked view, shifted right by widthFifth; case 2
                // uses widthSeventh instead.
                targetSelectionDialog.languagePopup.showAsDropDown(view, targetSelectionDialog.widthFifth, 0);
                return;
            case 2:
                targetSelectionDialog.languagePopup.showAsDropDown(view, targetSelectionDialog.widthSeventh, 0);
                return;
            case 3:
                // Both flags must be true; if either is missing or false, the "select both"
                // message is shown and nothing is saved.
                if (!targetSelectionDialog.preferences.getBoolean("calling_for_target_language", false) || !targetSelectionDialog.preferences.getBoolean("calling for base language", false)) {
                    ActionBarHomeActivity actionBarHomeActivity = targetSelectionDialog.activityHelper;
                    HashMap hashMap = targetSelectionDialog.labels;
                    actionBarHomeActivity.getClass();
                    ActionBarHomeActivity.showMessage(targetSelectionDialog, (String) hashMap.get("lblSelectBothLangMsg"));
                    return;
                } else if (targetSelectionDialog.preferences.getInt("target_language_id", 0) != targetSelectionDialog.preferences.getInt("base_language_id", 0)) {
                    // The three writes are committed synchronously before the database is switched
                    // to the target language.
                    targetSelectionDialog.preferencesEditor = targetSelectionDialog.preferences.edit();
                    targetSelectionDialog.preferencesEditor.putBoolean("to_check_language_selected", true);
                    targetSelectionDialog.preferencesEditor.putInt("default_language_id", targetSelectionDialog.preferences.getInt("target_language_id", 0));
                    targetSelectionDialog.preferencesEditor.putInt("first_selected_target_lang_id", targetSelectionDialog.preferences.getInt("target_language_id", 0));
                    targetSelectionDialog.preferencesEditor.commit();
                    WordDatabase.getInstance(targetSelectionDialog).getClass();
                    WordDatabase.setTargetLanguage(targetSelectionDialog, targetSelectionDialog.preferences.getInt("target_language_id", 0));
                    new HashMap<>();
                    AppDataManager.getInstance(targetSelectionDialog).getClass();
                    AppDataManager.getStringValues(null);
                    // finish() only schedules the end of the activity, so the steps after it still
                    // run: the progress view is shown and dialogShown is set.
                    targetSelectionDialog.finish();
                    View progressView = targetSelectionDialog.progressBar;
                    if (progressView != null) {
                        progressView.setVisibility(0);
                    }
                    TargetSelectionDialog.dialogShown = true;
                    AppDataManager.loadBaseLanguageName();
                    // The pair uses the stored target name, or the literal "null" when it is
                    // missing, and the base name loaded just above; the MultiAdapter with code 29
                    // receives this listener.
                    ParcelReader.setLanguagePair(targetSelectionDialog.preferences.getString("target_language_name", "null"), AppDataManager.baseLanguageName, new MultiAdapter(this, 29));
                    AnalyticsTracker baseTracker = AnalyticsTracker.getInstance(targetSelectionDialog);
                    String baseLanguage = AppDataManager.baseLanguageName;
                    baseTracker.getClass();
                    // Base and target choices are logged as two separate events, the target name
                    // being looked up from its id in the word database.
                    AnalyticsTracker.logEvent("language_selection", "first_time_base_language_select", baseLanguage);
                    AnalyticsTracker targetTracker = AnalyticsTracker.getInstance(targetSelectionDialog);
                    int targetLanguageId = targetSelectionDialog.preferences.getInt("target_language_id", 0);
                    WordDatabase.getInstance(targetSelectionDialog).getClass();
                    String targetLanguage = WordDatabase.getLanguageName(targetLanguageId);
                    targetTracker.getClass();
                    AnalyticsTracker.logEvent("language_selection", "first_time_target_language_select", targetLanguage);
                    Intent flags = new Intent().setClass(targetSelectionDialog, SplashActivity.class);
                    flags.addFlags(335544320);
                    targetSelectionDialog.startActivity(flags);
                    return;
                } else {
                    ActionBarHomeActivity actionBarHomeActivity = targetSelectionDialog.activityHelper;
                    HashMap hashMap = targetSelectionDialog.labels;
                    actionBarHomeActivity.getClass();
                    ActionBarHomeActivity.showMessage(targetSelectionDialog, (String) hashMap.get("lblSelectDiffLangMsg"));
                    return;
                }
            default:
                targetSelectionDialog.onBackPressed();
                return;
        }
    }
}
