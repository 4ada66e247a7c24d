/*
 * Cleans up after a word dialog's audio clip finishes. It resets and releases the dialog's media
 * player if one exists, clears the dialog's playing flag and sets the tapped view's background to
 * the disabled audio icon.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import com.seltavik.ld.lang.activity.WordDialog;
import com.seltavik.ld.lang.punjabi.R;
import ui.DrawableUtils;

public final class WordAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WordDialogClickListener holder;
    public final View view;

    public WordAudioCompletionListener(WordDialogClickListener viewHolder, View view) {
        this.holder = viewHolder;
        this.view = view;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        WordDialogClickListener wordDialogClickListener = this.holder;
        MediaPlayer mediaPlayer2 = wordDialogClickListener.dialog.mediaPlayer;
        // reset runs before release. The flag and the icon are updated whether or not a player
        // existed.
        if (mediaPlayer2 != null) {
            mediaPlayer2.reset();
            wordDialogClickListener.dialog.mediaPlayer.release();
        }
        WordDialog wordDialog = wordDialogClickListener.dialog;
        wordDialog.audioPlaying = false;
        Drawable drawable = DrawableUtils.getDrawable(wordDialog, R.drawable.ic_audio_disable);
        this.view.setBackground(drawable);
    }
}
