/*
 * A single method that carries the exception, so a lambda can implement it.
 */
package app.callbacks;

/**
 * Hears that a save of the user's data failed, with the reason.
 */
public interface FailureCallback {
    void onSaveFailed(Exception exception);
}
