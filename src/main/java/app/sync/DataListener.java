/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.sync;

public interface DataListener {
}
