/*
 * Runnable that GameButtonListener3 posts with a one-second delay. Both action values, 0 after a
 * right answer and 1 after the third wrong one, load the next question through the listener's
 * game.
 */
package app.guessword;

public final class DelayedNextRunnable  implements Runnable
{

    public void run() {
        switch (action) {
            case 0:
                int selectedOption = ImageQuizFragment.selectedOption;
                this.clickHandler.game.loadNextQuestion();
                break;
            default:
                int selectedOption2 = ImageQuizFragment.selectedOption;
                this.clickHandler.game.loadNextQuestion();
                break;
        }
    }

    public final GameButtonListener3 clickHandler;
    public final int action;

    public DelayedNextRunnable(GameButtonListener3 gameButtonListener3, int i) {
        this.action = i;
        this.clickHandler = gameButtonListener3;
    }
}
