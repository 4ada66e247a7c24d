/*
 * Declares an interface with no members to implement.
 */
package app.listeners;

public interface MarkerInterface {
}
