/*
 * Runnable that moves an AudioGameSample1 activity on to its next question. It is built with a
 * GameButtonListener and an action code, and it reads the activity from that listener only when it
 * runs.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.AudioGameSample1;

public final class AudioGameRunnable implements java.lang.Runnable {
    public final int action;
    public final GameButtonListener listener;

    public AudioGameRunnable(GameButtonListener gameButtonListener, int i) {
        this.action = i;
        this.listener = gameButtonListener;
    }

    @Override
    public final void run() {
        AudioGameSample1 audioGameSample1;
        GameButtonListener gameButtonListener = this.listener;
        // Action 0 and every other code end in the same nextQuestion call on the listener's
        // activity.
        switch (this.action) {
            case 0:
                audioGameSample1 = gameButtonListener.activity;
                int i2 = AudioGameSample1.questionCursor;
                audioGameSample1.nextQuestion();
                break;
            default:
                audioGameSample1 = gameButtonListener.activity;
                int i3 = AudioGameSample1.questionCursor;
                audioGameSample1.nextQuestion();
                break;
        }
    }
}
