/*
 * Has two methods, so a lambda cannot implement it. onError receives the failure's exception.
 */
package app.callbacks;

/**
 * Hears whether a write of the user's data to Firestore went through.
 */
public interface SaveCallback {
    void runTask();

    void onError(Exception exception);
}
