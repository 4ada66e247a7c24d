package xc;

import java.util.Collections;
import java.util.List;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// the shared empty list.
public final class o_2 {
    public static final List a = Collections.emptyList();
}
