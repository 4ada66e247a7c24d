/*
 * Wraps one UploadCallback in a final field so it can be passed along.
 */
package app.config;

import sync.UploadCallback;

public final class CallbackHolder {
    public final UploadCallback callback;

    public CallbackHolder(UploadCallback callback) {
        this.callback = callback;
    }
}
