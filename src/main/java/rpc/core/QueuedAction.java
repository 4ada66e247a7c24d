package rpc.core;

/**
 * An action waiting in a client's queue to be dispatched.
 */
public abstract class QueuedAction {
}
