package qd;

import java.util.Arrays;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// array helpers.
public final class a0_2 {
    /** Binary search of a sorted array: the index, or -(insertion point + 1). */
    public static int c(int[] array, int key) {
        return Arrays.binarySearch(array, key);
    }
}
