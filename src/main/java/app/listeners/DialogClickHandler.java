/*
 * Copies the base language pick stored under the FIRST_TIME_ keys into the SELECT_ keys of the
 * language screen's preferences and flags a base language change. It then closes the prompt and
 * opens the upgrade screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.MultiAdapter;
import com.seltavik.ld.lang.activity.NewUpgradeSwitchLingoActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;

/**
 * Continue in the prompt shown when a locked base language was picked (kind 2): the pick becomes
 * the base language to change to, and the upgrade screen opens to unlock it.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final MultiAdapter adapter;
    public final int kind;

    public DialogClickHandler(MultiAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The adapter's target must be the LanguageSwitchClickListener. Its SwitchLingo owns the
        // preferences and the editor written here.
        SwitchLingo switchLingo = ((LanguageSwitchClickListener) this.adapter.target).switchLingo;
        switchLingo.editor = switchLingo.preferences.edit();
        // A missing pick falls back to an empty name and translation and to id 0.
        switchLingo.editor.putString("SELECT_BASE_LANG_NAME", switchLingo.preferences.getString("FIRST_TIME_SELECT_BASE_LANG_NAME", ""));
        switchLingo.editor.putString("SELECT_BASE_LANG_NAME_TRANSLATION", switchLingo.preferences.getString("FIRST_TIME_SELECT_BASE_LANG_NAME_TRANSLATION", ""));
        switchLingo.editor.putInt("SELECT_BASE_LANG_ID", switchLingo.preferences.getInt("FIRST_TIME_SELECT_BASE_LANG_ID", 0));
        switchLingo.editor.putBoolean("IS_CHANGE_BASE_LANG", true);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // values when the upgrade screen starts.
        switchLingo.editor.apply();
        dialog.dismiss();
        Intent intent = new Intent(switchLingo, NewUpgradeSwitchLingoActivity.class);
        // The extra is the text "null", not a null value.
        intent.putExtra("fromPage", "null");
        switchLingo.startActivity(intent);
    }
}
