/*
 * A callback interface with one no-argument handle method.
 */
package rpc.core;

/**
 * A result that acts by itself once the task that delivers it has succeeded.
 */
public interface TaskResult {
    void handle();
}
