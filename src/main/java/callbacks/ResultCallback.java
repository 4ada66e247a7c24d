/*
 * Only onSuccess and onFailure must be implemented; onPostLogin defaults to doing nothing.
 */
package callbacks;

/**
 * Hears whether a write of the user's data to the cloud store succeeded, and, as the screen's
 * syncCallback, that a sign-in has finished.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(Exception exception);

    /** A sign-in has finished; a callback that only hears writes has nothing to do. */
    default void onPostLogin() {
    }
}
