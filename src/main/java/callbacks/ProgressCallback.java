/*
 * Calls arrive in this order: start, then any number of onProgress calls, then onSuccess or
 * onFailure.
 */
package callbacks;

/**
 * Hears how a sign-in goes: started, the progress of the syncs that follow it (max names the sync,
 * current is 100 when it ended well and -1 when it failed), then success or failure.
 */
public interface ProgressCallback {
    void start();

    void onProgress(int max, int current);

    void onSuccess();

    void onFailure();
}
