/*
 * Declares no methods; it serves only as a type to implement.
 */
package app.sync;

public interface ResultCallback {
}
