package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import games.DelayedAction;

// Stand-in for the step that settles a bottom sheet towards a state (games.DelayedAction runs it,
// action 25): it keeps the sheet's behaviour, the state aimed at, and whether a step is posted.
public final class v_2 {
    /** The bottom sheet's behaviour. */
    public final Object e;
    /** The state the sheet settles to. */
    public int b;
    /** Whether a step is posted. */
    public boolean c;

    public v_2(Object behavior, int state) {
        this.e = behavior;
        this.b = state;
    }

    /** Aims at state and posts the next step unless one is already posted. */
    public void b(int state) {
        this.b = state;
        if (!c) {
            new Handler(Looper.getMainLooper()).post(new DelayedAction(this, 25));
            c = true;
        }
    }
}
