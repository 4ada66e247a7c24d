/*
 * Keeps its host, fixed at construction; subclasses supply run.
 */
package app.sync;

/**
 * A task that its host runs later.
 */
public abstract class ScheduledTask implements Runnable {
    public final TaskHost host;

    public ScheduledTask(TaskHost host) {
        this.host = host;
    }
}
