package app.util;

import java.util.Objects;

/**
 * Compares objects that may be null.
 */
public final class ObjectUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
