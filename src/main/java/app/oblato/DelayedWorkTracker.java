/*
 * Holds a WorkManager Scheduler and a MultiAdapter runner given at construction, plus a
 * delayed-work map that always starts empty; its log tag comes from Logger.tagWithPrefix.
 */
package app.oblato;

import java.util.HashMap;

import app.core.MultiAdapter;

import androidx.work.Logger;
import androidx.work.impl.Scheduler;

public final class DelayedWorkTracker {
    public static final String LOG_TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final MultiAdapter runner;

    public final HashMap delayedWork;

    public DelayedWorkTracker(final Scheduler scheduler, final MultiAdapter runner) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.delayedWork = new HashMap();
    }

}
