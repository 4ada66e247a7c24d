package app.oblato;

import java.util.HashMap;

import app.core.MultiAdapter;

import app.logging.LogTags;

public final class DelayedWorkTracker {
    public static final String LOG_TAG = LogTags.makeTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final MultiAdapter runner;

    public final HashMap delayedWork;

    public DelayedWorkTracker(final WorkScheduler scheduler, final MultiAdapter runner) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.delayedWork = new HashMap();
    }

}
