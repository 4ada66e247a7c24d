/*
 * A single callback that gets one field descriptor and its int value per call.
 */
package encoder;

/**
 * Takes the int values of an encoded message's fields.
 */
public interface DialogButtonListener {
    void addInt(EncodedField field, int value);
}
