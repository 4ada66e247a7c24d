/*
 * Holds one status number in a static field, so the whole process shares a single value.
 */
package messaging;

/**
 * The state of the messaging connection.
 */
public final class MessengerState {
    public static int status;
}
