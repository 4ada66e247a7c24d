package c9;

import java.util.AbstractList;

// Stand-in for Guava's ImmutableList as the billing library ships it renamed: a list that can't
// be changed once made.
public abstract class q_2 extends AbstractList {
    /** Touched by callers to load the class; it holds no state. */
    public static final int b = 0;
}
