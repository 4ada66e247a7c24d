/*
 * Stateless static helpers. h begins a transaction on its second manager only. The string joins
 * render null pieces as "null". w accepts only null, the one value a cast to an uninstantiated
 * type allows.
 */
package androidx.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Small shared helpers: string joins, a fragment transaction, and a cast check. */
public final class d_2 {

    /** A new transaction on the given manager. */
    public static FragmentTransaction h(FragmentManager manager, FragmentManager owner) {
        // The first argument is never read; the transaction comes from owner.
        return owner.beginTransaction();
    }

    public static StringBuilder u(String first, String second, String third) {
        // A builder is returned so callers can keep appending.
        return new StringBuilder(first).append(second).append(third);
    }

    public static String y(String first, String second, String third) {
        // y and q give the same result; for example y("a", null, "b") gives "anullb".
        return first + second + third;
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }

    public static String p(String first, String second) {
        return first + second;
    }

    /** The cast of an element to a type that is never made: anything but null fails. */
    public static void w(Object element) {
        // null passes silently, as a cast of null does in Java.
        if (element != null) {
            throw new ClassCastException(element.getClass().getName());
        }
    }
}
