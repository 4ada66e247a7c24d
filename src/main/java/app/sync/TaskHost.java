package app.sync;

/**
 * Runs the scheduled tasks of the sync service.
 */
public interface TaskHost {
}
