/*
 * Closes any open menu of a PotpurriTableActivity when a touch reaches the view, checking the
 * primary and secondary menus separately so that both close if both are open.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

/**
 * Touch listener for PotpurriTableActivity; a touch closes whichever menu is open.
 */
public final class PotpurriTableTouchListener implements View.OnTouchListener {

    public final int mode;
    public final PotpurriTableActivity activity;

    // both modes behave the same
    public PotpurriTableTouchListener(PotpurriTableActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                // Each menu closes only if its state flag says it is open; true is passed to both
                // close calls.
                if (activity.menuState.primaryOpen) {
                    activity.menuState.menuView.closePrimary(true);
                }
                if (activity.menuState.secondaryOpen) {
                    activity.menuState.menuView.closeSecondary(true);
                }
                // Returning false leaves the event unconsumed, so the touched view still handles
                // it normally.
                return false;
            }
            default: {
                if (activity.menuState.primaryOpen) {
                    activity.menuState.menuView.closePrimary(true);
                }
                if (activity.menuState.secondaryOpen) {
                    activity.menuState.menuView.closeSecondary(true);
                }
                return false;
            }
        }
    }
}
