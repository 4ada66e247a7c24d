/*
 * Callers get applyGrant on success, or onError with the cause.
 */
package app.listeners;

/**
 * Hears whether a purchase found in the user's records was stored, so that its benefit can be
 * granted.
 */
public interface ResultCallback {
    void applyGrant();

    void onError(Exception exception);
}
