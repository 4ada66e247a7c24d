/*
 * Holds two references fixed at construction; nothing here reads or changes them.
 */
package common;

/**
 * The state of one encoding: what it was started from and what it collects.
 */
public final class BinaryEncoder {
    public final Object first;
    public final Object second;

    public BinaryEncoder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
