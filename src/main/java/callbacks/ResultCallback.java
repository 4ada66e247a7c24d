package callbacks;

/**
 * Hears whether a write of the user's data to the cloud store succeeded.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(Exception exception);
}
