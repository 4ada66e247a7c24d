/*
 * Declares no methods; it serves only as a type.
 */
package state;

public interface StateListener {
}
