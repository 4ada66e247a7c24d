/*
 * Handles the two buttons of the record-permission dialog in AudioSpeechGame, choosing by mode.
 * Mode 0 sends the user to this app's system settings page. Any other mode shows
 * lblRecordPermissionMessage as a toast and closes the game. Both modes dismiss the dialog first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.seltavik.ld.lang.activity.AudioSpeechGame;

import java.util.HashMap;

import app.words.AppDataManager;

public final class RecordPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AudioSpeechGame game;

    public RecordPermissionDialogListener(AudioSpeechGame audioSpeechGame, int i) {
        this.mode = i;
        this.game = audioSpeechGame;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AudioSpeechGame audioSpeechGame = this.game;
                HashMap hashMap = AudioSpeechGame.labels;
                audioSpeechGame.getClass();
                dialogInterface.dismiss();
                // The settings action together with a package: URI built from getPackageName opens
                // the details page for this app, where the permission can be granted by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", audioSpeechGame.getPackageName(), null));
                // Started for a result, so the user's return is delivered to AudioSpeechGame's
                // onActivityResult with request code 12345.
                audioSpeechGame.startActivityForResult(intent, 12345);
                return;
            default:
                AudioSpeechGame audioSpeechGame2 = this.game;
                HashMap hashMap2 = AudioSpeechGame.labels;
                audioSpeechGame2.getClass();
                dialogInterface.dismiss();
                AppDataManager.showLongToast(audioSpeechGame2, (String) AudioSpeechGame.labels.get("lblRecordPermissionMessage"));
                // The toast is shown before finish, and a toast stays on screen after its activity
                // closes, so the message is still seen.
                audioSpeechGame2.finish();
                return;
        }
    }
}
