/*
 * Three constants, each carrying the lowercase string written for it when parcelled.
 */
package fido.data;

/**
 * How an attestation is conveyed, parcelled by its string value.
 */
public enum AuthenticationConveyance {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    public final String value;

    AuthenticationConveyance(String value) {
        this.value = value;
    }
}
