package xc;

import java.util.AbstractCollection;

// Stand-in for a class of the Kotlin runtime under the short name the merged code uses (its
// members differ from kotlin-stdlib's):
// the base of read-only collections.
public abstract class a_2 extends AbstractCollection {
}
