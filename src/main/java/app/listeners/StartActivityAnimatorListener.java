/*
 * Starts a stored Intent from a PotpurriActivity once an animation ends. The start, cancel and
 * repeat callbacks launch nothing.
 */
package app.listeners;

import android.animation.Animator;
import android.content.Intent;

import com.seltavik.ld.lang.activity.PotpurriActivity;

public final class StartActivityAnimatorListener implements Animator.AnimatorListener {
    public final PotpurriActivity activity;
    public final Intent intent;

    public StartActivityAnimatorListener(PotpurriActivity potpurriActivity, Intent intent) {
        this.activity = potpurriActivity;
        this.intent = intent;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PotpurriActivity potpurriActivity = this.activity;
        potpurriActivity.startActivity(this.intent);
        this.activity.getClass();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.getClass();
    }
}
