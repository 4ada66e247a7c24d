/*
 * Runs on the given AudioGameSample2 to move it to its next question. Both the 0 case and the
 * default call showNextQuestion, so the mode value does not change what runs.
 */
package app.listeners;

import com.seltavik.ld.lang.activity.AudioGameSample2;

public final class DelayedRefreshRunnable implements Runnable  {

    public final AudioGameSample2 sample;
    public final int mode;

    public DelayedRefreshRunnable(AudioGameSample2 sample, int mode) {
        this.mode = mode;
        this.sample = sample;
    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0: {
                this.sample.showNextQuestion();
                break;
            }

            default:{
                this.sample.showNextQuestion();
            }


        }

    }
}
