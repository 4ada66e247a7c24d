package hints;

import android.app.Activity;
import android.view.View;

// Stand-in for the builder of the tooltip library that shows the games' first-run hints: the
// hint's text, where it goes, the view it points at and the listener told of taps. Once a hint
// of a builder has been shown, each later build shows its hint in place of the one before, so a
// walkthrough moves on from one target to the next.
public final class HintBuilder {
    public static final int POSITION_ABOVE = 1;
    public static final int POSITION_BELOW = 2;

    public final Activity activity;
    public String text;
    /** Where the text goes: POSITION_ABOVE or POSITION_BELOW the target. */
    public int position;
    public int style;
    public View target;
    public HintCallback listener;
    /** The hint on screen, or null. */
    Hint shown;
    /** Whether a hint of this builder has been shown. */
    boolean started;

    public HintBuilder(Activity activity) {
        this.activity = activity;
    }

    public Hint build() {
        Hint hint = new Hint(this, text, position, target, listener);
        if (started) {
            hint.show();
        }
        return hint;
    }
}
