/*
 * A checked exception whose message embeds the rejected value; a null value prints as "null".
 */
package fido.data;

/**
 * Thrown for a key type string that KeyType does not know.
 */
public final class InvalidKeyTypeException extends Exception {
    public InvalidKeyTypeException(String value) {
        super("Key type " + value + " not supported");
    }
}
