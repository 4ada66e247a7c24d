package xc;

import java.util.Collection;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// collection helpers.
public final class j_2 {
    /** The size of a collection, or 10 for any other iterable. */
    public static int G(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
