/*
 * When a clip finishes, posts a PotpurriTableRunnable for the shared PlaybackState after that
 * state's delaySeconds. Mode 0 passes 0 to the runnable, and any other mode passes 1.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

/// A {@link MediaPlayer.OnCompletionListener} that schedules the next step of [state] after its delay.
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final PlaybackState state;

    public PlaybackCompletionListener(PlaybackState audioStatusLabel, int i) {
        this.mode = i;
        this.state = audioStatusLabel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.mode;
        PlaybackState audioStatusLabel = this.state;
        switch (i) {
            case 0:
                audioStatusLabel.getClass();
                // delaySeconds is in seconds and postDelayed takes milliseconds, so 2 becomes 2000
                // ms. new Handler() uses the looper of the thread delivering the completion.
                new Handler().postDelayed(new PotpurriTableRunnable(audioStatusLabel, 0), audioStatusLabel.delaySeconds * 1000);
                return;
            default:
                // Same as mode 0, except that PotpurriTableRunnable gets 1.
                audioStatusLabel.getClass();
                new Handler().postDelayed(new PotpurriTableRunnable(audioStatusLabel, 1), audioStatusLabel.delaySeconds * 1000);
                return;
        }
    }
}
