/*
 * Resets a recording dialog once its recording finishes playing. The playing flag is cleared, the
 * play toggle is unchecked and given the play drawable, and the record button is enabled again.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.punjabi.R;

/**
 * The recording has played to its end: the play button turns back to play and recording may
 * start again. Kind 0 serves ContributeDialog, kind 1 EditWordDialog.
 */
public final class RecordingPlaybackListener implements MediaPlayer.OnCompletionListener {
    public final Object dialog;
    public final int kind;

    public RecordingPlaybackListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0: {
                ContributeDialog contributeDialog = (ContributeDialog) this.dialog;
                contributeDialog.isPlaying = Boolean.FALSE;
                contributeDialog.playButton.setChecked(false);
                contributeDialog.playButton.setBackgroundResource(R.drawable.btn_play);
                // Only the contribute dialog also restores the button's label from its labels map.
                contributeDialog.playButton.setText((CharSequence) contributeDialog.labels.get("lblPlay"));
                contributeDialog.recordButton.setEnabled(true);
                return;
            }
            // Any kind other than 0 is treated as an EditWordDialog.
            default: {
                EditWordDialog editWordDialog = (EditWordDialog) this.dialog;
                editWordDialog.isPlaying = Boolean.FALSE;
                editWordDialog.playToggle.setChecked(false);
                editWordDialog.playToggle.setBackgroundResource(R.drawable.btn_play);
                editWordDialog.recordToggle.setEnabled(true);
            }
        }
    }
}
