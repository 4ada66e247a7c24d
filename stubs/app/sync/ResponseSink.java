package app.sync;

import java.util.Map;

// Stand-in for the Google measurement service part that takes the answer to an upload.
public interface ResponseSink {
    void onResponse(String url, int code, Throwable error, byte[] body, Map headers);
}
