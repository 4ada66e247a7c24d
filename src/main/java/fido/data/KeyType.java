/*
 * Maps the wire string of a credential key type to its enum constant, and back through the public
 * value field.
 */
package fido.data;

/**
 * The type of a credential key; only public keys exist.
 */
public enum KeyType {
    PUBLIC_KEY("public-key");

    public final String value;

    KeyType(String value) {
        this.value = value;
    }

    /**
     * Compares each constant with case-sensitive String.equals; a null or unknown string such as
     * "Public-Key" matches none and throws.
     */
    public static KeyType fromString(String value) throws InvalidKeyTypeException {
        for (KeyType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new InvalidKeyTypeException(value);
    }
}
