/*
 * Starts the stored intent from the given fragment once an animator finishes, so a screen launch
 * waits for its animation; the start, repeat and cancel callbacks themselves start nothing.
 */
package app.guessword;

import android.animation.Animator;
import android.content.Intent;

public final class LaunchAfterAnimationListener implements Animator.AnimatorListener {
    public final CategoryFragment fragment;
    public final Intent intent;

    public LaunchAfterAnimationListener(CategoryFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still opens
        // the screen.
        this.fragment.startActivity(this.intent);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int defaultValue = CategoryFragment.DEFAULT_VALUE;
    }
}
