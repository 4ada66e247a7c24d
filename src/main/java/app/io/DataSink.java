package app.io;

/**
 * Where written bytes go.
 */
public interface DataSink {
}
