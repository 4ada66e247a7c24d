package rpc.core;

/**
 * The options of one call, which a client's newCall is given.
 */
public final class CallOptions {
}
