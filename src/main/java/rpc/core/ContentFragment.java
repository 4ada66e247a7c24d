package rpc.core;

/**
 * The base of the call context that is kept per thread.
 */
public abstract class ContentFragment {
}
