/*
 * Tears down only when cancelTimer was passed as true and the recognizer still exists. It then
 * cancels, destroys and nulls the field, so a second dismissal finds null and does nothing. Any
 * exception, including a failed cast, is printed instead of thrown.
 */
package app.listeners;

import android.content.DialogInterface;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.FavouriteActivity;
import com.seltavik.ld.lang.activity.WordsActivity;

/**
 * When a dialog is dismissed, tears down the speech recognizer of a FavouriteActivity (kind 0) or a
 * WordsActivity (any other kind). activity must be of the matching type.
 */
public final class TimerDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ActionBarWithNavigationActivity activity;
    /**
     * When false, onDismiss leaves the recognizer untouched.
     */
    public final boolean cancelTimer;

    public TimerDismissListener(ActionBarWithNavigationActivity actionBarWithNavigationActivity, boolean z, int i) {
        this.kind = i;
        this.activity = actionBarWithNavigationActivity;
        this.cancelTimer = z;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        ActionBarWithNavigationActivity actionBarWithNavigationActivity = this.activity;
        boolean z2 = this.cancelTimer;
        switch (kind) {
            case 0:
                try {
                    // cancel runs before destroy so that current recognition stops first. Nulling
                    // the field afterwards keeps a later dismissal from touching a destroyed
                    // recognizer.
                    if (z2 && ((FavouriteActivity) actionBarWithNavigationActivity).speechRecognizer != null) {
                        ((FavouriteActivity) actionBarWithNavigationActivity).speechRecognizer.cancel();
                        ((FavouriteActivity) actionBarWithNavigationActivity).speechRecognizer.destroy();
                        ((FavouriteActivity) actionBarWithNavigationActivity).speechRecognizer = null;
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                try {
                    // Same teardown for a WordsActivity. If the activity is any other type, the
                    // cast throws ClassCastException, which the catch prints.
                    if (z2 && ((WordsActivity) actionBarWithNavigationActivity).speechRecognizer != null) {
                        ((WordsActivity) actionBarWithNavigationActivity).speechRecognizer.cancel();
                        ((WordsActivity) actionBarWithNavigationActivity).speechRecognizer.destroy();
                        ((WordsActivity) actionBarWithNavigationActivity).speechRecognizer = null;
                        return;
                    }
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
        }
    }
}
