package app.source;

/**
 * Where a stored record comes from.
 */
public final class RecordSource {
}
