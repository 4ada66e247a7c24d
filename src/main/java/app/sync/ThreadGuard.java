/*
 * Pins one thread at construction, by default the main looper's thread. checkThread compares the
 * current thread by identity and throws IllegalStateException on any other.
 */
package app.sync;

import android.os.Looper;

/**
 * Checks that a call runs on the thread that the guarded state belongs to.
 */
public final class ThreadGuard {
    public final Thread thread;

    public ThreadGuard(Thread thread) {
        this.thread = thread;
    }

    public ThreadGuard() {
        this(Looper.getMainLooper().getThread());
    }

    public final void checkThread() {
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
