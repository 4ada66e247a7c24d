/*
 * Holds a thread-safe, unbounded first-in first-out queue of untyped elements.
 */
package streams;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The streams waiting to be read, in order.
 */
public final class AlertOkListener {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}
