/*
 * Completion listener for TurboPlayActivity whose behaviour is chosen by the action value given at
 * construction. It either schedules a delayed step or moves straight on to the next word.
 */
package app.words;

import android.media.MediaPlayer;
import android.os.Handler;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final TurboPlayActivity host;
    public final int action;

    public PlayerCompletionListener(TurboPlayActivity host, int i) {
        action = i;
        this.host = host;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        int i = action;
        final TurboPlayActivity host = this.host;
        switch (i) {
            case 0:
                // Action 0 waits turboRepeatCount seconds, e.g. 3 gives 3000 ms, before running a
                // runnable built from the host with code 13. new Handler() binds to the calling
                // thread's looper, so this callback must arrive on a looper thread.
                new Handler().postDelayed(new androidx.activity.b_2(host, 13), host.turboRepeatCount * 1000);
                break;
            default:
                // Any other action advances wordIndex first, so playCurrent plays the following
                // word.
                host.wordIndex++;
                host.playCurrent();
                break;
        }
    }
}
