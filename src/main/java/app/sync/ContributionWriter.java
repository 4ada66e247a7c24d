/*
 * Four callbacks with no arguments; an implementer tells the outcomes apart only by which method
 * is called.
 */
package app.sync;

/**
 * Hears how the save of a contribution to Firestore goes: started, stored, failed, or kept in the
 * local table for a later upload because there was no connection.
 */
public interface ContributionWriter {
    void onSaveStarted();

    void onContributionAdded();

    void onSaveFailed();

    void onSavedOffline();
}
