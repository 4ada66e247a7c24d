/*
 * Error listener for TurboPlayActivity that releases the host's player and resets playback. Both
 * action values do the same thing. Returning false makes MediaPlayer also call the completion
 * listener.
 */
package app.words;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final TurboPlayActivity host;
    public final int action;

    public PlayerErrorListener(TurboPlayActivity host, int i) {
        action = i;
        this.host = host;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        int i = action;
        final TurboPlayActivity host = this.host;
        switch (i) {
            case 0:
                host.mediaPlayer.release();
                host.resetPlayback();
                return false;
            default:
                host.mediaPlayer.release();
                host.resetPlayback();
                return false;
        }
    }
}
