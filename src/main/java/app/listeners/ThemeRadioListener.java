/*
 * When the checked button in a radio group changes, clicks that button so its own click handling
 * runs, then logs the checked id to standard output.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import helpers.DebugLog;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ((RadioButton) radioGroup.findViewById(i)).performClick();
        DebugLog.log("Theme : CheckedId : ", i, System.out);
    }
}
