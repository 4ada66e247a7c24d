/*
 * Delayed Runnable for the word-to-picture quiz: whatever mode it was given, run takes the
 * TextImageGameFragment2 from the owning GameButtonListener4 and calls nextQuestion, which either
 * shows the next question or ends the round.
 */
package app.guessword;

public final class DelayedTextGameTask implements Runnable {

	public final GameButtonListener4 owner;
	public final int mode;

	public DelayedTextGameTask(GameButtonListener4 owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				TextImageGameFragment2 image = owner.quizFragment;
				int wrongClicks = TextImageGameFragment2.wrongClicks;
				image.nextQuestion();
				break;
			default:
				image = owner.quizFragment;
				wrongClicks = TextImageGameFragment2.wrongClicks;
				image.nextQuestion();
				break;
		}
	}
}
