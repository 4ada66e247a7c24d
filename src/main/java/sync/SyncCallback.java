package sync;

/**
 * Hears how a copy of the user's data to another account ended.
 */
public interface SyncCallback {
    void onMigrationSuccess();

    void onMigrationFailed(Exception exception);
}
