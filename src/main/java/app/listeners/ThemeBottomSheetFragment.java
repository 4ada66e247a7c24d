/*
 * Builds a bottom sheet with radio buttons for system default, light and dark theme. G inflates
 * the layout, labels the controls from ActionBarHomeActivity.getLabels, and checks the button that
 * matches stored preferences. It then gives each button a ThemeModeClickListener that shares one
 * preferences object and editor.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.delegates.BaseBottomSheetFragment;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

public class ThemeBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Text labels keyed by name, filled when G builds the view.
     */
    public HashMap labels;
    /**
     * Created with new in G rather than taken from a running screen, and used only to reach the
     * labels.
     */
    public ActionBarHomeActivity themeActivity;

    @Override
    public final void E(Context context) {
        super.E(context);
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_display_theme_layout, viewGroup, false);
        // The preferences file is opened by name in private mode (0).
        SharedPreferences sharedPreferences = k().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.themeActivity = new ActionBarHomeActivity();
        this.labels = ActionBarHomeActivity.getLabels();
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.theme_radio_group);
        AppCompatRadioButton systemDefaultButton = (AppCompatRadioButton) inflate.findViewById(R.id.theme_system_default);
        AppCompatRadioButton lightButton = (AppCompatRadioButton) inflate.findViewById(R.id.theme_light);
        AppCompatRadioButton darkButton = (AppCompatRadioButton) inflate.findViewById(R.id.theme_dark);
        TextView titleView = (TextView) inflate.findViewById(R.id.set_the_theme);
        systemDefaultButton.setText((CharSequence) this.labels.get("lblSystemDefault"));
        lightButton.setText((CharSequence) this.labels.get("lblLight"));
        darkButton.setText((CharSequence) this.labels.get("lblDark"));
        titleView.setText((CharSequence) this.labels.get("lblThemeTitle"));
        // is_theme_system_default defaults to true, so with no stored choice the system default
        // button is checked; otherwise is_dark_mode_enabled picks dark over light. Each path
        // mirrors the choice into SYSTEMDEFAULT as SYSTEMDEFAULT, DARKMODE or LIGHTMODE.
        if (sharedPreferences.getBoolean("is_theme_system_default", true)) {
            edit.putString("SYSTEMDEFAULT", "SYSTEMDEFAULT");
            edit.apply();
            systemDefaultButton.setChecked(true);
        } else {
            if (sharedPreferences.getBoolean("is_dark_mode_enabled", false)) {
                edit.putString("SYSTEMDEFAULT", "DARKMODE");
                edit.apply();
                darkButton.setChecked(true);
            } else {
                edit.putString("SYSTEMDEFAULT", "LIGHTMODE");
                edit.apply();
                lightButton.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener(new ThemeRadioListener());
        // Modes 0, 1 and 2 tie the listener to system default, light and dark.
        systemDefaultButton.setOnClickListener(new ThemeModeClickListener(this, edit, sharedPreferences, 0));
        lightButton.setOnClickListener(new ThemeModeClickListener(this, edit, sharedPreferences, 1));
        darkButton.setOnClickListener(new ThemeModeClickListener(this, edit, sharedPreferences, 2));
        return inflate;
    }
}
