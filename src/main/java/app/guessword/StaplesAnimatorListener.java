/*
 * Starts the fragment's syncIntent from its hostActivity when an animation ends; the other
 * animation events do nothing.
 */
package app.guessword;

import android.animation.Animator;

public final class StaplesAnimatorListener implements Animator.AnimatorListener {
    public final StaplesPhoneCallback callback;

    public StaplesAnimatorListener(StaplesPhoneCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation starts the intent
     * too.
     */
    @Override public void onAnimationEnd(Animator animation) {
        this.callback.fragment.hostActivity.startActivity(this.callback.fragment.syncIntent);
    }

    @Override public void onAnimationCancel(Animator animation) {}

    @Override public void onAnimationRepeat(Animator animation) {}
}
