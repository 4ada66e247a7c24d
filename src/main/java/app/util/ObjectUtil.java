/*
 * Gives null-tolerant equality through Objects.equals, and a reflective field read.
 * getDeclaredField finds only fields declared on type itself, not inherited ones. setAccessible
 * lifts the access check, and any reflective failure is rethrown as an IllegalStateException.
 */
package app.util;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Compares objects that may be null.
 */
public final class ObjectUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Reads a field that a library class keeps to its package and gives no getter for, as the
     * library's code merged into the app reads it.
     */
    public static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
