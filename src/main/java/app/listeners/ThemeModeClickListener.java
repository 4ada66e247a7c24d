/*
 * Applies one of three theme choices when its view is clicked, picked by the mode given at
 * construction. Each click writes the choice through the supplied editor. For the explicit light
 * and dark choices, it also keeps the application's dark-mode flag and its preference file in
 * step. It then calls ActionBarHomeActivity.applyTheme with the supplied preferences.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.application.GlobalApplication;

public final class ThemeModeClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeBottomSheetFragment owner;
    /**
     * Written and applied before applyTheme runs. apply updates the in-memory preferences at once,
     * so if preferences belongs to the same file, applyTheme reads the new choice.
     */
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public ThemeModeClickListener(ThemeBottomSheetFragment owner,
                            SharedPreferences.Editor editor, SharedPreferences preferences, int i) {
        this.mode = i;
        this.owner = owner;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SharedPreferences preferences = this.preferences;
        ThemeBottomSheetFragment owner = this.owner;
        SharedPreferences.Editor editor = this.editor;
        // 0: follow the system theme, 1: light mode, otherwise dark mode
        switch (mode) {
            case 0:
                // Following the system leaves darkModeEnabled and is_dark_mode_enabled as they
                // were; only the explicit modes change them.
                editor.putBoolean("is_theme_system_default", true);
                editor.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
                editor.apply();
                owner.themeActivity.getClass();
                ActionBarHomeActivity.applyTheme(preferences);
                break;
            case 1:
                editor.putBoolean("is_theme_system_default", false);
                editor.putString("SYSTEMDEFAULT", "LIGHTMODE");
                editor.apply();
                // Light and dark also set the application's darkModeEnabled and write
                // is_dark_mode_enabled to the application's preference file through a separate
                // editor.
                GlobalApplication globalApplication = GlobalApplication.getInstance();
                globalApplication.darkModeEnabled = false;
                SharedPreferences.Editor edit = globalApplication.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                edit.putBoolean("is_dark_mode_enabled", false);
                edit.apply();
                owner.themeActivity.getClass();
                ActionBarHomeActivity.applyTheme(preferences);
                break;
            default:
                editor.putBoolean("is_theme_system_default", false);
                editor.putString("SYSTEMDEFAULT", "DARKMODE");
                editor.apply();
                GlobalApplication globalApplication2 = GlobalApplication.getInstance();
                globalApplication2.darkModeEnabled = true;
                SharedPreferences.Editor edit2 = globalApplication2.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
                edit2.putBoolean("is_dark_mode_enabled", true);
                edit2.apply();
                owner.themeActivity.getClass();
                ActionBarHomeActivity.applyTheme(preferences);
                break;
        }
    }
}
