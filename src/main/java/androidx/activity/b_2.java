/*
 * kind picks one of four steps, and b is cast to the type that step expects. A mismatched pair
 * throws ClassCastException when the step runs. Any kind other than 8, 10 or 13 falls through to
 * the call's open handler.
 */
package androidx.activity;

import app.words.TurboPlayActivity;

import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.activity.SingleLanguageBePro;

import remote.ChannelCall;

/**
 * A step run later or on another thread; kind picks it and b is the object it works on.
 */
public final class b_2 implements Runnable {
    public final Object b;
    public final int kind;

    public b_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8: {
                // The guest sign-in has started: the screen shows that it is loading.
                HomeLoginActivity activity = (HomeLoginActivity) this.b;
                // The flag is set before the views change, so the screen's state already says
                // loading while the views update.
                activity.isLoading = true;
                HomeLoginActivity.updateViewVisibility(activity, true, 0);
                return;
            }
            case 10:
                // The in-app products could not be read.
                ((SingleLanguageBePro) this.b).showBillingError();
                return;
            case 13:
                // The pause after a word is over: the word is played again.
                ((TurboPlayActivity) this.b).playCurrent();
                return;
            // Every unlisted kind lands here, so b must then be a ChannelCall.
            default:
                // 26: the started call is open.
                ((ChannelCall) this.b).onOpen();
        }
    }
}
