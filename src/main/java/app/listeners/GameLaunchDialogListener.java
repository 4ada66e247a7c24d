/*
 * Handles a dialog button that moves from one audio game screen to another. The click cancels the
 * dialog, starts the stored `Intent` from the current activity and finishes that activity, so the
 * new screen replaces it. `kind` 0, 1 or any other value only chooses which subclass `activity` is
 * cast to. The `startActivity`/`finish` sequence is the same in every branch.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;

public final class GameLaunchDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActionBarHomeActivity activity;
    public final Intent intent;

    public GameLaunchDialogListener(ActionBarHomeActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        // `cancel()` rather than `dismiss()` also triggers any cancel listener set on the dialog,
        // before navigation starts.
        dialogInterface.cancel();
        switch (kind) {
            case 0:
                ((AudioGameSample1) activity).startActivity(intent);
                activity.finish();
                break;

            case 1:
                ((AudioGameSample2) activity).startActivity(intent);
                activity.finish();
                break;

            default:
                ((AudioSpeechGame) activity).startActivity(intent);
                activity.finish();
                break;
        }
    }
}
