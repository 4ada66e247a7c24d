/*
 * Maps animation progress through one of two fifth-power curves; both run from 0 at t=0 to 1 at
 * t=1.
 */
package interpolators;

import android.view.animation.Interpolator;

/**
 * The curves of the drag auto-scroll: kind 1 starts slowly and speeds up (t^5), kind 2 rises
 * fast and levels off ((t-1)^5 + 1).
 */
public final class InterpolatorFactory implements Interpolator {
    public final int kind;

    public InterpolatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float t) {
        if (this.kind == 1) {
            return t * t * t * t * t;
        }
        // Every kind except 1 takes this curve. At t=0.5 it gives 0.96875, where kind 1 gives
        // 0.03125.
        float s = t - 1.0f;
        return s * s * s * s * s + 1.0f;
    }
}
