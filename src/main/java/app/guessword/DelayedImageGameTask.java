/*
 * Runnable that ImageGameButtonListener posts with a one-second delay once a question is decided;
 * for either mode value it takes the owning listener's host quiz and calls its nextQuestion.
 */
package app.guessword;

public final class DelayedImageGameTask implements Runnable {

	public final ImageGameButtonListener owner;
	public final int mode;

	public DelayedImageGameTask(ImageGameButtonListener owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				ImageQuizFragment2 image = owner.host;
				int selectedIndex = ImageQuizFragment2.selectedIndex;
				image.nextQuestion();
				break;
			default:
				image = owner.host;
				selectedIndex = ImageQuizFragment2.selectedIndex;
				image.nextQuestion();

		}
	}
}
