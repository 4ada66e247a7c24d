/*
 * Posted work for the text-image game that loads the next question on the listener's game.
 */
package app.guessword;

public final class ResumeRunnable implements Runnable {
    public final int kind;
    public final ImageGameClickListener host;

    public ResumeRunnable(ImageGameClickListener imageGameClickListener, int i) {
        this.kind = i;
        this.host = imageGameClickListener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ImageGameClickListener host = this.host;
        // Both kinds load the next question the same way, so kind does not change what runs. The
        // static selectedIndex is read into a local before the call.
        switch (kind) {
            case 0:
                TextImageGameFragment textImageGameFragment = host.game;
                int i = TextImageGameFragment.selectedIndex;
                textImageGameFragment.loadNextQuestion();
                return;
            default:
                TextImageGameFragment textImageGameFragment2 = host.game;
                int i2 = TextImageGameFragment.selectedIndex;
                textImageGameFragment2.loadNextQuestion();
                return;
        }
    }
}
