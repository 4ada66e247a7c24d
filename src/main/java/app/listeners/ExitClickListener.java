/*
 * Handles the two buttons of the exit screen, choosing the behaviour by kind. With kind 0 it sets
 * isExiting, disables exitButton, clears GlobalApplication.flag and flagS, stores isExit as true
 * and finishes the activity. Any other kind only disables cancelButton and finishes.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.AppExitActivity;
import com.seltavik.ld.lang.application.GlobalApplication;

public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final AppExitActivity activity;

    public ExitClickListener(AppExitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        AppExitActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.isExiting = true;
                // The button is disabled before finish(), so a second tap cannot run these steps
                // again while the activity closes.
                activity.exitButton.setEnabled(false);
                GlobalApplication.flag = false;
                GlobalApplication.flagS = false;

                activity.editor.putBoolean("isExit", true);
                activity.editor.apply();

                activity.finish();
                break;

            default:
                activity.cancelButton.setEnabled(false);
                activity.finish();
                break;
        }
    }
}
