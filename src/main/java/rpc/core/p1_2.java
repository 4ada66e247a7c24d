/*
 * Static helpers: k and j throw NullPointerException with different messages when given null, d
 * compares two values null-safely, and s returns an iterator.
 */
package rpc.core;

import java.util.Iterator;

/**
 * Null checks and equality of the merged Kotlin code, and the start of a lazily built sequence.
 */
public final class p1_2 {
    /** A parameter that must not be null. */
    public static void k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** An expression that must not be null. */
    public static void j(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean d(Object a, Object b) {
        // Null-safe comparison: d(null, null) is true and d(null, "a") is false; otherwise the
        // result is a.equals(b).
        return a == null ? b == null : a.equals(b);
    }

    /** Starts a sequence's producer: the iterator of the block's values. */
    public static Iterator s(Object receiver, Object completion, Object block) {
        // The iterator comes from block alone, and a block that is not Iterable throws
        // ClassCastException.
        return ((Iterable) block).iterator();
    }
}
