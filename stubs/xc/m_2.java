package xc;

import java.util.Collection;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// collection helpers.
public final class m_2 {
    /** The numbers of a collection as an int array, in order. */
    public static int[] N(Collection numbers) {
        int[] result = new int[numbers.size()];
        int index = 0;
        for (Object number : numbers) {
            result[index++] = ((Number) number).intValue();
        }
        return result;
    }
}
