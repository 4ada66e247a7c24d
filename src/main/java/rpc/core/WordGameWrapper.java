package rpc.core;

/**
 * The state that a logger renders with a drawable.
 */
public abstract class WordGameWrapper {
}
