package snapshot;

/**
 * A snapshot of the app-wide state: the global snapshot, or a state object read through it.
 */
public abstract class Snapshot {
}
