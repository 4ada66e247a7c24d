/*
 * Checked exception that carries the rejected conveyance string in its message; a null value
 * appears as the text null.
 */
package fido.data;

/**
 * Thrown for a conveyance string that AuthenticationConveyance does not know.
 */
public final class UnsupportedValueException extends Exception {
    public UnsupportedValueException(String value) {
        super("Attestation conveyance preference " + value + " not supported");
    }
}
