/*
 * An immutable name and number pair, the descriptor that DialogButtonListener.addInt receives.
 */
package encoder;

/**
 * A field of an encoded message: its name and number.
 */
public final class EncodedField {
    public final String name;
    public final int number;

    public EncodedField(String name, int number) {
        this.name = name;
        this.number = number;
    }
}
