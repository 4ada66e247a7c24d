package sync;

import app.multiplex.ArrayStoreWriter;

// Stand-in for the Google measurement note that the app went to the background: when, and the
// session timeout to apply.
public final class BackgroundEvent {
    public final ArrayStoreWriter writer;
    public final long timestampMillis;
    public final long timeout;

    public BackgroundEvent(ArrayStoreWriter writer, long timestampMillis, long timeout) {
        this.writer = writer;
        this.timestampMillis = timestampMillis;
        this.timeout = timeout;
    }
}
