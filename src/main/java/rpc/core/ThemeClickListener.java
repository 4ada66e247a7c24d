package rpc.core;

/**
 * One call that a client started.
 */
public abstract class ThemeClickListener {
}
