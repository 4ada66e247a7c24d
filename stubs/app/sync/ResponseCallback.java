package app.sync;

import java.util.Map;

// Stand-in for the Google measurement network callback: the answer to one upload.
public interface ResponseCallback {
    void handleResponse(String url, int code, Throwable error, byte[] body, Map headers);
}
