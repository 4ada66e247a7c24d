package app.data;

/**
 * The id of a database: its project and database name.
 */
public final class DatabaseIdentifier {
}
