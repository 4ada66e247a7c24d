/*
 * Implements the upload callback by printing progress, success and failure to standard output; it
 * keeps no state, so one instance can serve any number of uploads.
 */
package upload;

import sync.UploadCallback;

/**
 * Logs the upload of a contribution's recording.
 */
public final class AudioUploadListener implements UploadCallback {

    @Override
    public final void setProgress(int percent) {
        System.out.println("audio upload progress :- " + percent);
    }

    @Override
    public final void onUploaded() {
        System.out.println("audio uploaded");
    }

    @Override
    public final void onFailed(Exception exception) {
        System.out.println("audio upload failed :- " + exception);
    }
}
