package app.listeners;

/**
 * The marker argument of the constructor that makes a rope balancer (RoleDelegate role 21); it
 * carries nothing.
 */
public final class DequeSource {
}
