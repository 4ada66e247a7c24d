package app.io;

/**
 * A sink that drops what is written to it.
 */
public final class DiscardingSink implements DataSink {
}
