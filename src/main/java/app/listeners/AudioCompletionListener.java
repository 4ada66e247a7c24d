/*
 * Resets an audio row of the potpurri table once a clip finishes. The activity's shared player is
 * released, its isAudioPlaying flag is cleared, and the row's background and speaker icon go back
 * to their idle look. The mode chosen at construction decides which idle look is used.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.punjabi.R;

import ui.DrawableUtils;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public final PotpurriTableActivity activity;
    public final LinearLayout layout;
    public final ImageView imageView;

    public AudioCompletionListener(PotpurriTableActivity potpurriTableActivity, LinearLayout linearLayout, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = potpurriTableActivity;
        this.layout = linearLayout;
        this.imageView = imageView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int mode = this.mode;
        ImageView imageView = this.imageView;
        LinearLayout linearLayout = this.layout;
        PotpurriTableActivity potpurriTableActivity = this.activity;
        // Mode 0 restores a white background with the single-clip icon; any other mode restores
        // the bg_icons_app color with the plain audio icon. Both paths release the player first,
        // and a released MediaPlayer cannot be reused, so the activity needs a new instance before
        // the next clip.
        switch (mode) {
            case 0:
                potpurriTableActivity.mediaPlayer.release();
                Boolean bool = Boolean.FALSE;
                potpurriTableActivity.isAudioPlaying = bool;
                linearLayout.setBackgroundResource(R.color.white);
                imageView.setImageDrawable(DrawableUtils.getDrawable(potpurriTableActivity, R.drawable.transparent_audio_single));
                return;
            default:
                potpurriTableActivity.mediaPlayer.release();
                potpurriTableActivity.isAudioPlaying = Boolean.FALSE;
                linearLayout.setBackgroundResource(R.color.bg_icons_app);
                imageView.setImageDrawable(DrawableUtils.getDrawable(potpurriTableActivity, R.drawable.transparent_audio));
                return;
        }
    }
}
