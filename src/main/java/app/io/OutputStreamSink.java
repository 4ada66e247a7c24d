/*
 * Pairs a stream with its timeout in final fields; the constructor stores both as given, and this
 * class holds no writing code.
 */
package app.io;

import java.io.OutputStream;

/**
 * A sink that writes to an output stream, within its timeout.
 */
public final class OutputStreamSink implements DataSink {
    public final OutputStream stream;
    public final IoTimeout timeout;

    public OutputStreamSink(OutputStream stream, IoTimeout timeout) {
        this.stream = stream;
        this.timeout = timeout;
    }
}
