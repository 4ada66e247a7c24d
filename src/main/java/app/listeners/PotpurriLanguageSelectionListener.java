/*
 * Handles two controls of the language-selection screen, chosen by the action code. Code 0 copies
 * the select-all checkbox state onto every language item and the adapter's count. Any other code
 * submits the choice: it refreshes the selected count, then warns on zero, asks for confirmation
 * above five, or saves and opens PotpurriActivity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import app.adapters.LanguageAdapter;
import app.words.AppDataManager;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import model.CategoryItem2;

public final class PotpurriLanguageSelectionListener implements View.OnClickListener {
    public final int action;
    public final PotpurriLanguageSelection activity;

    public PotpurriLanguageSelectionListener(PotpurriLanguageSelection potpurriLanguageSelection, int action) {
        this.action = action;
        this.activity = potpurriLanguageSelection;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int index = 0;
        PotpurriLanguageSelection potpurriLanguageSelection = this.activity;
        switch (action) {
            case 0:
                // The checkbox has already toggled when its click listener runs, so isChecked
                // gives the state to apply to every item.
                if (potpurriLanguageSelection.selectAllCheckBox.isChecked()) {
                    while (index < potpurriLanguageSelection.languageItems.size()) {
                        ((CategoryItem2) potpurriLanguageSelection.languageItems.get(index)).selected = Boolean.valueOf(true);
                        index++;
                    }
                    // The loop changes items without going through the adapter, so its
                    // selectedCount is set directly to match, either the item count or 0.
                    // notifyDataSetChanged then redraws the rows.
                    potpurriLanguageSelection.adapter.selectedCount = potpurriLanguageSelection.languageItems.size();
                    potpurriLanguageSelection.adapter.notifyDataSetChanged();
                    return;
                }
                while (index < potpurriLanguageSelection.languageItems.size()) {
                    ((CategoryItem2) potpurriLanguageSelection.languageItems.get(index)).selected = Boolean.valueOf(false);
                    index++;
                }
                LanguageAdapter languageAdapter = potpurriLanguageSelection.adapter;
                languageAdapter.selectedCount = 0;
                languageAdapter.notifyDataSetChanged();
                return;
            default:
                // The count is refreshed before it is read, so the checks below use the value
                // updateSelectedCount leaves in selectedCount.
                potpurriLanguageSelection.updateSelectedCount();
                int selectedCount = potpurriLanguageSelection.selectedCount;
                if (selectedCount == 0 || selectedCount == 0) {
                    AppDataManager.showLongToast(potpurriLanguageSelection, (String) potpurriLanguageSelection.labels.get("lblSelectLangMsg"));
                    return;
                } else if (selectedCount > 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(potpurriLanguageSelection);
                    builder.setMessage((String) potpurriLanguageSelection.labels.get("lblPotpurriLanguageMsg"));
                    builder.setPositiveButton((String) potpurriLanguageSelection.labels.get("lblContinueAlert"), new ExitDialogClickListener(potpurriLanguageSelection, 3));
                    builder.setNegativeButton((String) potpurriLanguageSelection.labels.get("lblCancelAlert"), new DialogCancelListener2(6));
                    AlertDialog show = builder.show();
                    // The message view and buttons are looked up only after show(), because an
                    // AlertDialog creates those views when it is first shown. Calling show() again
                    // on a dialog that is already showing leaves it displayed.
                    TextView textView = (TextView) show.findViewById(16908299);
                    textView.setGravity(17);
                    Button button = show.getButton(-1);
                    Button button2 = show.getButton(-2);
                    textView.setTypeface(null, 0);
                    button.setTypeface(null, 0);
                    button2.setTypeface(null, 0);
                    show.show();
                    return;
                } else {
                    // The selection is persisted and saved before the next activity starts, and
                    // this screen then finishes.
                    potpurriLanguageSelection.persistSelection();
                    potpurriLanguageSelection.languageSaver.save(potpurriLanguageSelection);
                    AnalyticsTracker.getInstance(potpurriLanguageSelection).logEvent("potpurri_language_selection_submit_button_clicked");
                    Intent intent = new Intent(potpurriLanguageSelection, PotpurriActivity.class);
                    intent.putExtra("show_potpurri_language_page_from_actionbar", true);
                    intent.addFlags(536870912);
                    potpurriLanguageSelection.startActivity(intent);
                    potpurriLanguageSelection.finish();
                    return;
                }
        }
    }
}
