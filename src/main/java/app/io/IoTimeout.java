/*
 * A single public, mutable field in nanoseconds that starts at 0.
 */
package app.io;

/**
 * How long a write may take; none by default.
 */
public final class IoTimeout {
    public long timeoutNanos;
}
