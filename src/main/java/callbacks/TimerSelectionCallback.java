/*
 * Applies the turbo play timer popup's choice to the activity held in target. The picked item's
 * action id is taken as the seconds value, stored on the activity and shown in its timer control.
 */
package callbacks;

import app.words.TurboPlayActivity;
import popup.ActionPopup;

/**
 * Hears the choice made in the turbo play timer popup (kind 9): the chosen number of seconds is
 * the pause after each word, and the timer shows it.
 */
public final class TimerSelectionCallback {
    public final Object target;
    public final int kind;

    public TimerSelectionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onItemClick(ActionPopup popup, int position, int actionId) {
        // target must be a TurboPlayActivity here; anything else fails with ClassCastException.
        TurboPlayActivity turboPlay = (TurboPlayActivity) this.target;
        // Picking the item with action id 5 stores 5 and shows "5"; position is not read.
        turboPlay.turboRepeatCount = actionId;
        turboPlay.timerSpinner.setText(Integer.toString(actionId));
    }
}
