package app.state;

/**
 * The state of a stored record.
 */
public final class RecordState {
}
