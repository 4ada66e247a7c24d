/*
 * Plays a raw resource by creating a fresh MediaPlayer on each call, so sounds may overlap.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays the games' short sounds from res/raw (right, wrong, gamestart, clock_sound). */
public class SoundPlayer {

    public final Context context;

    /** The games pass 0 as the mode; nothing depends on it. */
    public SoundPlayer(Context context, int mode) {
        this.context = context;
    }

    /** Plays the raw sound once; its player is released when it ends. */
    public void play(int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create returns null when the resource cannot be played, and the sound is then skipped
        // silently.
        if (player == null) {
            return;
        }
        // Without this, each finished player would keep holding its native resources.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
