/*
 * Handles a dialog button on the game screen, chosen by kind. Kind 0 only cancels the dialog. Any
 * other kind logs an exit event, cancels the dialog and finishes the game activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.AudioGameSample2;

import analytics.AnalyticsTracker;

public final class ExitGameDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final AudioGameSample2 sample;

    public ExitGameDialogListener(AudioGameSample2 audioGameSample2, int i) {
        this.kind = i;
        this.sample = audioGameSample2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                // The exit event is logged and the dialog cancelled before finish() closes the
                // activity.
                AudioGameSample2 audioGameSample2 = this.sample;
                AnalyticsTracker.getInstance(audioGameSample2).getClass();
                AnalyticsTracker.logEvent("exit_from_game");
                dialogInterface.cancel();
                audioGameSample2.finish();
                return;
        }
    }
}
