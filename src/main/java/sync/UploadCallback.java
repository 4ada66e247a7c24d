package sync;

import progress.ProgressCallback;

/**
 * Hears the progress of a file upload and how it ended.
 */
public interface UploadCallback extends ProgressCallback {
    void onUploaded();

    void onFailed(Exception exception);
}
