package app.data;

/**
 * The key of a stored record.
 */
public final class RecordKey {
}
