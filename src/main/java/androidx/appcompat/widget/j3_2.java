/*
 * Handles a tap in one of three language or search lists; kind selects the handler and b's type.
 * Both language picks store the choice in SharedPreferences. The native pick hands its remaining
 * work to an animator listener that runs after a 300 ms flash. The target pick updates the button
 * and closes the popup at once. Any kind other than 1 or 2 is the target path.
 */
package androidx.appcompat.widget;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AdapterView;

import app.listeners.HomeAnimatorListener;

import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.SearchActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;

import model.LanguageItem;

/**
 * A pick in a list: kind 1 the native language in HomePhoneActivity's dialog, 2 a search result,
 * 3 the target language in TargetSelectionDialog's popup.
 */
public final class j3_2 implements AdapterView.OnItemClickListener {
    public final Object b;
    public final int kind;

    public j3_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                // The language is stored, and the rest of the choice runs when the row's flash
                // ends.
                HomePhoneActivity activity = (HomePhoneActivity) this.b;
                // position indexes languageList directly, so the list must be in the same order as
                // the rows shown.
                LanguageItem base = (LanguageItem) activity.languageList.get(position);
                // apply writes in the background; the target path below uses commit, which writes
                // before it returns.
                activity.prefsEditor3.putString("base_language_name", base.name).putInt("base_language_id", base.id)
                        .putString("base_language_translation_name", base.translation).apply();
                // Alpha runs 0.3 to 1.0, so the row dims and brightens back.
                ObjectAnimator flash = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1.0f);
                // The listener gets this handler and the position so it can finish the choice
                // after the flash.
                flash.addListener(new HomeAnimatorListener(this, position));
                flash.setDuration(300);
                flash.start();
                return;
            }
            case 2:
                ((SearchActivity) this.b).openWordOrSubscription(position);
                return;
            default: {
                TargetSelectionDialog dialog = (TargetSelectionDialog) this.b;
                LanguageItem language = (LanguageItem) dialog.targetLanguages.get(position);
                // A fresh editor is taken for each pick.
                dialog.preferencesEditor = dialog.preferences.edit();
                dialog.preferencesEditor.putString("target_language_name", language.name);
                dialog.preferencesEditor.putInt("target_language_id", language.id);
                // This flag is set to true with every target pick.
                dialog.preferencesEditor.putBoolean("calling_for_target_language", true);
                dialog.preferencesEditor.commit();
                // Preferences keep the name and id, while the button shows the translated name.
                dialog.targetButton.setText(language.translation);
                dialog.languagePopup.dismiss();
            }
        }
    }
}
