package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the answer of a Google Play services call that may still be on its way. It is
// completed once, by setResult; each status listener hears of the status once, at once when the
// answer is already in.
public class PendingResult {

    /** Told the status of the answer when it is in. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    private Result result;

    public final void setResult(Result result) {
        List<StatusListener> waiting;
        synchronized (this) {
            if (this.result != null) {
                throw new IllegalStateException("Results have already been set");
            }
            this.result = result;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (StatusListener listener : waiting) {
            listener.onComplete(result.getStatus());
        }
    }

    /** The answer, or null while it is not in. */
    public final synchronized Result await() {
        // Returns at once, giving null until setResult has run, unlike the library's await, which
        // blocks until the result is ready.
        return result;
    }

    public final void addStatusListener(StatusListener listener) {
        Result done;
        synchronized (this) {
            done = result;
            if (done == null) {
                listeners.add(listener);
            }
        }
        if (done != null) {
            listener.onComplete(done.getStatus());
        }
    }
}
